/*
 * Base for the per-type trigger forms: a field container that builds a Trigger from its inputs and
 * loads one back. Its log helpers prefix each message with a tag and the concrete class name, for
 * example "[WARNING]KeywordTriggerProperties: ...".
 */
package gui.properties.trigger;

import bot.trigger.Trigger;

import gui.properties.field.PropertyFieldsContainer;

import log.Log;

public abstract class TriggerProperties extends PropertyFieldsContainer {

	private static Log log = Log.getInstance();
	private static final long serialVersionUID = 1L;

	public abstract Trigger getTrigger();

	public abstract void applyTrigger(Trigger trigger);

	protected void logMessage(String message) {
		log.println("[Trigger]" + this.getClass().getSimpleName() + ": " + message);
	}

	protected void logWarning(String message) {
		log.println("[WARNING]" + this.getClass().getSimpleName() + ": " + message);
	}

}

/*
 * Form for message-count triggers with one numeric field that defaults to 10. getTrigger turns the
 * field into a MessageTrigger, and applyTrigger copies a MessageTrigger's count back.
 */
package gui.properties.trigger;

import bot.trigger.MessageTrigger;
import bot.trigger.Trigger;

import gui.properties.field.PropertyTextField;

public class MessageTriggerProperties extends TriggerProperties {

	private static final long serialVersionUID = 1L;

	private PropertyTextField fieldCount;

	public MessageTriggerProperties() {
		super();

		this.fieldCount = new PropertyTextField("Message Count", true);

		this.fieldCount.setText("10");

		addField(fieldCount);
	}

	@Override
	public Trigger getTrigger() {
		// getInt throws NumberFormatException when the box is empty.
		int count = fieldCount.getInt();

		return new MessageTrigger(count);
	}

	@Override
	public void applyTrigger(Trigger trigger) {
		if (trigger instanceof MessageTrigger) {
			MessageTrigger messageTrigger = (MessageTrigger) trigger;
			this.fieldCount.setText(messageTrigger.getCount() + "");
		}
	}

}

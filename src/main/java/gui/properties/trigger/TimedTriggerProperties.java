/*
 * Form for fixed-interval timed triggers, with an interval in milliseconds (default 1000) and a
 * random-offset flag (default on). getTrigger reads both into a TimedTrigger, and applyTrigger
 * copies a TimedTrigger's values back.
 */
package gui.properties.trigger;

import bot.trigger.TimedTrigger;
import bot.trigger.Trigger;

import gui.properties.field.PropertyCheckBox;
import gui.properties.field.PropertyTextField;

public class TimedTriggerProperties extends TriggerProperties {

	private static final long serialVersionUID = 1L;

	private PropertyTextField fieldInterval;
	private PropertyCheckBox fieldOffset;

	public TimedTriggerProperties() {
		super();

		this.fieldInterval = new PropertyTextField("Interval (ms)", true);
		this.fieldOffset = new PropertyCheckBox("Random Offset");

		this.fieldInterval.setText("1000");
		this.fieldOffset.setChecked(true);

		addField(fieldInterval);
		addField(fieldOffset);
	}

	@Override
	public Trigger getTrigger() {
		// Empty interval text makes getLong throw NumberFormatException.
		long interval = fieldInterval.getLong();
		boolean offset = fieldOffset.isChecked();

		return new TimedTrigger(interval, offset);
	}

	@Override
	public void applyTrigger(Trigger trigger) {
		// A trigger of any other type leaves the defaults in place.
		if (trigger instanceof TimedTrigger) {
			TimedTrigger timedTrigger = (TimedTrigger) trigger;
			this.fieldInterval.setText(timedTrigger.getMillis() + "");
			this.fieldOffset.setChecked(timedTrigger.isRandomOffset());
		}
	}

}

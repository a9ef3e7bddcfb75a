/*
 * Form for timed range triggers with one range row in milliseconds, defaulting to 2500 to 7500.
 * Its bounds are read as longs into a TimedRangeTrigger or filled in from one.
 */
package gui.properties.trigger;

import bot.trigger.TimedRangeTrigger;
import bot.trigger.Trigger;

import gui.properties.field.PropertyRange;

public class TimedRangeTriggerProperties extends TriggerProperties {

	private static final long serialVersionUID = 1L;

	private PropertyRange fieldRange;

	public TimedRangeTriggerProperties() {
		super();

		this.fieldRange = new PropertyRange("Interval Range (ms)", true);

		fieldRange.setLowerValue("2500");
		fieldRange.setUpperValue("7500");

		addField(fieldRange);
	}

	@Override
	public Trigger getTrigger() {
		// Leaving either box empty makes parsing throw NumberFormatException.
		long minMillis = fieldRange.getLowerLong();
		long maxMillis = fieldRange.getUpperLong();

		return new TimedRangeTrigger(minMillis, maxMillis);
	}

	@Override
	public void applyTrigger(Trigger trigger) {
		// Only a TimedRangeTrigger replaces the defaults.
		if (trigger instanceof TimedRangeTrigger) {
			TimedRangeTrigger timedRangeTrigger = (TimedRangeTrigger) trigger;
			this.fieldRange.setLowerValue(timedRangeTrigger.getMinMillis() + "");
			this.fieldRange.setUpperValue(timedRangeTrigger.getMaxMillis() + "");
		}
	}

}

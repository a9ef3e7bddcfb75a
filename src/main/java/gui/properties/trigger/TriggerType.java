/*
 * Trigger kinds offered in the type drop-down. toString supplies the label that the combo box
 * displays.
 */
package gui.properties.trigger;

public enum TriggerType {
	TIMED("Timed Trigger (Fixed Interval)"), 
	TIMED_RANGE("Timed Trigger (Range)"),
	MESSAGE("Message Trigger"), KEYWORD("Keyword Trigger");

	private final String text;

	private TriggerType(final String text) {
		this.text = text;
	}

	@Override
	public String toString() {
		return text;
	}
}

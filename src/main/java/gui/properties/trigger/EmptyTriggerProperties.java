/*
 * Fallback trigger form that holds only a placeholder button. It produces no trigger and ignores
 * any trigger applied to it.
 */
package gui.properties.trigger;

import bot.trigger.Trigger;

import javax.swing.JButton;

public class EmptyTriggerProperties extends TriggerProperties {

	private static final long serialVersionUID = 1L;

	public EmptyTriggerProperties() {
		super();
		
		add(new JButton("empty"));
	}

	@Override
	public Trigger getTrigger() {
		// Callers such as TriggerPanel.getTrigger receive null from this form.
		return null;
	}

	@Override
	public void applyTrigger(Trigger trigger) {
		
	}

}

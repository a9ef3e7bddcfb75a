/*
 * Trigger section of a properties view, with a type drop-down in the first row followed by the
 * rows of the form for the chosen type. The trigger comes from the given bot config, or from the
 * global trigger when no config is given. Choosing a type builds a new form, fills it from the
 * config trigger if the types match and moves its rows into the shared container. getTrigger then
 * reads whichever form is current.
 */
package gui.properties.trigger;

import bot.BotConfig;
import bot.trigger.KeywordTrigger;
import bot.trigger.MessageTrigger;
import bot.trigger.TimedRangeTrigger;
import bot.trigger.TimedTrigger;
import bot.trigger.Trigger;

import gui.GUI;
import gui.properties.PropertiesCategoryPanel;
import gui.properties.field.PropertyCustomField;
import gui.properties.field.PropertyFieldsContainer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

public class TriggerPanel extends PropertiesCategoryPanel implements ActionListener {

	private static final long serialVersionUID = 1L;

	private JComboBox<TriggerType> triggerTypeSelector;
	private TriggerProperties triggerProperties;

	private PropertyFieldsContainer container;

	private BotConfig botConfig;
	private boolean global;

	public TriggerPanel() {
		// Without a config, the panel edits the global trigger.
		this(null);
	}

	public TriggerPanel(BotConfig botCfg) {
		super("Trigger");

		// Config
		this.botConfig = botCfg;
		if (botCfg == null) {
			this.global = true;
		} else {
			this.global = false;
		}

		// Components
		triggerTypeSelector = new JComboBox<TriggerType>();
		for (TriggerType type : TriggerType.values()) {
			triggerTypeSelector.addItem(type);
		}
		triggerTypeSelector.setActionCommand("selection");
		// The listener is added after the items because adding the first item selects it and fires
		// an action event. Handling that event here would use the container before it exists.
		triggerTypeSelector.addActionListener(this);

		// Setup
		container = new PropertyFieldsContainer();
		// The type selector is row 0, which removeAll(1) keeps whenever the form is swapped.
		container.addField(new PropertyCustomField("Type", triggerTypeSelector));
		// The container must exist before selectCorrectTriggerType runs, because the change
		// handler that call triggers writes into it.
		addContainer(container);

		// Trigger Type
		this.selectCorrectTriggerType();
	}

	protected Trigger getConfigTrigger() {
		if (global) {
			return BotConfig.getGlobalTrigger();
		} else {
			return this.botConfig.getTrigger();
		}
	}

	/**
	 * A null trigger or one of an unlisted class falls back to TIMED.
	 */
	public void selectCorrectTriggerType() {
		Trigger configTrigger = getConfigTrigger();
		
		TriggerType correctTriggerType;
		if (configTrigger instanceof TimedTrigger) {
			correctTriggerType = TriggerType.TIMED;
		} else if (configTrigger instanceof KeywordTrigger) {
			correctTriggerType = TriggerType.KEYWORD;
		} else if (configTrigger instanceof MessageTrigger) {
			correctTriggerType = TriggerType.MESSAGE;
		} else if (configTrigger instanceof TimedRangeTrigger) {
			correctTriggerType = TriggerType.TIMED_RANGE;
		} else {
			correctTriggerType = TriggerType.TIMED;
		}

		// JComboBox fires an action event on setSelectedItem even when the item is unchanged, so
		// this also builds the first form.
		triggerTypeSelector.setSelectedItem(correctTriggerType);
	}

	public void onTriggerTypeChanged() {
		if (this.triggerProperties != null) {
			this.remove(triggerProperties);
		}
		TriggerType selectedType = (TriggerType) triggerTypeSelector.getSelectedItem();

		if (selectedType == TriggerType.TIMED) { // TIMED
			triggerProperties = new TimedTriggerProperties();
		} else if (selectedType == TriggerType.MESSAGE) { // MESSAGE
			triggerProperties = new MessageTriggerProperties();
		} else if (selectedType == TriggerType.KEYWORD) { // KEYWORD
			triggerProperties = new KeywordTriggerProperties();
		} else if (selectedType == TriggerType.TIMED_RANGE) { // TIMED RANGE
			triggerProperties = new TimedRangeTriggerProperties();
		} else {
			triggerProperties = new EmptyTriggerProperties();
		}

		// The config trigger fills the form only when its class matches; otherwise the form keeps
		// its defaults.
		triggerProperties.applyTrigger(getConfigTrigger());

		// Drops every row after the type selector, then moves in the new form's rows.
		container.removeAll(1);
		container.addFieldsFromContainer(triggerProperties);

		// Revalidation makes the layout pick up the swapped rows.
		this.revalidate();
		GUI.getInstance().revalidate();
	}

	@Override
	public void actionPerformed(ActionEvent a) {
		String actionCommand = a.getActionCommand();
		switch (actionCommand) {
		case "selection": {
			onTriggerTypeChanged();
			break;
		}
		}
	}

	/**
	 * Delegates to the form built by the last type change, so parse errors from its fields reach
	 * the caller.
	 */
	public Trigger getTrigger() {
		return triggerProperties.getTrigger();
	}

}

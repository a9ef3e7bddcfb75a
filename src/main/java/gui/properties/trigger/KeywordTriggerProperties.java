/*
 * Form for keyword triggers, with a semicolon-separated keyword list, a cooldown in milliseconds
 * and two matching flags. getTrigger builds a KeywordTrigger from the current inputs, and
 * applyTrigger copies an existing one back into them.
 */
package gui.properties.trigger;

import bot.trigger.KeywordTrigger;
import bot.trigger.Trigger;

import gui.properties.field.PropertyCheckBox;
import gui.properties.field.PropertyTextField;

import java.util.List;

public class KeywordTriggerProperties extends TriggerProperties {

	private static final long serialVersionUID = 1L;

	private PropertyTextField fieldKeywords;
	private PropertyTextField fieldCooldown;
	private PropertyCheckBox fieldExactKeyword;
	private PropertyCheckBox fieldIgnoreCapitalization;

	public KeywordTriggerProperties() {
		super();

		fieldKeywords = new PropertyTextField("Keywords");
		fieldCooldown = new PropertyTextField("Cooldown (ms)", true);
		fieldExactKeyword = new PropertyCheckBox("Exact Keyword");
		fieldIgnoreCapitalization = new PropertyCheckBox("Ignore Capitalization");

		// These defaults stay shown until applyTrigger overwrites them with a configured keyword
		// trigger.
		fieldKeywords.setText("wayne;lol;rofl;hue");
		fieldCooldown.setText("1000");
		fieldExactKeyword.setChecked(false);
		fieldIgnoreCapitalization.setChecked(true);
		
		// Rows appear in the order they are added, so Ignore Capitalization sits above Exact
		// Keyword.
		addField(fieldKeywords);
		addField(fieldCooldown);
		addField(fieldIgnoreCapitalization);
		addField(fieldExactKeyword);
	}

	@Override
	public Trigger getTrigger() {
		List<String> keywords = fieldKeywords.getTextAsList(";");
		// When no non-blank keyword is left after splitting, both the list and the box get
		// "Hello;" and a warning is logged.
		if (keywords.size() <= 0) {
			logWarning("Messages is empty - set to \"Hello;\"");
			keywords.add("Hello;");
			fieldKeywords.setText("Hello;");
		}
		
		// Empty cooldown text makes getLong throw NumberFormatException, which propagates to the
		// caller.
		long cooldown = fieldCooldown.getLong();
		boolean exactKeyword = fieldExactKeyword.isChecked();
		boolean ignoreCaps = fieldIgnoreCapitalization.isChecked();

		return new KeywordTrigger(keywords, cooldown, exactKeyword, ignoreCaps);
	}

	@Override
	public void applyTrigger(Trigger trigger) {
		// A trigger of any other type leaves the defaults in place.
		if (trigger instanceof KeywordTrigger) {
			KeywordTrigger keywordTrigger = (KeywordTrigger) trigger;
			this.fieldKeywords.setText(keywordTrigger.getKeywords());
			this.fieldCooldown.setText(keywordTrigger.getCooldownMillis() + "");
			this.fieldExactKeyword.setChecked(keywordTrigger.isExactKeyword());
			this.fieldIgnoreCapitalization.setChecked(keywordTrigger.isIgnoreCapitalization());
		}
	}

}

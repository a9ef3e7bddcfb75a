/*
 * Row with one text box, optionally numeric-filtered. Its contents can be read as raw text, as a
 * parsed int or long, or as a list split on a separator.
 */
package gui.properties.field;

import gui.properties.field.utils.NumericTextField;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JTextField;

public class PropertyTextField extends PropertyField {

	private static final long serialVersionUID = 1L;

	private JTextField textField;

	public PropertyTextField(String title) {
		this(title, false);
	}

	public PropertyTextField(String title, boolean onlyNumericInput) {
		super();

		textField = onlyNumericInput ? new NumericTextField() : new JTextField();
		setFieldTitle(title);
		setFieldContent(textField);
	}

	public int getInt() {
		return Integer.parseInt(textField.getText());
	}

	public long getLong() {
		return Long.parseLong(textField.getText());
	}

	public String getText() {
		return textField.getText();
	}

	public void setText(String text) {
		textField.setText(text);
	}

	/**
	 * Writes each entry followed by ";", so [a, b] becomes "a;b;" and an empty list leaves the box
	 * empty.
	 */
	public void setText(List<String> textList) {
		textField.setText("");
		for (String text : textList) {
			textField.setText(textField.getText() + text + ";");
		}
	}

	/**
	 * split takes a regular expression, so separators such as "." or "|" need escaping. Pieces are
	 * trimmed and blank ones dropped, so "a; ;b;" gives [a, b].
	 */
	public List<String> getTextAsList(String separator) {
		String[] array = textField.getText().split(separator);
		List<String> list = new ArrayList<String>();
		for (String str : array) {
			str = str.trim();
			if (!str.equals("")) {
				list.add(str);
			}
		}

		return list;
	}

	@Override
	public void setComponentEnabled(boolean b) {
		// Disabling makes the box read-only instead of greying it out.
		textField.setEditable(b);
	}

}

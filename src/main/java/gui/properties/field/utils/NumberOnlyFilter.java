package gui.properties.field.utils;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

/**
 * Drops every character that is not a digit, whether it is typed, pasted or set.
 */
public class NumberOnlyFilter extends DocumentFilter {

	@Override
	public void insertString(FilterBypass fb, int offset, String text, AttributeSet attr) throws BadLocationException {
		super.insertString(fb, offset, text.replaceAll("\\D", ""), attr);
	}

	@Override
	public void replace(FilterBypass fb, int offset, int length, String text, AttributeSet attrs) throws BadLocationException {
		super.replace(fb, offset, length, text == null ? null : text.replaceAll("\\D", ""), attrs);
	}

}

/*
 * Text field whose document passes every edit through a NumberOnlyFilter.
 */
package gui.properties.field.utils;

import javax.swing.JTextField;
import javax.swing.text.AbstractDocument;

public class NumericTextField extends JTextField {

	private static final long serialVersionUID = 1L;

	public NumericTextField() {
	    ((AbstractDocument) this.getDocument()).setDocumentFilter(new NumberOnlyFilter());
	}
	
}

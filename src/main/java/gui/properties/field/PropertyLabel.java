/*
 * Read-only row with a title on the left and a fixed text value on the right, inset five pixels
 * from the title.
 */
package gui.properties.field;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

public class PropertyLabel extends PropertyField {

	private static final long serialVersionUID = 1L;

	private JLabel label;

	public PropertyLabel(String title, String value) {
		super();

		label = new JLabel(value);
		setFieldTitle(title);
		setFieldContent(label);

		this.label.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 0));
	}

	@Override
	public void setComponentEnabled(boolean b) {
		
	}
	
}

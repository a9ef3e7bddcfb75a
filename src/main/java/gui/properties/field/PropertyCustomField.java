/*
 * Places any component the caller builds into a titled row, for controls the other field types
 * don't provide.
 */
package gui.properties.field;

import javax.swing.JComponent;

public class PropertyCustomField extends PropertyField {

	private static final long serialVersionUID = 1L;

	public PropertyCustomField(String title, JComponent component) {
		super(title, component);
	}

	@Override
	public void setComponentEnabled(boolean b) {

	}

}

/*
 * Row showing a title beside a check box. Callers read and set its state and listen for toggles
 * through the inner box, which is created before the superclass helpers place it.
 */
package gui.properties.field;

import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;

public class PropertyCheckBox extends PropertyField {

	private static final long serialVersionUID = 1L;

	private JCheckBox checkBox;

	public PropertyCheckBox(String title) {
		super();

		checkBox = new JCheckBox();
		setFieldTitle(title);
		setFieldContent(checkBox);
		this.setBorder(BorderFactory.createEmptyBorder(0, 1, 0, 0));
	}

	public void setChecked(boolean checked) {
		checkBox.setSelected(checked);
	}

	public boolean isChecked() {
		return checkBox.isSelected();
	}
	
	/**
	 * Listeners are registered on the inner JCheckBox, so an event's source is that box and not
	 * this panel.
	 */
	public void addActionListener(ActionListener a) {
		checkBox.addActionListener(a);
	}

	@Override
	public void setComponentEnabled(boolean b) {
	}

}

package gui.properties;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JPanel;

/**
 * The panel right of the tree. What is added sits at its top, across its whole width.
 */
public class PropertiesPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	public PropertiesPanel() {
		super(new BorderLayout());
	}

	@Override
	protected void addImpl(Component component, Object constraints, int index) {
		super.addImpl(component, BorderLayout.NORTH, index);
	}

}

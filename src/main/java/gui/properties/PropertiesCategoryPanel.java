package gui.properties;

import gui.properties.field.PropertyFieldsContainer;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

/**
 * A titled group of rows. Each added container stacks below the ones before it.
 */
public class PropertiesCategoryPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	public PropertiesCategoryPanel(String title) {
		super();

		this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		this.setBorder(BorderFactory.createTitledBorder(title));
	}

	public void addContainer(PropertyFieldsContainer container) {
		add(container);
	}

}

/*
 * Vertical stack of property rows that also keeps its own list of them, so rows can be removed by
 * position or handed to another container. Each change updates the list and the panel's children
 * together while holding a lock on the list.
 */
package gui.properties.field;

import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

public class PropertyFieldsContainer extends JPanel {

	private static final long serialVersionUID = 1L;

	private List<PropertyField> propertyFields;

	public PropertyFieldsContainer() {
		super();

		propertyFields = new ArrayList<PropertyField>();
		// Zero rows and one column make the grid add a row per field, with every row the same
		// height.
		this.setLayout(new GridLayout(0, 1));
	}

	public void addField(PropertyField field) {
		synchronized (propertyFields) {
			propertyFields.add(field);
			add(field);
		}
	}

	public void addFieldsFromContainer(PropertyFieldsContainer container) {
		synchronized (propertyFields) {
			// Adding a Swing component here removes it from its former parent, so the fields move
			// into this panel while the source list still refers to them.
			for (PropertyField field : container.propertyFields) {
				this.addField(field);
			}
		}
	}

	/**
	 * Keeps the first startingFrom fields and removes the rest, so 1 keeps only the first row. The
	 * fields are collected first because removeField edits the list being iterated.
	 */
	public void removeAll(int startingFrom) {
		synchronized (propertyFields) {
			int i = 0;
			List<PropertyField> deletePropertyFields = new ArrayList<PropertyField>();
			for (PropertyField field : propertyFields) {
				if (i++ < startingFrom) {
					continue;
				}
				deletePropertyFields.add(field);
			}

			for (PropertyField field : deletePropertyFields) {
				this.removeField(field);
			}
		}
	}

	public void removeField(PropertyField field) {
		synchronized (propertyFields) {
			remove(field);
			propertyFields.remove(field);
		}
	}

}

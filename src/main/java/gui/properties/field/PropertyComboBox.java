/*
 * Row with a title and a drop-down holding the given elements in the given order. Selection and
 * enabled state go straight to the inner JComboBox.
 */
package gui.properties.field;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComboBox;

public class PropertyComboBox<T> extends PropertyField {

	private static final long serialVersionUID = 1L;

	private JComboBox<T> comboBox;

	public PropertyComboBox(String title, T[] elements) {
		// The array is copied into a list so both constructors share one path.
		this(title, new ArrayList<T>(Arrays.asList(elements)));
	}

	public PropertyComboBox(String title, List<T> elements) {
		super();

		comboBox = new JComboBox<T>();
		for (T t : elements) {
			comboBox.addItem(t);
		}
		setFieldTitle(title);
		setFieldContent(comboBox);
	}

	/**
	 * JComboBox returns Object, so the cast is unchecked. The result is null when nothing is
	 * selected, as with an empty element list.
	 */
	@SuppressWarnings("unchecked")
	public T getSelectedItem() {
		return (T) comboBox.getSelectedItem();
	}

	public void setSelectedItem(T item) {
		comboBox.setSelectedItem(item);
	}

	@Override
	public void setComponentEnabled(boolean b) {
		comboBox.setEnabled(b);
	}

}

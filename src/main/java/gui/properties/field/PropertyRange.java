/*
 * Row with two text boxes joined by "to" that hold a lower and an upper value, with optional
 * numeric input filtering. Values are set as strings and read back as text or parsed into int or
 * long.
 */
package gui.properties.field;

import gui.properties.field.utils.NumericTextField;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class PropertyRange extends PropertyField {

	private static final long serialVersionUID = 1L;

	private JTextField lowerField;
	private JTextField upperField;

	public PropertyRange(String title) {
		this(title, false);
	}

	/**
	 * onlyNumericInput swaps both boxes for NumericTextField, which filters what can be typed.
	 */
	public PropertyRange(String title, boolean onlyNumericInput) {
		super();

		JLabel toLabel = new JLabel("to");
		toLabel.setMinimumSize(new Dimension(50, 0));
		toLabel.setMaximumSize(new Dimension(50, 50));
		toLabel.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 5));

		Dimension minimumSize = new Dimension(50, 0);
		Dimension maximumSize = new Dimension(100, 50);

		lowerField = onlyNumericInput ? new NumericTextField() : new JTextField();
		lowerField.setMinimumSize(minimumSize);
		lowerField.setMaximumSize(maximumSize);

		upperField = onlyNumericInput ? new NumericTextField() : new JTextField();
		upperField.setMinimumSize(minimumSize);
		upperField.setMaximumSize(maximumSize);

		// GridBagLayout lays out one row of four cells: lower box, "to" label, upper box and an
		// empty filler.
		JPanel panel = new JPanel();
		panel.setLayout(new GridBagLayout());

		GridBagConstraints lowerFieldConstraints = new GridBagConstraints();
		lowerFieldConstraints.fill = GridBagConstraints.HORIZONTAL;
		lowerFieldConstraints.gridx = 0;
		lowerFieldConstraints.gridy = 0;
		// Spare width is shared by weightx values of 0.5, 0, 0.5 and 1. With 200 spare pixels,
		// each box gets 50, the label gets none and the filler gets 100, so the boxes don't
		// stretch across the row.
		lowerFieldConstraints.weightx = 0.5;
		lowerFieldConstraints.weighty = 1;
		panel.add(lowerField, lowerFieldConstraints);

		GridBagConstraints toLabelConstraints = new GridBagConstraints();
		toLabelConstraints.fill = GridBagConstraints.HORIZONTAL;
		toLabelConstraints.gridx = 1;
		toLabelConstraints.gridy = 0;
		toLabelConstraints.weightx = 0;
		toLabelConstraints.weighty = 1;
		panel.add(toLabel, toLabelConstraints);

		GridBagConstraints upperFieldConstraints = new GridBagConstraints();
		upperFieldConstraints.fill = GridBagConstraints.HORIZONTAL;
		upperFieldConstraints.gridx = 2;
		upperFieldConstraints.gridy = 0;
		upperFieldConstraints.weightx = 0.5;
		upperFieldConstraints.weighty = 1;
		panel.add(upperField, upperFieldConstraints);

		// This empty label takes the leftover width, which keeps the range at the left.
		JLabel emptyLabel = new JLabel();
		GridBagConstraints emptyLabelConstraints = new GridBagConstraints();
		emptyLabelConstraints.fill = GridBagConstraints.HORIZONTAL;
		emptyLabelConstraints.gridx = 3;
		emptyLabelConstraints.gridy = 0;
		emptyLabelConstraints.weightx = 1;
		emptyLabelConstraints.weighty = 1;
		panel.add(emptyLabel, emptyLabelConstraints);

		this.setFieldTitle(title);
		this.setFieldContent(panel);
	}

	/**
	 * Integer.parseInt throws NumberFormatException on empty text or on values outside int range,
	 * such as "3000000000". The long getters accept that value.
	 */
	public int getLowerInt() {
		return Integer.parseInt(lowerField.getText());
	}

	public int getUpperInt() {
		return Integer.parseInt(upperField.getText());
	}

	public long getLowerLong() {
		return Long.parseLong(lowerField.getText());
	}

	public long getUpperLong() {
		return Long.parseLong(upperField.getText());
	}

	/**
	 * Setters take strings, so callers convert numbers themselves, for example with millis + "".
	 */
	public void setLowerValue(String value) {
		lowerField.setText(value);
	}

	public void setUpperValue(String value) {
		upperField.setText(value);
	}

	public String getLowerValue(String str) {
		return lowerField.getText();
	}

	public String getUpperValue(String str) {
		return upperField.getText();
	}

	@Override
	public void setComponentEnabled(boolean b) {

	}

}

/*
 * Base row panel, using a BorderLayout with the title label on the west and the content filling
 * the center. Subclasses that use the no-argument constructor must call setFieldTitle before
 * setLabelWidth or setVerticalTitleAlign, because both use the label it creates.
 */
package gui.properties.field;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

public abstract class PropertyField extends JPanel {

	private static final long serialVersionUID = 1L;

	private JLabel titleLabel;

	public PropertyField() {
		super();
		this.setLayout(new BorderLayout());
	}

	public PropertyField(String title, JComponent content) {
		this();
		this.setFieldTitle(title);
		this.setFieldContent(content);
	}

	protected void setFieldTitle(String title) {
		titleLabel = new JLabel(title);
		// Height 0 is harmless because BorderLayout uses only the preferred width of a WEST
		// component and stretches it to the row height. A common 150 px width lines the titles up
		// across rows.
		titleLabel.setPreferredSize(new Dimension(150, 0));
		add(titleLabel, BorderLayout.WEST);
	}
	
	public void setLabelWidth(int width) {
		this.titleLabel.setPreferredSize(new Dimension(width, 0));
	}
	
	public void setVerticalTitleAlign(int alignment) {
		this.titleLabel.setVerticalAlignment(alignment);
	}

	protected void setFieldContent(JComponent content) {
		add(content, BorderLayout.CENTER);
	}

	public abstract void setComponentEnabled(boolean b);

}

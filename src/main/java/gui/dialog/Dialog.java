package gui.dialog;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.Icon;
import javax.swing.JPanel;

/**
 * The content of a dialog that GUI.openDialog shows. getSelectionValues are its buttons, the first
 * being the default, and onClose gets the one chosen. Its fields are at least 400 pixels wide with
 * their titles, so there is room to type.
 */
public abstract class Dialog extends JPanel 
{
    private static final long serialVersionUID = 1L;
    
    public Dialog()
    {
        super(new BorderLayout());
    }
    
    public Dimension getPreferredSize()
    {
        return(new Dimension(Math.max(super.getPreferredSize().width, 400), super.getPreferredSize().height));
    }
    
    public abstract String getTitle();
    
    public Icon getIcon()
    {
        return(null);
    }
    
    public abstract Object[] getSelectionValues();
    
    public abstract void onClose(Object choice);
}

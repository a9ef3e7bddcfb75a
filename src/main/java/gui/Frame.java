/*
 * Main application window. Its constructor sets the title and icon. makeVisible registers the
 * window as its own component and focus listener, sets exit on close, and sizes and centers the
 * window. Every move, resize, show or hide asks the GUI singleton to revalidate, which does
 * nothing until the GUI is initialized; focus changes are only printed to standard output.
 */
package gui;

import gui.res.Resources;

import java.awt.Dimension;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JFrame;

public class Frame extends JFrame  implements ComponentListener, FocusListener
{
    private static final long serialVersionUID = 1L;

    public Frame()
    {
        super("Twitch.tv Bot™ v2.7 ©");
        
        this.setIconImage(Resources.getImage("twitch_large.png"));
    }
    
    public void makeVisible()
    {
        this.addComponentListener(this);
        this.addFocusListener(this);
        
        this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        this.setPreferredSize(new Dimension(1024, 768));
        this.pack();
        
        // Centering needs the size computed by pack just above.
        this.setLocationRelativeTo(null);
        this.setVisible(true);
    }

    public void componentHidden(ComponentEvent e)
    {
        GUI.getInstance().revalidate();
    }

    public void componentMoved(ComponentEvent e)
    {
        GUI.getInstance().revalidate();
    }

    public void componentResized(ComponentEvent e)
    {
        GUI.getInstance().revalidate();
    }

    public void componentShown(ComponentEvent e)
    {
        GUI.getInstance().revalidate();
    }

    
    
    public void focusGained(FocusEvent e)
    {
        System.out.println("gaineed");
    }

    public void focusLost(FocusEvent e)
    {
        System.out.println("lost");
    }
}

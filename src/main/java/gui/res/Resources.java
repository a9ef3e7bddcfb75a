package gui.res;

import java.awt.Image;

import javax.swing.ImageIcon;

/**
 * Loads the images that lie beside this class on the classpath.
 */
public class Resources 
{
    public static Image getImage(String name)
    {
        return(new ImageIcon(Resources.class.getResource(name)).getImage());
    }
}

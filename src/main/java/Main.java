import gui.GUI;

/**
 * Starts the program.
 */
public class Main 
{
    public static void main(String[] args)
    {
        GUI.getInstance().initialize();
    }
}

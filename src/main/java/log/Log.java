/*
 * Holds one shared Log, created eagerly when the class loads, so every caller that goes through
 * getInstance writes to the same window.
 */
package log;

/**
 * Singleton log that the whole program writes to. The one instance is a TextAreaLog, so the user
 * sees each line in the window.
 */
public abstract class Log 
{
    private static Log instance = new TextAreaLog();
    
    public static Log getInstance()
    {
        return(instance);
    }
    
    /**
     * Each call writes one line, and the implementation adds the line break.
     */
    public abstract void println(String line);
}

/*
 * Writes logged lines into a non-editable text area wrapped in a scroll pane. getComponent hands
 * out the scroll pane so it can be placed in a window, and tests read the text back through its
 * viewport.
 */
package log;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

/**
 * Shows each logged line in a read-only text area. println can be called from any thread, because
 * the append is run on the event thread.
 */
public class TextAreaLog extends Log 
{
    private JTextArea textArea = new JTextArea();
    
    private JScrollPane scrollPane = new JScrollPane(textArea);
    
    public TextAreaLog()
    {
        textArea.setEditable(false);
    }
    
    public void println(final String line)
    {
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                // A newline is added after each line, so the text read back holds one logged line
                // per row.
                textArea.append(line + "\n");
            }
        });
    }
    
    public JComponent getComponent()
    {
        return(scrollPane);
    }
}

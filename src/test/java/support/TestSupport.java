package support;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import log.Log;
import log.TextAreaLog;

/**
 * Helpers for the tests: the chat server stand-in, waiting, and finding components.
 */
public class TestSupport
{
    /**
     * Set once the server has been launched; the synchronized start means concurrent callers
     * launch it at most once.
     */
    private static Process chatServer;

    /**
     * Starts InspIRCd with stubs/inspircd.conf unless something already listens on 127.0.0.1:6667.
     */
    public static synchronized void startChatServer() throws Exception
    {
        if (chatServer != null || listening())
        {
            return;
        }
        // --nofork keeps the server in this process handle so destroy can stop it, and stdout and
        // stderr go to one log file under target.
        chatServer = new ProcessBuilder("inspircd", "--nofork", "--runasroot", "--config", new File("stubs/inspircd.conf").getAbsolutePath())
                .redirectErrorStream(true).redirectOutput(new File("target/inspircd.log")).start();
        // The shutdown hook stops the server when the JVM exits.
        Runtime.getRuntime().addShutdownHook(new Thread(chatServer::destroy));
        // The wait's result is ignored, so if the port never opens, the first connect in a test
        // fails instead.
        waitFor(TestSupport::listening, 10000);
    }

    private static boolean listening()
    {
        // Any failure to open the socket, such as a refused connection, counts as not listening.
        try (Socket socket = new Socket("127.0.0.1", 6667))
        {
            return true;
        }
        catch (Exception e)
        {
            return false;
        }
    }

    public static boolean waitFor(BooleanSupplier condition, long millis) throws Exception
    {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean())
        {
            // The condition is checked again after each sleep, so a condition that is true at the
            // deadline still returns true, and millis 0 gets one check.
            if (System.currentTimeMillis() > end)
            {
                return false;
            }
            Thread.sleep(50);
        }
        return true;
    }

    /**
     * Runs what the event thread has queued so far.
     */
    public static void flush() throws Exception
    {
        SwingUtilities.invokeAndWait(() -> { });
    }

    public static String logText() throws Exception
    {
        // Lines reach the text area through invokeLater, so flush first to see the lines logged
        // before this call.
        flush();
        JScrollPane scrollPane = (JScrollPane) ((TextAreaLog) Log.getInstance()).getComponent();
        return ((JTextArea) scrollPane.getViewport().getView()).getText();
    }

    public static <T> List<T> find(Container container, Class<T> type)
    {
        List<T> found = new ArrayList<T>();
        // getComponents lists only direct children, so the search recurses. A match that is itself
        // a container is searched too, so results come in pre-order.
        for (Component component : container.getComponents())
        {
            if (type.isInstance(component))
            {
                found.add(type.cast(component));
            }
            if (component instanceof Container)
            {
                found.addAll(find((Container) component, type));
            }
        }
        return found;
    }
}

/*
 * Saves accounts through SaveLoadManager and loads them back: two live bots, one with edited
 * messages and a keyword trigger, and one deleted account are written to a temporary file.
 * Everything is then cleared, and the file is loaded back through BotManager.applySaveFile. The
 * test then checks that loading a file that isn't a save file returns null. It also checks that
 * choosing such a file through the File menu's load chooser leaves the current accounts as they
 * were. The chooser is found among the open windows and driven on the event thread.
 */
package bot.save;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static support.TestSupport.find;
import static support.TestSupport.flush;
import static support.TestSupport.waitFor;

import bot.Bot;
import bot.BotConfig;
import bot.BotManager;
import bot.trigger.KeywordTrigger;

import gui.GUI;
import gui.Menu;
import gui.tree.DeletedBotNode;
import gui.tree.TreeManager;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class SaveLoadManagerTest
{
    private BotManager botManager = BotManager.getInstance();
    private TreeManager treeManager = TreeManager.getInstance();
    private SaveLoadManager saveLoadManager = SaveLoadManager.getInstance();

    @Test
    public void savedAccountsComeBackOnLoadAndAFileThatIsNoSaveFileGivesNull() throws Exception
    {
        GUI.getInstance().initialize();
        botManager.removeAllBots();
        treeManager.clearEverything();
        BotConfig keyword = new BotConfig("keyword_bot", "oauth:k");
        keyword.setMessages(new ArrayList<String>(List.of("edited one", "edited two")));
        // Keyword "hi", 5000 ms cooldown, exact match, capitalization kept; the keywords and the
        // cooldown are checked after loading.
        keyword.setTrigger(new KeywordTrigger(new ArrayList<String>(List.of("hi")), 5000, true, false));
        botManager.createBot(keyword);
        botManager.createBot(new BotConfig("plain_bot", "oauth:p"));
        treeManager.addDeletedBot(new BotConfig("gone_bot", "oauth:g"));

        File file = File.createTempFile("accounts", ".sav");
        file.deleteOnExit();
        saveLoadManager.setPath(file);
        // save takes configs, not bots, so they are collected from the live bots, and deleted
        // accounts go in a separate list.
        List<BotConfig> configs = new ArrayList<BotConfig>();
        for (Bot bot : botManager.getBots())
        {
            configs.add(bot.getConfig());
        }
        saveLoadManager.save(configs, List.of(treeManager.getDeletedBotNodes().get(0).getBotConfig()));

        botManager.removeAllBots();
        treeManager.clearEverything();
        // Loading into an emptied manager means any bot found afterward came from the file.
        botManager.applySaveFile(saveLoadManager.load());

        List<Bot> bots = botManager.getBots();
        assertEquals(2, bots.size());
        // Bots come back in the order they were saved, so index 0 is keyword_bot.
        BotConfig loaded = bots.get(0).getConfig();
        assertEquals("keyword_bot", loaded.getUsername());
        assertEquals("oauth:k", loaded.getPassword());
        assertEquals(List.of("edited one", "edited two"), loaded.getMessages());
        KeywordTrigger trigger = (KeywordTrigger) loaded.getTrigger();
        assertEquals(List.of("hi"), trigger.getKeywords());
        assertEquals(5000, trigger.getCooldownMillis());
        // A bot saved without its own trigger loads with a null trigger.
        assertNull(bots.get(1).getConfig().getTrigger());
        List<DeletedBotNode> deleted = treeManager.getDeletedBotNodes();
        assertEquals("gone_bot", deleted.get(0).getBotConfig().getUsername());

        // pom.xml is a file that is not a save file, so load must return null.
        saveLoadManager.setPath(new File("pom.xml"));
        assertNull(saveLoadManager.load());

        // File → Load of that file keeps the accounts.
        Menu menu = find(GUI.getInstance().getFrame(), Menu.class).get(0);
        // Posting the action with invokeLater keeps the test thread free to find and drive the
        // chooser the action opens.
        SwingUtilities.invokeLater(() -> menu.actionPerformed(new ActionEvent(menu, 0, "load")));
        assertTrue(waitFor(() -> openChooser() != null, 5000));
        // Selecting and approving run on the event thread, where Swing components are meant to be
        // changed.
        SwingUtilities.invokeAndWait(() ->
        {
            openChooser().setSelectedFile(new File("pom.xml").getAbsoluteFile());
            openChooser().approveSelection();
        });
        // flush runs whatever the approval queued on the event thread before the counts are read.
        flush();
        // The counts stay at two bots and one deleted account, so a load that fails replaces
        // nothing.
        assertEquals(2, botManager.getBots().size());
        assertEquals(1, treeManager.getDeletedBotNodes().size());
    }

    /**
     * Returns the first file chooser inside any showing window, or null while none is open yet;
     * waitFor polls this until a chooser appears.
     */
    private JFileChooser openChooser()
    {
        for (Window window : Window.getWindows())
        {
            if (window.isShowing() && !find(window, JFileChooser.class).isEmpty())
            {
                return find(window, JFileChooser.class).get(0);
            }
        }
        return null;
    }
}

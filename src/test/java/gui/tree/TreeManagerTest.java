/*
 * Tests the account tree and its dialogs against the shared BotManager and TreeManager singletons,
 * which setUp empties before each test. A dialog is driven by filling in its text fields and
 * calling onClose with its first selection value. An account panel is reached by selecting the
 * first account node and flushing the event thread so the properties panel shows that account.
 * Panel edits reach a bot's config only when applyAllBotProperties runs.
 */
package gui.tree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static support.TestSupport.find;
import static support.TestSupport.flush;

import bot.Bot;
import bot.BotConfig;
import bot.BotManager;
import bot.trigger.MessageTrigger;
import bot.trigger.TimedTrigger;

import gui.GUI;
import gui.dialog.AddAccountDialog;
import gui.dialog.ConnectionDetailsDialog;
import gui.properties.PropertiesPanel;
import gui.properties.field.PropertyTextField;
import gui.properties.trigger.TriggerPanel;
import gui.properties.trigger.TriggerType;

import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.tree.TreePath;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class TreeManagerTest
{
    private TreeManager treeManager = TreeManager.getInstance();
    private BotManager botManager = BotManager.getInstance();
    private JTree tree = (JTree) treeManager.getComponent();

    @Before
    public void setUp()
    {
        GUI.getInstance().initialize();
        botManager.removeAllBots();
        treeManager.clearEverything();
    }

    @After
    public void tearDown()
    {
        treeManager.selectHomeNode();
    }

    private BotNode firstAccount()
    {
        // The root's first child is the accounts group, and that group's first child is the first
        // account, so at least one account must exist.
        return (BotNode) tree.getModel().getChild(tree.getModel().getChild(tree.getModel().getRoot(), 0), 0);
    }

    private PropertiesPanel selectFirstAccount() throws Exception
    {
        // flush lets the selection's event-thread work finish, so the properties panel shows this
        // account before it is searched.
        tree.setSelectionPath(new TreePath(firstAccount().getPath()));
        flush();
        return find(GUI.getInstance().getFrame(), PropertiesPanel.class).get(0);
    }

    @Test
    public void addAccountAddsBotAndNodeUnlessUsernameIsEmpty()
    {
        AddAccountDialog dialog = new AddAccountDialog();
        // Closing with the first option while the username is empty must add nothing.
        dialog.onClose(dialog.getSelectionValues()[0]);
        assertTrue(botManager.getBots().isEmpty());

        find(dialog, JTextField.class).get(0).setText("added_bot");
        dialog.onClose(dialog.getSelectionValues()[0]);
        assertEquals("added_bot", botManager.getBots().get(0).getConfig().getUsername());
        assertEquals("added_bot", firstAccount().toString());
    }

    @Test
    public void connectionDetailsShowsAndSetsHostChannelAndPort()
    {
        botManager.setHost("first.host");
        ConnectionDetailsDialog dialog = new ConnectionDetailsDialog();
        List<JTextField> fields = find(dialog, JTextField.class);
        // The dialog fills its fields from BotManager when it is built, in the order host,
        // channel, port.
        assertEquals("first.host", fields.get(0).getText());

        fields.get(0).setText("127.0.0.1");
        fields.get(1).setText("#other");
        // The port is typed as text and must end up as the int 7000.
        fields.get(2).setText("7000");
        dialog.onClose(dialog.getSelectionValues()[0]);
        assertEquals("127.0.0.1", botManager.getHost());
        assertEquals("#other", botManager.getChannel());
        assertEquals(7000, botManager.getPort());
    }

    @Test
    public void editedAccountPanelIsAppliedAndUnopenedAccountKeepsItsConfig() throws Exception
    {
        Bot edited = botManager.createBot(new BotConfig("edited", "oauth:x"));
        Bot untouched = botManager.createBot(new BotConfig("untouched", "oauth:x"));

        PropertiesPanel panel = selectFirstAccount();
        // Messages go in one field separated by semicolons, so "first;second" becomes two
        // messages.
        find(panel, PropertyTextField.class).get(0).setText("first;second");
        @SuppressWarnings("unchecked")
        JComboBox<TriggerType> type = find(find(panel, TriggerPanel.class).get(0), JComboBox.class).get(0);
        type.setSelectedItem(TriggerType.MESSAGE);
        // Home is selected before applying, so the edits must stay even when the account's panel
        // is no longer shown.
        treeManager.selectHomeNode();
        treeManager.applyAllBotProperties();

        assertEquals(List.of("first", "second"), edited.getConfig().getMessages());
        assertTrue(edited.getConfig().getTrigger() instanceof MessageTrigger);
        // The account that was never opened keeps its null trigger, and the global trigger is
        // still a TimedTrigger, so applying changed only the edited bot.
        assertNull(untouched.getConfig().getTrigger());
        assertTrue(BotConfig.getGlobalTrigger() instanceof TimedTrigger);
    }

    @Test
    public void deleteMovesAccountUnderDeletedAccounts() throws Exception
    {
        Bot bot = botManager.createBot(new BotConfig("doomed", "oauth:x"));
        PropertiesPanel panel = selectFirstAccount();
        // doClick runs the Delete button's action at once on this thread, so the checks below see
        // the result.
        for (JButton button : find(panel, JButton.class))
        {
            if (button.getText().equals("Delete"))
            {
                button.doClick();
            }
        }

        assertFalse(botManager.getBots().contains(bot));
        // The deleted node holds a config equal to the removed bot's config.
        assertEquals(bot.getConfig(), treeManager.getDeletedBotNodes().get(0).getBotConfig());
    }

    @Test
    public void expandAndCollapseAccounts()
    {
        botManager.createBot(new BotConfig("shown", "oauth:x"));
        // Row 1 is taken as the accounts group, and its expanded state is checked after each call.
        TreePath accounts = tree.getPathForRow(1);
        treeManager.collapseAccounts();
        assertFalse(tree.isExpanded(accounts));
        treeManager.expandAccounts();
        assertTrue(tree.isExpanded(accounts));
    }
}

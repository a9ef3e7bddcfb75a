/*
 * Menu bar whose items all dispatch by action command string to one handler. The commands cover
 * exit, the add-account and connection-details dialogs, expanding or collapsing the accounts tree,
 * and saving or loading bot configurations through the save/load manager. Saving gathers configs
 * from the live bots and from deleted tree nodes; loading clears the current bots and tree and
 * then applies the file. Opening any menu triggers a GUI revalidation.
 */
package gui;

import bot.Bot;
import bot.BotConfig;
import bot.BotManager;
import bot.save.SaveFile;
import bot.save.SaveLoadManager;

import gui.dialog.AddAccountDialog;
import gui.dialog.ConnectionDetailsDialog;
import gui.tree.DeletedBotNode;
import gui.tree.TreeManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

public class Menu extends JMenuBar implements ActionListener, MenuListener
{
    private static final long serialVersionUID = 1L;

    private JMenu menuFile = new JMenu("File");
    private JMenu menuView = new JMenu("View");
    private JMenu menuChat = new JMenu("Chat");
    private JMenu menuAccounts = new JMenu("Accounts");

    private JMenuItem itemExpand = new JMenuItem("Expand Accounts List");
    private JMenuItem itemCollapse = new JMenuItem("Collapse Accounts List");
    private JMenuItem itemExit = new JMenuItem("Exit");
    private JMenuItem itemSave = new JMenuItem("Save");
    private JMenuItem itemLoad = new JMenuItem("Load");
    private JMenuItem itemConnectionDetails = new JMenuItem("Connection Details");
    private JMenuItem itemAddAccount = new JMenuItem("Add Account");
    
   
    public Menu()
    {
        this.add(menuFile);
        this.add(menuView);
        this.add(menuChat);
        this.add(menuAccounts);
        
        menuFile.addMenuListener(this);
        menuView.addMenuListener(this);
        menuChat.addMenuListener(this);
        menuAccounts.addMenuListener(this);
        
        menuFile.add(itemExit);
        menuFile.add(itemSave);
        menuFile.add(itemLoad);
        menuView.add(itemExpand);
        menuView.add(itemCollapse);
        menuChat.add(itemConnectionDetails);
        menuAccounts.add(itemAddAccount);
        
        // Each command string set here must match a branch in actionPerformed; an item with an
        // unknown command does nothing there.
        itemExit.addActionListener(this);
        itemExit.setActionCommand("exit");
        itemSave.addActionListener(this);
        itemSave.setActionCommand("save");
        itemLoad.addActionListener(this);
        itemLoad.setActionCommand("load");
        itemAddAccount.addActionListener(this);
        itemAddAccount.setActionCommand("add-account");
        itemExpand.addActionListener(this);
        itemExpand.setActionCommand("expand-accounts");
        itemCollapse.addActionListener(this);
        itemCollapse.setActionCommand("collapse-accounts");
        itemConnectionDetails.addActionListener(this);
        itemConnectionDetails.setActionCommand("connection-details");

    }


    public void actionPerformed(ActionEvent e)
    {
        String cmd = e.getActionCommand();
        if (cmd.equals("exit"))
        {
            // Exits immediately with status 0, without saving or stopping bots from this handler.
            System.exit(0);
        }
        else if (cmd.equals("add-account"))
        {
            // Dialogs are opened modally through the GUI, which passes the chosen option to the
            // dialog's onClose unless the dialog is closed.
            GUI.getInstance().openDialog(new AddAccountDialog());
        }
        else if (cmd.equals("expand-accounts"))
        {
            TreeManager.getInstance().expandAccounts();
        }
        else if (cmd.equals("collapse-accounts"))
        {
            TreeManager.getInstance().collapseAccounts();
        }
        else if (cmd.equals("connection-details"))
        {
            GUI.getInstance().openDialog(new ConnectionDetailsDialog());
        }
        else if (cmd.equals("save"))
        {
            JFileChooser chooser = new JFileChooser(SaveLoadManager.getInstance().getPath());
            chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
            // Preselects the last used file, so pressing Save again targets the same path.
            chooser.setSelectedFile(SaveLoadManager.getInstance().getPath());
            int returnValue = chooser.showSaveDialog(GUI.getInstance().getFrame());
            if (returnValue == JFileChooser.APPROVE_OPTION)
            {
                // The path is stored before save is called, and later save and load dialogs open
                // at it.
                SaveLoadManager.getInstance().setPath(chooser.getSelectedFile());
                // The panels are applied first, so the user's last edits are saved.
                TreeManager.getInstance().applyAllBotProperties();
                // Configs of current bots and of deleted tree nodes are passed as two separate
                // lists.
                List<BotConfig> configs = new ArrayList<BotConfig>();
                for (Bot bot : BotManager.getInstance().getBots())
                {
                    configs.add(bot.getConfig());
                }
                List<BotConfig> deletedConfigs = new ArrayList<BotConfig>();
                for (DeletedBotNode node : TreeManager.getInstance().getDeletedBotNodes())
                {
                    deletedConfigs.add(node.getBotConfig());
                }
                SaveLoadManager.getInstance().save(configs, deletedConfigs);
            }
        }
        else if (cmd.equals("load"))
        {
            JFileChooser chooser = new JFileChooser(SaveLoadManager.getInstance().getPath());
            // Unlike save, no file is preselected; the dialog only opens at the last path.
            chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
            int returnValue = chooser.showOpenDialog(GUI.getInstance().getFrame());
            if (returnValue == JFileChooser.APPROVE_OPTION)
            {
                // The path is updated even when the file then fails to load.
                SaveLoadManager.getInstance().setPath(chooser.getSelectedFile());
                final SaveFile saveFile = SaveLoadManager.getInstance().load();
                // Bots and tree are cleared only when the file was read, so a failed load keeps
                // them.
                if (saveFile != null)
                {
                    // Clearing happens here, synchronously, while applying the file is deferred
                    // below.
                    BotManager.getInstance().removeAllBots();
                    TreeManager.getInstance().clearEverything();
                }
                // Applying is queued on the event queue, so it runs after this handler returns;
                // with a null save file the task does nothing.
                SwingUtilities.invokeLater(new Runnable()
                {
                    public void run()
                    {
                        if (saveFile != null)
                        {
                            BotManager.getInstance().applySaveFile(saveFile);
                        }
                    }
                    
                });
            }
        }
    }

    public void menuCanceled(MenuEvent e)
    {
        
    }

    public void menuDeselected(MenuEvent e)
    {
        
    }

    /**
     * Runs each time a menu opens; the other two menu events are ignored.
     */
    public void menuSelected(MenuEvent e)
    {
        GUI.getInstance().revalidate();
    }
}

package gui.tree;

import bot.Bot;
import bot.BotConfig;
import bot.BotManager;

import gui.GUI;
import gui.properties.trigger.TriggerPanel;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * Singleton that owns the tree left of the properties panel: the home node with the global
 * trigger, the Accounts folder and the Deleted Accounts folder. Selecting a node shows its panel.
 */
public class TreeManager implements TreeSelectionListener 
{
    private static TreeManager instance = new TreeManager();
    
    public static TreeManager getInstance()
    {
        return(instance);
    }
    
    private DefaultMutableTreeNode homeNode = new DefaultMutableTreeNode("Home");
    private DefaultMutableTreeNode accountsNode = new DefaultMutableTreeNode("Accounts");
    private DefaultMutableTreeNode deletedAccountsNode = new DefaultMutableTreeNode("Deleted Accounts");
    
    private DefaultTreeModel model = new DefaultTreeModel(homeNode);
    private JTree tree = new JTree(model);
    
    private TriggerPanel homePanel;
    
    private TreeManager()
    {
        homeNode.add(accountsNode);
        homeNode.add(deletedAccountsNode);
        model.reload();
        tree.addTreeSelectionListener(this);
    }
    
    public JComponent getComponent()
    {
        return(tree);
    }
    
    public void selectHomeNode()
    {
        tree.setSelectionPath(new TreePath(homeNode));
    }
    
    public void valueChanged(TreeSelectionEvent event)
    {
        Object node = tree.getLastSelectedPathComponent();
        if (node == homeNode)
        {
            if (homePanel == null)
            {
                homePanel = new TriggerPanel();
            }
            GUI.getInstance().setPropertiesPanelContent(homePanel);
        }
        else if (node instanceof BotNode)
        {
            GUI.getInstance().setPropertiesPanelContent(((BotNode)node).getPanel());
        }
        else if (node instanceof DeletedBotNode)
        {
            GUI.getInstance().setPropertiesPanelContent(((DeletedBotNode)node).getPanel());
        }
    }
    
    public void addBot(Bot bot)
    {
        model.insertNodeInto(new BotNode(bot), accountsNode, accountsNode.getChildCount());
        expandAccounts();
    }
    
    public void addDeletedBot(BotConfig config)
    {
        model.insertNodeInto(new DeletedBotNode(config), deletedAccountsNode, deletedAccountsNode.getChildCount());
    }
    
    /**
     * The bot leaves BotManager, and its config moves under Deleted Accounts.
     */
    public void deleteBot(BotNode node)
    {
        BotManager.getInstance().removeBot(node.getBot());
        model.removeNodeFromParent(node);
        addDeletedBot(node.getBot().getConfig());
        selectHomeNode();
    }
    
    /**
     * The home panel's trigger becomes the global one. An account whose panel was never opened
     * keeps its config.
     */
    public void applyAllBotProperties()
    {
        if (homePanel != null)
        {
            BotConfig.setGlobalTrigger(homePanel.getTrigger());
        }
        for (int i = 0; i < accountsNode.getChildCount(); i++)
        {
            ((BotNode)accountsNode.getChildAt(i)).applyProperties();
        }
    }
    
    public List<DeletedBotNode> getDeletedBotNodes()
    {
        List<DeletedBotNode> nodes = new ArrayList<DeletedBotNode>();
        for (int i = 0; i < deletedAccountsNode.getChildCount(); i++)
        {
            nodes.add((DeletedBotNode)deletedAccountsNode.getChildAt(i));
        }
        return(nodes);
    }
    
    public void expandAccounts()
    {
        tree.expandPath(new TreePath(accountsNode.getPath()));
    }
    
    public void collapseAccounts()
    {
        tree.collapsePath(new TreePath(accountsNode.getPath()));
    }
    
    public void clearEverything()
    {
        selectHomeNode();
        accountsNode.removeAllChildren();
        deletedAccountsNode.removeAllChildren();
        model.reload();
    }
}

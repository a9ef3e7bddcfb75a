package gui;

import bot.BotAccountsDB;
import bot.BotManager;

import gui.dialog.Dialog;
import gui.properties.PropertiesPanel;
import gui.tree.TreeManager;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;

import log.Log;
import log.TextAreaLog;

/**
 * Singleton that builds the main window and owns the properties panel, menu and tree.
 */
public class GUI 
{
    private static GUI instance = new GUI();
    
    public static GUI getInstance()
    {
        return(instance);
    }
    
    /**
     * The cast requires Log.getInstance to return a TextAreaLog. Otherwise it throws when this
     * class is first loaded, because the field is set at that time.
     */
    private TextAreaLog textAreaLog = (TextAreaLog)Log.getInstance();
    
    
    private BotManager botManager = BotManager.getInstance();
    
    /* GUI elements */
    private Frame frame;
    private Menu menu;
    private TreeManager treeManager;
    private PropertiesPanel propertiesPanel;
    
    private boolean initialized = false;
    
    /**
     * Singleton
     */
    private GUI()
    {
        
    }
    
    /**
     * Runs only once. Later calls return immediately.
     */
    public void initialize()
    {
        if (initialized)
        {
            return;
        }
        
        textAreaLog.println("Welcome! This is Twitch.tv Bot v2.7");

        /* Create Frame */
        frame = new Frame();
        frame.setLayout(new BorderLayout());
        
        /* The properties panel */
        JScrollPane propertiesPanelScroll = new JScrollPane();
        propertiesPanel = new PropertiesPanel();
        propertiesPanelScroll.setViewportView(propertiesPanel);
        
        /* Making the left side tree thing  */
        JScrollPane treeManagerScroll = new JScrollPane();
        treeManager = TreeManager.getInstance();   
        // The home node is selected before the tree is put into its scroll pane, so the window
        // opens showing it.
        treeManager.selectHomeNode();
        treeManagerScroll.setViewportView(treeManager.getComponent());
        treeManagerScroll.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        
        /*  Making the menu */
        menu = new Menu();
        frame.setJMenuBar(menu);
        
        /* Making a panel to get the buttons side by side */
        ControlsPanel buttonsPanel = new ControlsPanel();
        
        /*  Making the log area */
        JComponent logComponent = textAreaLog.getComponent();
        // A width of 0 lets BorderLayout stretch the log across the panel, while 200 fixes its
        // starting height.
        logComponent.setPreferredSize(new Dimension(0, 200));

        JPanel leftPanel = new JPanel();
        leftPanel.setLayout(new BorderLayout());
        leftPanel.add(treeManagerScroll, BorderLayout.WEST);
        leftPanel.add(propertiesPanelScroll, BorderLayout.CENTER);
        
        JPanel topPanel = new JPanel();
        topPanel.setLayout(new BorderLayout());
        topPanel.add(leftPanel, BorderLayout.CENTER);

        JPanel bottomPanel = new JPanel();
        bottomPanel.setLayout(new BorderLayout());
        bottomPanel.add(buttonsPanel, BorderLayout.NORTH);
        bottomPanel.add(logComponent, BorderLayout.CENTER);

        /* Make SplitPane with tree and properties on top, buttons and log on bottom */
        JSplitPane verticalSplitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT, topPanel, bottomPanel);
        // A weight of 1 gives all extra space on resize to the tree and properties, so the log
        // area keeps its height.
        verticalSplitPane.setResizeWeight(1);
        
        frame.add(verticalSplitPane);

        /* Make everything visible */
        frame.makeVisible();
        
        /* Now that everything is initialized, no more setup is needed */
        this.initialized = true;
        
        // Connection settings are applied before createBots builds the bots from the stored
        // account configs.
        botManager.setHost("irc.twitch.tv");
        botManager.setChannel("#sample_channel_v2");
        botManager.setPort(6667);

        botManager.createBots(BotAccountsDB.getConfigs());
    }

    /**
     * Can be called from any thread, because the swap itself is run on the event thread. removeAll
     * makes sure only the given component is shown.
     */
    public void setPropertiesPanelContent(final JComponent component)
    {
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                propertiesPanel.removeAll();
                propertiesPanel.add(component);
                propertiesPanel.repaint();
                GUI.this.revalidate();
            }
        });
    }
    
    public void openDialog(Dialog dialog)
    {
        // getSelectionValues must be non-empty, since index 0 is the default choice.
        int choice = JOptionPane.showOptionDialog(frame, dialog, dialog.getTitle(), JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE, dialog.getIcon(), dialog.getSelectionValues(), dialog.getSelectionValues()[0]);
        // Closing the window returns CLOSED_OPTION (-1), which is not a valid index, so onClose is
        // skipped. Any other choice indexes into the same selection values.
        if (choice != JOptionPane.CLOSED_OPTION)
        {
            dialog.onClose(dialog.getSelectionValues()[choice]);
        }
    }
    
    /**
     * Does nothing until initialize has finished, because frame and menu are still null before
     * then.
     */
    public void revalidate()
    {
        if (initialized)
        {
            frame.revalidate();
            menu.revalidate();
        }
    }
    
    public Frame getFrame()
    {
        return(frame);
    }
}

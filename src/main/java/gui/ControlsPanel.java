/*
 * Button strip that starts, stops, connects and disconnects all bots through the shared
 * controller. Each button first pushes the tree's edited properties into the bots, then asks the
 * controller to run its action in the background. The panel registers itself as a controller
 * listener. Every button is disabled while an action runs and enabled again when it finishes, and
 * both changes are queued onto the Swing event thread.
 */
package gui;

import gui.tree.TreeManager;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class ControlsPanel extends JPanel implements BotControllerListener
{
    private static final long serialVersionUID = 1L;
    
    /**
     * Mirrors the buttons' disabled state; set by block and cleared by unblock.
     */
    private boolean blocked;
    
    /**
     * Holds the buttons in display order, so layout, block and unblock handle all four the same
     * way.
     */
    private List<JButton> buttons = new ArrayList<JButton>();
    
    public ControlsPanel()
    { 
        BotController.getInstance().addListener(this);
        
        JButton startButton = new JButton("Start");
        startButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent event)
            {
                // The panels are applied first, so the bots start on the user's last edit.
                TreeManager.getInstance().applyAllBotProperties();
                // startAllBots returns at once; the work runs on the controller's thread and is
                // dropped if another action is running.
                BotController.getInstance().startAllBots();
            }
        });
        
        JButton stopButton = new JButton("Stop");
        stopButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent event)
            {
                TreeManager.getInstance().applyAllBotProperties();
                BotController.getInstance().stopAllBots();
            }
        });
        
        JButton connectButton = new JButton("Connect");
        connectButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent event)
            {
                TreeManager.getInstance().applyAllBotProperties();
                BotController.getInstance().connectAllBots();
            }
        });
        
        JButton disconnectButton = new JButton("Disconnect");
        disconnectButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent event)
            {
                TreeManager.getInstance().applyAllBotProperties();
                BotController.getInstance().disconnectAllBots();
            }
        });
        
        // One row with as many columns as buttons, so the four share the width equally.
        setLayout(new GridLayout(1, 0));

        buttons.add(startButton);
        buttons.add(stopButton);
        buttons.add(connectButton);
        buttons.add(disconnectButton);
        
        for (JButton button : buttons)
        {
            add(button);
        }
    }
    
    private void block()
    {
        this.blocked = true;
        for (JButton button : buttons)
        {
            button.setEnabled(false);
        }
    }
    
    private void unblock()
    {
        this.blocked = false;
        for (JButton button : buttons)
        {
            button.setEnabled(true);
        }
    }
    
    public boolean isBlocked()
    {
        return(blocked);
    }

    /**
     * The controller calls these on its action thread, so the buttons are changed on the event
     * thread.
     */
    public void onBotControllerStarted()
    {
        // Queued rather than run directly, so the buttons may stay enabled briefly after the
        // action has begun.
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                block();
            }
        });
    }

    public void onBotControllerFinished()
    {
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                unblock();
            }
        });
    }
}

/*
 * Starts the window and checks its first state: the frame is visible, Home is selected in the
 * tree, the properties panel holds one trigger panel, the four control buttons appear in order,
 * and the welcome line is in the log. flush runs first so the work the start queued on the event
 * thread is done before anything is read.
 */
package gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static support.TestSupport.find;
import static support.TestSupport.flush;
import static support.TestSupport.logText;

import gui.properties.PropertiesPanel;
import gui.properties.trigger.TriggerPanel;
import gui.tree.TreeManager;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JTree;

import org.junit.Test;

public class StartTest
{
    @Test
    public void windowShowsTreePropertiesButtonsAndLog() throws Exception
    {
        GUI.getInstance().initialize();
        flush();
        Frame frame = GUI.getInstance().getFrame();
        assertTrue(frame.isVisible());

        JTree tree = (JTree) TreeManager.getInstance().getComponent();
        assertEquals("Home", tree.getLastSelectedPathComponent().toString());
        assertEquals(1, find(find(frame, PropertiesPanel.class).get(0), TriggerPanel.class).size());

        List<String> buttons = new ArrayList<String>();
        for (JButton button : find(find(frame, ControlsPanel.class).get(0), JButton.class))
        {
            buttons.add(button.getText());
        }
        // find walks the components in order, so this list also checks the order of the buttons.
        assertEquals(List.of("Start", "Stop", "Connect", "Disconnect"), buttons);
        assertTrue(logText().contains("Welcome! This is Twitch.tv Bot v2.7"));
    }
}

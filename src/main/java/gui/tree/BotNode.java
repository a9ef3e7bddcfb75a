package gui.tree;

import bot.Bot;

import gui.properties.PropertiesCategoryPanel;
import gui.properties.field.PropertyCustomField;
import gui.properties.field.PropertyFieldsContainer;
import gui.properties.field.PropertyLabel;
import gui.properties.field.PropertyTextField;
import gui.properties.trigger.TriggerPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * An account under Accounts. Its panel is built when it is first shown, and only then are its
 * fields written back to the config.
 */
public class BotNode extends DefaultMutableTreeNode 
{
    private static final long serialVersionUID = 1L;
    
    private Bot bot;
    
    private JPanel panel;
    private PropertyTextField fieldMessages;
    private TriggerPanel triggerPanel;
    
    public BotNode(Bot bot)
    {
        super(bot.getConfig().getUsername());
        this.bot = bot;
    }
    
    public Bot getBot()
    {
        return(bot);
    }
    
    public JComponent getPanel()
    {
        if (panel == null)
        {
            fieldMessages = new PropertyTextField("Messages");
            fieldMessages.setText(bot.getConfig().getMessages());
            
            JButton deleteButton = new JButton("Delete");
            deleteButton.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent event)
                {
                    TreeManager.getInstance().deleteBot(BotNode.this);
                }
            });
            
            PropertyFieldsContainer container = new PropertyFieldsContainer();
            container.addField(new PropertyLabel("Username", bot.getConfig().getUsername()));
            container.addField(fieldMessages);
            container.addField(new PropertyCustomField("Account", deleteButton));
            PropertiesCategoryPanel accountPanel = new PropertiesCategoryPanel("Account");
            accountPanel.addContainer(container);
            
            triggerPanel = new TriggerPanel(bot.getConfig());
            
            panel = new JPanel();
            panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
            panel.add(accountPanel);
            panel.add(triggerPanel);
        }
        return(panel);
    }
    
    public void applyProperties()
    {
        if (panel != null)
        {
            bot.getConfig().setMessages(fieldMessages.getTextAsList(";"));
            bot.getConfig().setTrigger(triggerPanel.getTrigger());
        }
    }
}

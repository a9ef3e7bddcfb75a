package gui.tree;

import bot.BotConfig;

import gui.properties.PropertiesCategoryPanel;
import gui.properties.field.PropertyFieldsContainer;
import gui.properties.field.PropertyLabel;

import javax.swing.JComponent;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * A deleted account under Deleted Accounts. Its config is kept so that it is saved.
 */
public class DeletedBotNode extends DefaultMutableTreeNode 
{
    private static final long serialVersionUID = 1L;
    
    private BotConfig botConfig;
    
    public DeletedBotNode(BotConfig botConfig)
    {
        super(botConfig.getUsername());
        this.botConfig = botConfig;
    }
    
    public BotConfig getBotConfig()
    {
        return(botConfig);
    }
    
    public JComponent getPanel()
    {
        PropertyFieldsContainer container = new PropertyFieldsContainer();
        container.addField(new PropertyLabel("Username", botConfig.getUsername()));
        PropertiesCategoryPanel panel = new PropertiesCategoryPanel("Deleted Account");
        panel.addContainer(container);
        return(panel);
    }
}

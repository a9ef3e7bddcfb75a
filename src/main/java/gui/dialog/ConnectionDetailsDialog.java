package gui.dialog;

import bot.BotManager;

import gui.properties.field.PropertyFieldsContainer;
import gui.properties.field.PropertyTextField;

/**
 * Shows and sets the host, channel and port that the bots connect to next.
 */
public class ConnectionDetailsDialog extends Dialog 
{
    private static final long serialVersionUID = 1L;
    
    private BotManager botManager = BotManager.getInstance();
    
    private PropertyTextField fieldHost = new PropertyTextField("Host");
    private PropertyTextField fieldChannel = new PropertyTextField("Channel");
    private PropertyTextField fieldPort = new PropertyTextField("Port", true);
    
    public ConnectionDetailsDialog()
    {
        fieldHost.setText(botManager.getHost());
        fieldChannel.setText(botManager.getChannel());
        fieldPort.setText(botManager.getPort() + "");
        
        PropertyFieldsContainer container = new PropertyFieldsContainer();
        container.addField(fieldHost);
        container.addField(fieldChannel);
        container.addField(fieldPort);
        add(container);
    }
    
    public String getTitle()
    {
        return("Connection Details");
    }
    
    public Object[] getSelectionValues()
    {
        return(new Object[] {"OK", "Cancel"});
    }
    
    public void onClose(Object choice)
    {
        if (choice.equals("OK"))
        {
            botManager.setHost(fieldHost.getText().trim());
            botManager.setChannel(fieldChannel.getText().trim());
            botManager.setPort(fieldPort.getInt());
        }
    }
}

package gui.dialog;

import bot.BotConfig;
import bot.BotManager;

import gui.properties.field.PropertyFieldsContainer;
import gui.properties.field.PropertyTextField;

import log.Log;

/**
 * Asks for a username and password, and adds a bot for them.
 */
public class AddAccountDialog extends Dialog 
{
    private static final long serialVersionUID = 1L;
    
    private PropertyTextField fieldUsername = new PropertyTextField("Username");
    private PropertyTextField fieldPassword = new PropertyTextField("Password");
    
    public AddAccountDialog()
    {
        PropertyFieldsContainer container = new PropertyFieldsContainer();
        container.addField(fieldUsername);
        container.addField(fieldPassword);
        add(container);
    }
    
    public String getTitle()
    {
        return("Add Account");
    }
    
    public Object[] getSelectionValues()
    {
        return(new Object[] {"Add", "Cancel"});
    }
    
    public void onClose(Object choice)
    {
        if (choice.equals("Add"))
        {
            String username = fieldUsername.getText().trim();
            if (username.isEmpty())
            {
                Log.getInstance().println("[WARNING]AddAccountDialog: Username is empty - no account added");
                return;
            }
            BotManager.getInstance().createBot(new BotConfig(username, fieldPassword.getText().trim()));
        }
    }
}

package bot;

import bot.trigger.Trigger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One account: its login, the messages its bot posts, and its own trigger. While it has none, its
 * bot runs the global trigger.
 */
public class BotConfig implements Serializable 
{
    private static final long serialVersionUID = 1L;
    
    private static Trigger globalTrigger;
    
    public static Trigger getGlobalTrigger()
    {
        return(globalTrigger);
    }
    
    public static void setGlobalTrigger(Trigger trigger)
    {
        globalTrigger = trigger;
    }
    
    private String username;
    
    private String password;
    
    private List<String> messages = new ArrayList<String>();
    
    private Trigger trigger;
    
    public BotConfig(String username, String password)
    {
        this.username = username;
        this.password = password;
    }
    
    public String getUsername()
    {
        return(username);
    }
    
    public String getPassword()
    {
        return(password);
    }
    
    public List<String> getMessages()
    {
        return(messages);
    }
    
    public void setMessages(List<String> messages)
    {
        this.messages = messages;
    }
    
    public Trigger getTrigger()
    {
        return(trigger);
    }
    
    public void setTrigger(Trigger trigger)
    {
        this.trigger = trigger;
    }
}

package bot.trigger;

import bot.Bot;

import java.io.Serializable;

/**
 * What makes a bot post. A config holds one as its settings; each bot that starts runs a copy of
 * its own, so bots sharing one trigger keep their own timers and counts.
 */
public abstract class Trigger implements Serializable, Cloneable 
{
    private static final long serialVersionUID = 1L;
    
    private transient Bot bot;
    
    /**
     * Returns a copy that runs for the given bot.
     */
    public Trigger start(Bot bot)
    {
        try
        {
            Trigger trigger = (Trigger)clone();
            trigger.bot = bot;
            trigger.onStart();
            return(trigger);
        }
        catch (CloneNotSupportedException e)
        {
            throw new IllegalStateException(e);
        }
    }
    
    protected void onStart()
    {
        
    }
    
    public void stop()
    {
        
    }
    
    /**
     * Called with each chat message from another user in the bot's channel.
     */
    public void onMessage(String message)
    {
        
    }
    
    protected void fire()
    {
        bot.post();
    }
}

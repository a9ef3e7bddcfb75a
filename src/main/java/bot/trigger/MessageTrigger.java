package bot.trigger;

/**
 * Posts after every count chat messages from others in the channel.
 */
public class MessageTrigger extends Trigger 
{
    private static final long serialVersionUID = 1L;
    
    private int count;
    
    private transient int received;
    
    public MessageTrigger(int count)
    {
        this.count = count;
    }
    
    public synchronized void onMessage(String message)
    {
        if (++received >= count)
        {
            received = 0;
            fire();
        }
    }
    
    public int getCount()
    {
        return(count);
    }
}

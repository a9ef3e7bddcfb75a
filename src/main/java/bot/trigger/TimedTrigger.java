package bot.trigger;

import bot.util.Timer;
import bot.util.TimerListener;

/**
 * Posts every millis. With randomOffset the first post waits a random part of the interval, so
 * bots sharing one trigger do not post together.
 */
public class TimedTrigger extends Trigger implements TimerListener 
{
    private static final long serialVersionUID = 1L;
    
    private long millis;
    
    private boolean randomOffset;
    
    private transient Timer timer;
    
    public TimedTrigger(long millis, boolean randomOffset)
    {
        this.millis = millis;
        this.randomOffset = randomOffset;
    }
    
    protected void onStart()
    {
        timer = new Timer(randomOffset ? (long)(Math.random() * millis) : millis, this);
        timer.start();
    }
    
    public void stop()
    {
        timer.stopTimer();
    }
    
    public void onTimer(Timer timer)
    {
        timer.setDelay(millis);
        fire();
    }
    
    public long getMillis()
    {
        return(millis);
    }
    
    public boolean isRandomOffset()
    {
        return(randomOffset);
    }
}

package bot.trigger;

import bot.util.Timer;
import bot.util.TimerListener;

/**
 * Waits a random time between the two bounds before each post. A range given backwards works the
 * same.
 */
public class TimedRangeTrigger extends Trigger implements TimerListener 
{
    private static final long serialVersionUID = 1L;
    
    private long minMillis;
    
    private long maxMillis;
    
    private transient Timer timer;
    
    public TimedRangeTrigger(long minMillis, long maxMillis)
    {
        this.minMillis = minMillis;
        this.maxMillis = maxMillis;
    }
    
    long nextDelay()
    {
        return(Math.min(minMillis, maxMillis) + (long)(Math.random() * (Math.abs(maxMillis - minMillis) + 1)));
    }
    
    protected void onStart()
    {
        timer = new Timer(nextDelay(), this);
        timer.start();
    }
    
    public void stop()
    {
        timer.stopTimer();
    }
    
    public void onTimer(Timer timer)
    {
        timer.setDelay(nextDelay());
        fire();
    }
    
    public long getMinMillis()
    {
        return(minMillis);
    }
    
    public long getMaxMillis()
    {
        return(maxMillis);
    }
}

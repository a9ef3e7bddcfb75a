package bot.util;

/**
 * Calls its listener's onTimer on its own thread each time its delay has passed, until stopped.
 * The delay may be changed while it runs; the new one counts from the next wait on.
 */
public class Timer extends Thread 
{
    private volatile long delay;
    
    private volatile boolean running = true;
    
    private TimerListener listener;
    
    public Timer(long delay, TimerListener listener)
    {
        this.delay = delay;
        this.listener = listener;
        this.setDaemon(true);
    }
    
    public void run()
    {
        while (running)
        {
            try
            {
                Thread.sleep(delay);
            }
            catch (InterruptedException e)
            {
                return;
            }
            if (running)
            {
                listener.onTimer(this);
            }
        }
    }
    
    public void setDelay(long delay)
    {
        this.delay = delay;
    }
    
    public void stopTimer()
    {
        running = false;
        interrupt();
    }
}

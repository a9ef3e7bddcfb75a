/*
 * Callback contract: implementers receive the Timer object in onTimer.
 */
package bot.util;

public interface TimerListener 
{
    public void onTimer(Timer timer);
}

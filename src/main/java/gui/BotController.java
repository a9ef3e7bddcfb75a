/*
 * Runs bulk bot actions for the user interface on a background thread. Each public action wraps
 * one bot manager call and passes it to startAction. startAction sets the running flag, tells
 * every listener the action started, runs it, tells them it finished and clears the flag. A
 * request made while the flag is set is dropped, and the flag is read and written through
 * synchronized accessors.
 */
package gui;

import bot.BotManager;

import java.util.ArrayList;
import java.util.List;

public class BotController 
{
    /**
     * Created eagerly when the class loads; the constructor is private, so this is the only
     * instance.
     */
    private static BotController instance = new BotController();
    
    public static BotController getInstance()
    {
        return(instance);
    }
    
    private boolean running = false;
    
    private BotManager botManager = BotManager.getInstance();
    
    private ActionThread thread;
    
    private List<BotControllerListener> listeners = new ArrayList<BotControllerListener>();
    
    private BotController()
    {
        
    }
    
    public void startAllBots()
    {
        startAction(new Runnable()
        {
            public void run()
            {
                 botManager.connectAndStartAllBots();
            }
        });
    }
    
    public void stopAllBots()
    {
        startAction(new Runnable()
        {
            public void run()
            {
                 botManager.stopAllBots();
            }
        });
    }
    
    public void connectAllBots()
    {
        startAction(new Runnable()
        {
            public void run()
            {
                 botManager.connectAllBots();
            }
        });
    }
    
    public void disconnectAllBots()
    {
        startAction(new Runnable()
        {
            public void run()
            {
                 botManager.disconnectAllBots();
            }
        });
    }
    
    private void startAction(final Runnable action)
    {
        // Returns quietly while an earlier action is still in progress; the caller gets no signal
        // that nothing ran.
        if (isRunning())
        {
            return;
        }
        setRunning(true);
        thread = new ActionThread(new Runnable()
        {
            public void run()
            {
                for (BotControllerListener listener : listeners)
                {
                    listener.onBotControllerStarted();
                }
                action.run();
                for (BotControllerListener listener : listeners)
                {
                    listener.onBotControllerFinished();
                }
                // Clearing the flag last lets new requests through only after listeners have been
                // told the action finished.
                setRunning(false);
            }
        });
        thread.start();
    }
    
    private class ActionThread extends Thread
    {
        public ActionThread(Runnable runnable)
        {
            super(runnable);
        }
    }
    
    public synchronized void setRunning(boolean running)
    {
        this.running = running;
    }
    
    public synchronized boolean isRunning()
    {
        return(running);
    }
    
    public void addListener(BotControllerListener listener)
    {
        this.listeners.add(listener);
    }
}

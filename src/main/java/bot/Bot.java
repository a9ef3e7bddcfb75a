package bot;

import bot.trigger.Trigger;

import java.util.List;
import java.util.Random;

import log.Log;

import org.jibble.pircbot.PircBot;

/**
 * One account on the chat server. While started, its trigger makes it post one of its config's
 * messages, chosen at random, to its channel.
 */
public class Bot extends PircBot 
{
    private static Log log = Log.getInstance();
    
    private static Random random = new Random();
    
    private BotConfig config;
    
    private String channel;
    
    private volatile Trigger trigger;
    
    public Bot(BotConfig config)
    {
        this.config = config;
        this.setName(config.getUsername());
    }
    
    public BotConfig getConfig()
    {
        return(config);
    }
    
    public void connectAndJoin(String host, int port, String channel) throws Exception
    {
        this.channel = channel;
        connect(host, port, config.getPassword());
        joinChannel(channel);
    }
    
    /**
     * Runs the config's own trigger, or the global one while it has none.
     */
    public void startTrigger()
    {
        stopTrigger();
        Trigger configTrigger = config.getTrigger() != null ? config.getTrigger() : BotConfig.getGlobalTrigger();
        if (configTrigger == null)
        {
            logMessage("has no trigger to start");
            return;
        }
        trigger = configTrigger.start(this);
        logMessage("started (" + configTrigger.getClass().getSimpleName() + ")");
    }
    
    public void stopTrigger()
    {
        if (trigger != null)
        {
            trigger.stop();
            trigger = null;
            logMessage("stopped");
        }
    }
    
    public void post()
    {
        List<String> messages = config.getMessages();
        if (messages.isEmpty())
        {
            logMessage("has no messages to post");
            return;
        }
        String message = messages.get(random.nextInt(messages.size()));
        sendMessage(channel, message);
        logMessage("posted \"" + message + "\"");
    }
    
    protected void onMessage(String channel, String sender, String login, String hostname, String message)
    {
        Trigger running = trigger;
        if (running != null)
        {
            running.onMessage(message);
        }
    }
    
    protected void onConnect()
    {
        logMessage("logged in");
    }
    
    protected void onJoin(String channel, String sender, String login, String hostname)
    {
        if (sender.equalsIgnoreCase(getNick()))
        {
            logMessage("joined " + channel);
        }
    }
    
    protected void onDisconnect()
    {
        stopTrigger();
        logMessage("quit");
    }
    
    public void logMessage(String message)
    {
        log.println("[Bot]" + config.getUsername() + ": " + message);
    }
}

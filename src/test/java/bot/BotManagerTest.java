package bot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static support.TestSupport.find;
import static support.TestSupport.logText;
import static support.TestSupport.waitFor;

import bot.trigger.KeywordTrigger;
import bot.trigger.TimedRangeTrigger;
import bot.trigger.TimedTrigger;

import gui.BotController;
import gui.GUI;
import gui.tree.TreeManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JButton;

import org.jibble.pircbot.PircBot;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import support.TestSupport;

/**
 * The bot jobs through BotController and BotManager, against the chat server stand-in, watched by
 * another client in the channel.
 */
public class BotManagerTest
{
    private static final String CHANNEL = "#sample_channel_v2";

    private BotManager botManager = BotManager.getInstance();

    private Watcher watcher = new Watcher();

    private Bot one;
    private Bot two;

    /**
     * Records each join, quit and channel message as one text line, such as "bot_one joined" or
     * "bot_one: one says hi". PircBot's callbacks add to the list while the test thread reads it,
     * so the list is synchronized.
     */
    private static class Watcher extends PircBot
    {
        List<String> lines = Collections.synchronizedList(new ArrayList<String>());

        Watcher()
        {
            setName("test_watcher");
        }

        protected void onJoin(String channel, String sender, String login, String hostname)
        {
            lines.add(sender + " joined");
        }

        protected void onQuit(String sourceNick, String sourceLogin, String sourceHostname, String reason)
        {
            lines.add(sourceNick + " quit");
        }

        protected void onMessage(String channel, String sender, String login, String hostname, String message)
        {
            lines.add(sender + ": " + message);
        }

        /**
         * The stream runs inside the list's lock because a synchronized list doesn't lock
         * iteration on its own, and an add during the stream could throw.
         */
        long count(String prefix)
        {
            synchronized (lines)
            {
                return lines.stream().filter(line -> line.startsWith(prefix)).count();
            }
        }
    }

    @Before
    public void setUp() throws Exception
    {
        GUI.getInstance().initialize();
        TestSupport.startChatServer();
        botManager.removeAllBots();
        TreeManager.getInstance().clearEverything();
        botManager.setHost("127.0.0.1");
        botManager.setPort(6667);
        botManager.setChannel(CHANNEL);

        BotConfig configOne = new BotConfig("bot_one", "oauth:one");
        configOne.setMessages(List.of("one says hi"));
        // bot_one posts on its own 1000 ms timed trigger, and bot_two is left without one.
        configOne.setTrigger(new TimedTrigger(1000, false));
        one = botManager.createBot(configOne);
        BotConfig configTwo = new BotConfig("bot_two", "oauth:two");
        configTwo.setMessages(List.of("two says hi"));
        two = botManager.createBot(configTwo);

        watcher.connect("127.0.0.1", 6667);
        watcher.joinChannel(CHANNEL);
        // Waiting until the watcher sees its own join puts it in the channel before any bot joins
        // or posts, so no event is missed.
        assertTrue(waitFor(() -> watcher.count("test_watcher joined") == 1, 5000));
    }

    @After
    public void tearDown() throws Exception
    {
        botManager.removeAllBots();
        watcher.disconnect();
        watcher.dispose();
    }

    /**
     * Starts a BotController job and blocks for up to 20 s until isRunning turns false. The job
     * runs in the background, so checks made right after action.run() would race it. The assertion
     * fails the test if the job never ends.
     */
    private void run(Runnable action) throws Exception
    {
        action.run();
        assertTrue(waitFor(() -> !BotController.getInstance().isRunning(), 20000));
    }

    @Test
    public void connectJoinsAndDisconnectQuits() throws Exception
    {
        run(BotController.getInstance()::connectAllBots);
        assertTrue(waitFor(() -> watcher.count("bot_one joined") == 1 && watcher.count("bot_two joined") == 1, 5000));

        run(BotController.getInstance()::disconnectAllBots);
        assertTrue(waitFor(() -> watcher.count("bot_one quit") == 1 && watcher.count("bot_two quit") == 1, 5000));
        assertTrue(waitFor(() -> !one.isConnected(), 5000));
    }

    @Test
    public void startPostsByTriggerAndStopEndsPosts() throws Exception
    {
        // bot_two has no trigger of its own, so it runs the global one.
        BotConfig.setGlobalTrigger(new TimedRangeTrigger(1200, 1000));
        run(BotController.getInstance()::startAllBots);
        // Two posts from each bot show that the triggers repeat rather than fire once. bot_two's
        // global range trigger stays within 1000 to 1200 ms, so 10 s leaves room.
        assertTrue(waitFor(() -> watcher.count("bot_one: one says hi") >= 2 && watcher.count("bot_two: two says hi") >= 2, 10000));

        run(BotController.getInstance()::stopAllBots);
        // After the stop, a 1.5 s pause lets any post already in flight arrive. The count taken
        // then must not change over another 1.5 s, which is longer than either trigger's delay, so
        // a trigger still running would have posted.
        Thread.sleep(1500);
        long posts = watcher.count("bot_one: ") + watcher.count("bot_two: ");
        Thread.sleep(1500);
        assertEquals(posts, watcher.count("bot_one: ") + watcher.count("bot_two: "));
        // Stopping ends posting but leaves the bots connected.
        assertTrue(two.isConnected());
    }

    @Test
    public void keywordIsAnsweredOncePerCooldown() throws Exception
    {
        // The arguments are keywords, cooldown, exact match and ignore capitalization, matching
        // how the getters pair them in KeywordTriggerPropertiesTest. Here bot_one answers "hello"
        // in any case, with a 60 s cooldown.
        one.getConfig().setTrigger(new KeywordTrigger(new ArrayList<String>(List.of("hello")), 60000, false, true));
        // The global trigger needs the whole message to be "never", with case kept, so bot_two,
        // which runs it, must stay silent.
        BotConfig.setGlobalTrigger(new KeywordTrigger(new ArrayList<String>(List.of("never")), 0, true, false));
        run(BotController.getInstance()::startAllBots);

        watcher.sendMessage(CHANNEL, "HELLO bots");
        // "HELLO bots" matches because capitalization is ignored and the keyword only has to
        // appear somewhere in the message.
        assertTrue(waitFor(() -> watcher.count("bot_one: one says hi") == 1, 5000));
        watcher.sendMessage(CHANNEL, "hello again");
        // The second "hello" falls inside the 60 s cooldown, so after 2.5 s bot_one must still
        // have posted only once.
        Thread.sleep(2500);
        assertEquals(1, watcher.count("bot_one: "));
        assertEquals(0, watcher.count("bot_two: "));
    }

    @Test
    public void failedConnectIsLoggedAndButtonsComeBack() throws Exception
    {
        // The reserved .invalid domain never resolves, so every connect fails.
        botManager.setHost("no-such-host.invalid");
        run(BotController.getInstance()::connectAllBots);

        // A failure is logged in the form [Bot]<username>: can't connect to <host>:<port>.
        assertTrue(logText().contains("[Bot]bot_one: can't connect to no-such-host.invalid:6667"));
        assertFalse(one.isConnected());
        // Every button in the frame must be enabled again, which shows that the failed job still
        // gave the controls back.
        for (JButton button : find(GUI.getInstance().getFrame(), JButton.class))
        {
            assertTrue(button.isEnabled());
        }
    }
}

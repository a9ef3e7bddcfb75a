/*
 * Checks trigger rules without a network. The test bot overrides post to add to a counter, and
 * each trigger is started on it and fed chat lines by hand through onMessage. Each start call
 * returns a separate running trigger, so message counts and cooldowns live in that copy and not in
 * the configured trigger.
 */
package bot.trigger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bot.Bot;
import bot.BotConfig;

import java.util.List;

import org.junit.Test;

/**
 * The rules of the message-driven triggers and of the random range, run on a bot that counts its
 * posts instead of sending them.
 */
public class TriggerTest
{
    /**
     * Shared by all the checks in one test, so the keyword test sets it back to 0 between cases.
     */
    private int posts;

    private Bot bot = new Bot(new BotConfig("counter", "oauth:x"))
    {
        public void post()
        {
            posts++;
        }
    };

    /**
     * Starts the trigger, feeds the lines in order and returns the running total. That total
     * includes posts from earlier calls unless posts is reset first.
     */
    private int postsFor(Trigger trigger, String... messages)
    {
        Trigger running = trigger.start(bot);
        for (String message : messages)
        {
            running.onMessage(message);
        }
        return posts;
    }

    @Test
    public void keywordMatchesByContainsExactAndCapitalization()
    {
        // Contains match with case kept: "lolwut" and "haha lol" count, and "that was LOL" does
        // not.
        assertEquals(2, postsFor(new KeywordTrigger(List.of("lol"), 0, false, false), "that was LOL", "lolwut", "haha lol"));
        posts = 0;
        // Capitalization is ignored, so "that was LOL" and "lolwut" count.
        assertEquals(2, postsFor(new KeywordTrigger(List.of("lol"), 0, false, true), "that was LOL", "nothing", "lolwut"));
        posts = 0;
        // Exact match needs the whole message to equal a keyword, ignoring case, so only "LOL"
        // counts; "lol!" and "hue hue" don't.
        assertEquals(1, postsFor(new KeywordTrigger(List.of("hue", "lol"), 0, true, true), "LOL", "lol!", "hue hue"));
    }

    @Test
    public void keywordWaitsForCooldown() throws Exception
    {
        Trigger running = new KeywordTrigger(List.of("hi"), 300, false, false).start(bot);
        running.onMessage("hi");
        running.onMessage("hi");
        // The second "hi" falls inside the 300 ms cooldown. After 400 ms the cooldown has passed,
        // so the third "hi" posts.
        assertEquals(1, posts);
        Thread.sleep(400);
        running.onMessage("hi");
        assertEquals(2, posts);
    }

    @Test
    public void messageTriggerPostsAfterEveryCountMessages()
    {
        // Seven messages with a count of 3 post after the third and the sixth, giving 2.
        assertEquals(2, postsFor(new MessageTrigger(3), "a", "b", "c", "d", "e", "f", "g"));
    }

    @Test
    public void bothRunningCopiesOfOneTriggerCountApart()
    {
        MessageTrigger shared = new MessageTrigger(2);
        Trigger first = shared.start(bot);
        Trigger second = shared.start(bot);
        first.onMessage("a");
        second.onMessage("b");
        // Each copy has seen only one of the two messages it needs, so neither one posts.
        assertEquals(0, posts);
    }

    @Test
    public void rangeDelayStaysWithinBoundsGivenEitherWay()
    {
        // Bounds given low-to-high and high-to-low must give the same range, inclusive at both
        // ends. 1000 draws over 11 values make hitting both 100 and 110 all but certain.
        for (TimedRangeTrigger trigger : List.of(new TimedRangeTrigger(100, 110), new TimedRangeTrigger(110, 100)))
        {
            boolean low = false;
            boolean high = false;
            for (int i = 0; i < 1000; i++)
            {
                long delay = trigger.nextDelay();
                assertTrue(delay >= 100 && delay <= 110);
                low |= delay == 100;
                high |= delay == 110;
            }
            assertTrue(low && high);
        }
    }
}

/*
 * Feeds a KeywordTrigger into KeywordTriggerProperties and reads back the trigger it builds. The
 * test checks that the keywords, the 5000 ms cooldown and both flags survive. The flags are set to
 * true and false so that mixing up the two would fail.
 */
package gui.properties.trigger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import bot.trigger.KeywordTrigger;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class KeywordTriggerPropertiesTest
{
    @Test
    public void panelKeepsEveryFieldOfTheTrigger()
    {
        KeywordTriggerProperties properties = new KeywordTriggerProperties();
        properties.applyTrigger(new KeywordTrigger(new ArrayList<String>(List.of("gg", "wp")), 5000, true, false));

        KeywordTrigger trigger = (KeywordTrigger) properties.getTrigger();
        assertEquals(List.of("gg", "wp"), trigger.getKeywords());
        assertEquals(5000, trigger.getCooldownMillis());
        assertTrue(trigger.isExactKeyword());
        assertFalse(trigger.isIgnoreCapitalization());
    }
}

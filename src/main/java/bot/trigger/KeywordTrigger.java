package bot.trigger;

import java.util.List;

/**
 * Posts when a chat message from another user holds one of the keywords, at most once per
 * cooldown. With exactKeyword the message must be the keyword itself.
 */
public class KeywordTrigger extends Trigger 
{
    private static final long serialVersionUID = 1L;
    
    private List<String> keywords;
    
    private long cooldownMillis;
    
    private boolean exactKeyword;
    
    private boolean ignoreCapitalization;
    
    private transient long lastPost;
    
    public KeywordTrigger(List<String> keywords, long cooldownMillis, boolean exactKeyword, boolean ignoreCapitalization)
    {
        this.keywords = keywords;
        this.cooldownMillis = cooldownMillis;
        this.exactKeyword = exactKeyword;
        this.ignoreCapitalization = ignoreCapitalization;
    }
    
    public synchronized void onMessage(String message)
    {
        long now = System.currentTimeMillis();
        if (matches(message) && now - lastPost >= cooldownMillis)
        {
            lastPost = now;
            fire();
        }
    }
    
    boolean matches(String message)
    {
        for (String keyword : keywords)
        {
            String text = ignoreCapitalization ? message.toLowerCase() : message;
            String word = ignoreCapitalization ? keyword.toLowerCase() : keyword;
            if (exactKeyword ? text.equals(word) : text.contains(word))
            {
                return(true);
            }
        }
        return(false);
    }
    
    public List<String> getKeywords()
    {
        return(keywords);
    }
    
    public long getCooldownMillis()
    {
        return(cooldownMillis);
    }
    
    public boolean isExactKeyword()
    {
        return(exactKeyword);
    }
    
    public boolean isIgnoreCapitalization()
    {
        return(ignoreCapitalization);
    }
}

package bot.save;

import bot.BotConfig;

import java.io.Serializable;
import java.util.List;

/**
 * The saved accounts and the deleted accounts, with their messages and triggers.
 */
public class SaveFile implements Serializable 
{
    private static final long serialVersionUID = 1L;
    
    private List<BotConfig> configs;
    
    private List<BotConfig> deletedConfigs;
    
    public SaveFile(List<BotConfig> configs, List<BotConfig> deletedConfigs)
    {
        this.configs = configs;
        this.deletedConfigs = deletedConfigs;
    }
    
    public List<BotConfig> getConfigs()
    {
        return(configs);
    }
    
    public List<BotConfig> getDeletedConfigs()
    {
        return(deletedConfigs);
    }
}

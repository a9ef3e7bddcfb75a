package bot.save;

import bot.BotConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

import log.Log;

/**
 * Singleton that writes the accounts to the file at its path and reads them back.
 */
public class SaveLoadManager 
{
    private static SaveLoadManager instance = new SaveLoadManager();
    
    public static SaveLoadManager getInstance()
    {
        return(instance);
    }
    
    private static Log log = Log.getInstance();
    
    private File path = new File("accounts.sav").getAbsoluteFile();
    
    private SaveLoadManager()
    {
        
    }
    
    public void save(List<BotConfig> configs, List<BotConfig> deletedConfigs)
    {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(path)))
        {
            out.writeObject(new SaveFile(configs, deletedConfigs));
            log.println("[Save]Saved " + configs.size() + " accounts to " + path);
        }
        catch (Exception e)
        {
            log.println("[WARNING]SaveLoadManager: can't save to " + path + " (" + e + ")");
        }
    }
    
    /**
     * Returns null, and logs why, when the file can't be read as a save file.
     */
    public SaveFile load()
    {
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(path)))
        {
            SaveFile saveFile = (SaveFile)in.readObject();
            log.println("[Load]Loaded " + saveFile.getConfigs().size() + " accounts from " + path);
            return(saveFile);
        }
        catch (Exception e)
        {
            log.println("[WARNING]SaveLoadManager: " + path + " is not a save file (" + e + ")");
            return(null);
        }
    }
    
    public File getPath()
    {
        return(path);
    }
    
    public void setPath(File path)
    {
        this.path = path;
    }
}

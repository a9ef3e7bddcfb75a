package bot;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import log.Log;

/**
 * The accounts the program starts with, read from accounts.txt in the working directory, one a
 * line: "username password message;message;...".
 */
public class BotAccountsDB 
{
    public static List<BotConfig> getConfigs()
    {
        List<BotConfig> configs = new ArrayList<BotConfig>();
        try
        {
            for (String line : Files.readAllLines(Paths.get("accounts.txt")))
            {
                String[] parts = line.trim().split("\\s+", 3);
                if (parts.length < 2)
                {
                    continue;
                }
                BotConfig config = new BotConfig(parts[0], parts[1]);
                if (parts.length == 3)
                {
                    config.setMessages(new ArrayList<String>(Arrays.asList(parts[2].split(";"))));
                }
                configs.add(config);
            }
        }
        catch (IOException e)
        {
            Log.getInstance().println("[WARNING]BotAccountsDB: accounts.txt can't be read, no accounts loaded");
        }
        return(configs);
    }
}

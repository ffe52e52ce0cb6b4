package main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Separate plugin class that serves /motd from its own config.
 */
public class motd extends JavaPlugin {
	@Override
	/**
	 * Executed on startup
	 */
    public void onEnable() {
		getLogger().info("[BEss] Enabled MOTD!");
		getLogger().info("Don't forget to change the motd in the config!");
        registerConfig();
    }
     
    @Override
    /**
     * Executed when the plugin is disabled
     */
    public void onDisable() {
		getLogger().info("[BEss] Disabled MOTD!");
    }
    /**
     * Checks for command, when motd is executed sends the sender the MOTD message from the configuration for the plugin.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String Label, String[] args){
        // Only players can use this command
        if (!(sender instanceof Player)){
        	return false;
        }
        Player player = (Player) sender;
        if (cmd.getName().equalsIgnoreCase("motd") && sender instanceof Player){
        	if (player.hasPermission("bessentials.motd")){
        		// {player} is replaced before & codes are translated, so "&aHi {player}" becomes
        		// green "Hi " plus the sender's name.
        		sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("MOTD-message").replace("{player}", player.getName())));
        		return true;
        }
    }
		// Any other command, or a sender lacking the permission, returns false and gets the usage
		// text.
		return false;
    
}
    /**
     * Method to register the configuration - populates config on first run/no config
     */
private void registerConfig() {
    saveDefaultConfig();
}
}

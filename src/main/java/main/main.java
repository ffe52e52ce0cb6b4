/*
 * Runs a player's /heal, /reportbug, /gmc, /gms, /gma or /gmsp after checking a bessentials
 * permission node, and answers with text read from config.yml. onEnable writes the bundled config
 * once, and onCommand reads it again for each reply. Each command either acts and returns true, or
 * falls through to one shared permission check at the end and returns false. That false makes the
 * server add the command's usage text after any denial message.
 */
package main;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin class for the heal, reportbug and gamemode commands; most replies are read from config
 * keys and may use & colour codes.
 */
public class main extends JavaPlugin {
 
    @Override
    public void onEnable() {
		getLogger().info("[BlueEssentials] Loaded configuration!");
        // Writes config.yml before any command can run, so the keys that replies read are on disk
        // and can be edited.
        registerConfig();
    }
     
    @Override
    public void onDisable() {
		getLogger().info("[BlueEssentials] Unloaded configuration!");
    }
      
    /**
     * /heal returns true whether or not the player had the permission. The other commands return
     * true only when their permission check passes.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String Label, String[] args){
        // Only players can use these commands
        if (!(sender instanceof Player)){
        	// Returning false for a non-player sender makes Bukkit print the command's usage text.
        	return false;
        }
        // The instanceof test above guarantees this cast succeeds.
        Player player = (Player) sender;
        // Command names match case-insensitively, so /HEAL and /heal both land here.
        if(cmd.getName().equalsIgnoreCase("heal")){
        	if (player.hasPermission("bessentials.heal")){
              // 20 is full health at the default maximum of 20 and a full hunger bar; setHealth
              // throws if 20 exceeds the player's maximum health.
              player.setHealth(20);
              player.setFoodLevel(20);
              sender.sendMessage(ChatColor.GREEN + "Healed player!");
            }
            if(!player.hasPermission("bessentials.heal")){
              // Colour codes written with & in the config, as in '&4Nope', become section-sign
              // codes before sending.
              sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("No-Permissions")));
            }
        // Returning true here, even for a denied player, keeps the usage text from following the
        // denial.
        return true;
        }
        else if(cmd.getName().equalsIgnoreCase("reportbug")){
        	if (sender instanceof Player){
        		// Without bessentials.bugs, /reportbug drops to the shared check at the end of the
        		// method.
        		if (player.hasPermission("bessentials.bugs")){
        		    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Reportbug")));
        		    return true;
        		}
            }
              }
          
        else if (cmd.getName().equalsIgnoreCase("GMC") && sender instanceof Player){
        	// The four game mode commands share one permission node and differ only in the mode
        	// set and the config key read.
        	if (player.hasPermission("bessentials.gamemode")){
        		player.setGameMode(GameMode.CREATIVE);
        		sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Creative-gamemode")));
        		return true;
        }
        }
        else if (cmd.getName().equalsIgnoreCase("GMS") && sender instanceof Player){
        	if (player.hasPermission("bessentials.gamemode")){
        		player.setGameMode(GameMode.SURVIVAL);
        		sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Survival-gamemode")));
        		return true;
        	}
        }
        else if (cmd.getName().equalsIgnoreCase("GMA") && sender instanceof Player){
        	if (player.hasPermission("bessentials.gamemode")){
        		player.setGameMode(GameMode.ADVENTURE);
        		sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Adventure-gamemode")));
        		return true;
        }
        }
        else if (cmd.getName().equalsIgnoreCase("gmsp") && sender instanceof Player){
        	if (player.hasPermission("bessentials.gamemode")){
        		player.setGameMode(GameMode.SPECTATOR);
        		sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Spectator-gamemode")));
        		return true;
        }
        }
        // Any command that did not return earlier ends here, and this message depends only on the
        // gamemode permission.
        if(!player.hasPermission("bessentials.gamemode")){
           sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("No-Permissions")));
      }
        
		// For example, if Alex lacks bessentials.gamemode and runs /gmc, the check above sends the
		// No-Permissions text, and this false makes the server also send "/gmc", giving two
		// replies.
		return false;
       }
    /**
     * saveDefaultConfig writes the bundled config.yml only when none exists, so edited files are
     * kept.
     */
    private void registerConfig() {
        saveDefaultConfig();
    }
}

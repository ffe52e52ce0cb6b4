package org.bukkit;

import java.io.*;
import java.net.*;
import java.util.*;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for a Minecraft server: loads the plugins named as arguments and runs console lines as commands. */
public class Server {
	public static void main(String[] args) throws Exception {
		List<JavaPlugin> plugins = new ArrayList<>();
		Map<String, JavaPlugin> owners = new HashMap<>();
		Map<String, String> usages = new HashMap<>();
		for (String arg : args) {
			File file = new File(arg).getAbsoluteFile();
			var loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, Server.class.getClassLoader());
			Map<String, Object> yml = new Yaml().load(loader.findResource("plugin.yml").openStream());
			var plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getConstructor().newInstance();
			plugin.name = (String) yml.get("name");
			plugin.dataFolder = new File(file.getParentFile(), plugin.name).toPath();
			plugin.defaults = loader.findResource("config.yml");
			plugins.add(plugin);
			((Map<String, Map<String, String>>) yml.get("commands")).forEach((name, command) -> {
				// Aliases in plugin.yml are ignored here, unlike Bukkit, which registers them as
				// extra labels.
				owners.put(name.toLowerCase(), plugin);
				usages.put(name.toLowerCase(), command.get("usage"));
			});
			Player.permissions.putAll((Map) yml.getOrDefault("permissions", Map.of()));
			plugin.onEnable();
		}
		var in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			int slash = line.indexOf('/');
			String[] who = line.substring(0, slash).trim().split(" "), words = line.substring(slash + 1).split(" ");
			String label = words[0].toLowerCase();
			CommandSender sender = who[0].isEmpty() ? System.out::println : new Player(who[who.length - 1], who.length > 1);
			// The Command passed below returns the label as typed (for example "GMS") from
			// getName, unlike Bukkit, which returns the name declared in plugin.yml.
			if (!owners.containsKey(label))
				System.out.println("Unknown command: " + words[0]);
			else if (!owners.get(label).onCommand(sender, () -> words[0], words[0], Arrays.copyOfRange(words, 1, words.length)))
				sender.sendMessage(usages.get(label).replace("<command>", words[0]));
		}
		for (JavaPlugin plugin : plugins)
			plugin.onDisable();
	}
}

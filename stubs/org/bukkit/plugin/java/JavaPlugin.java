package org.bukkit.plugin.java;

import java.io.*;
import java.net.URL;
import java.nio.file.*;
import java.util.logging.Logger;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for the Bukkit API's plugin base class; the server sets its name, data folder and bundled config. */
public class JavaPlugin {
	public String name;
	public Path dataFolder;
	public URL defaults;

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	public Logger getLogger() {
		return Logger.getLogger(name);
	}

	public void saveDefaultConfig() {
		try {
			Path file = Files.createDirectories(dataFolder).resolve("config.yml");
			if (Files.notExists(file))
				Files.copy(defaults.openStream(), file);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public FileConfiguration getConfig() {
		try {
			// Reads the file on every call, unlike Bukkit, which caches the config until
			// reloadConfig.
			return new FileConfiguration(new Yaml().load(Files.readString(dataFolder.resolve("config.yml"))));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}

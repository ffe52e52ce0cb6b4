package org.bukkit.configuration.file;

import java.util.Map;
import java.util.Objects;

/** Stand-in for the Bukkit API: a plugin's loaded config.yml. */
public class FileConfiguration {
	final Map<String, Object> values;

	public FileConfiguration(Map<String, Object> values) {
		this.values = values;
	}

	public String getString(String path) {
		// A missing key gives null here, whereas Bukkit falls back to the bundled config.yml
		// defaults.
		return Objects.toString(values.get(path), null);
	}
}

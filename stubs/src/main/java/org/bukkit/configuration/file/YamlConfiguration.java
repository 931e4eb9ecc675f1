// Stand-in for the Spigot 1.10 server API: loads a configuration from a YAML file or reader.
package org.bukkit.configuration.file;

import java.io.File;
import java.util.logging.Level;

import org.bukkit.Bukkit;

public class YamlConfiguration extends FileConfiguration {

	/** A missing or empty file gives an empty configuration; an unreadable one is logged and also gives one. */
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try {
			config.load(file);
		} catch (Exception e) {
			Bukkit.getLogger().log(Level.SEVERE, "Cannot load " + file + ": " + e);
		}
		return config;
	}

}

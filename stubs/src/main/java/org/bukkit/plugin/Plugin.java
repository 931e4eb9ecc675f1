// Stand-in for the Spigot 1.10 server API: what the server knows of a loaded plugin.
package org.bukkit.plugin;

import java.io.File;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;

public interface Plugin {

	String getName();

	File getDataFolder();

	FileConfiguration getConfig();

	Logger getLogger();

	Server getServer();

	PluginDescriptionFile getDescription();

	boolean isEnabled();

	PluginLoader getPluginLoader();

	void onEnable();

	void onDisable();
}

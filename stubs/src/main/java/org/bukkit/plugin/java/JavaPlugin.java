// Stand-in for the Spigot 1.10 server API: base class of a plugin: its description, data folder, config.yml, logger and commands.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginLoader;

public abstract class JavaPlugin implements Plugin {

	private Server server;
	private PluginLoader loader;
	private PluginDescriptionFile description;
	private File dataFolder;
	private File file;
	private ClassLoader classLoader;
	private Logger logger;
	private FileConfiguration config;

	/** Called once by the plugin loader, before the plugin is enabled. */
	public final void init(Server server, PluginLoader loader, PluginDescriptionFile description, File dataFolder, File file, ClassLoader classLoader) {
		this.server = server;
		this.loader = loader;
		this.description = description;
		this.dataFolder = dataFolder;
		this.file = file;
		this.classLoader = classLoader;
		// A child of the server's logger, which prints "[Name] LEVEL: text" and the first lines of a stack trace.
		this.logger = new Logger(description.getName(), null) {
		};
		logger.setParent(server.getLogger());
	}

	@Override
	public final String getName() {
		return description.getName();
	}

	@Override
	public final Server getServer() {
		return server;
	}

	public final PluginLoader getPluginLoader() {
		return loader;
	}

	public final PluginDescriptionFile getDescription() {
		return description;
	}

	public final File getDataFolder() {
		return dataFolder;
	}

	protected final File getFile() {
		return file;
	}

	@Override
	public final Logger getLogger() {
		return logger;
	}

	@Override
	public final boolean isEnabled() {
		return server.getPluginManager().isPluginEnabled(this);
	}

	/** The command of this plugin registered from plugin.yml under that name or alias, else null. */
	public PluginCommand getCommand(String name) {
		PluginCommand command = server.getPluginCommand(name);
		return command != null && command.getPlugin() == this ? command : null;
	}

	/** Copies config.yml from the plugin's resources into the data folder unless it is there. */
	public void saveDefaultConfig() {
		File target = new File(dataFolder, "config.yml");
		if (target.exists())
			return;
		dataFolder.mkdirs();
		try (InputStream in = classLoader.getResourceAsStream("config.yml")) {
			Files.copy(in, target.toPath());
		} catch (IOException e) {
			logger.log(Level.SEVERE, "Could not save config.yml to " + target + ": " + e, e);
		}
	}

	public FileConfiguration getConfig() {
		if (config == null)
			config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
		return config;
	}
}

// Stand-in for the Spigot 1.10 server API: the server (one flat world, online players, console, commands, plugins, scheduler, scoreboards).
package org.bukkit;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public class Server {

	private final PrintStream out;
	private final List<World> worlds = Collections.singletonList(new World("world"));
	private final Map<String, Player> players = Collections.synchronizedMap(new LinkedHashMap<String, Player>());
	private final Map<String, PluginCommand> commands = new LinkedHashMap<>();
	private final Logger logger = new Logger("Server", null) {
	};
	private final PluginManager pluginManager;
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final ScoreboardManager scoreboardManager = new ScoreboardManager();
	private final ConsoleCommandSender console = message -> {
		for (String line : message.split("\n"))
			print("[console] " + line);
	};

	public Server(PrintStream out) {
		this.out = out;
		logger.setUseParentHandlers(false);
		// Records of child loggers (a plugin's) reach this handler with their own logger name.
		logger.addHandler(new Handler() {
			public void publish(LogRecord record) {
				print("[" + record.getLoggerName() + "] " + record.getLevel() + ": " + new SimpleFormatter().formatMessage(record));
				if (record.getThrown() != null) {
					print("  " + record.getThrown());
					StackTraceElement[] trace = record.getThrown().getStackTrace();
					for (int i = 0; i < Math.min(5, trace.length); i++)
						print("    at " + trace[i]);
				}
			}

			public void flush() {
			}

			public void close() {
			}
		});
		pluginManager = new PluginManager(this);
	}

	/** Prints one line of what players see, colour codes stripped. */
	public synchronized void print(String line) {
		out.println(ChatColor.stripColor(line));
	}

	public void addPlayer(Player player) {
		players.put(player.getName(), player);
	}

	public void removePlayer(Player player) {
		players.remove(player.getName());
		player.getWorld().getEntities().remove(player);
	}

	public Collection<? extends Player> getOnlinePlayers() {
		synchronized (players) {
			return new ArrayList<>(players.values());
		}
	}

	/**
	 * Spigot falls back to a name-prefix match when no exact name fits; this stub returns only a
	 * case-insensitive exact match, else null.
	 */
	public Player getPlayer(String name) {
		for (Player player : getOnlinePlayers())
			if (player.getName().equalsIgnoreCase(name))
				return player;
		return null;
	}

	/** Sends the message to every online player and to the console; returns the number of players. */
	public int broadcastMessage(String message) {
		Collection<? extends Player> online = getOnlinePlayers();
		for (Player player : online)
			player.sendMessage(message);
		console.sendMessage(message);
		return online.size();
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public ScoreboardManager getScoreboardManager() {
		return scoreboardManager;
	}

	public List<World> getWorlds() {
		return worlds;
	}

	public World getWorld(String name) {
		for (World world : worlds)
			if (world.getName().equals(name))
				return world;
		return null;
	}

	/** Refuses a title longer than 32 characters, as the server does. */
	public Inventory createInventory(InventoryHolder holder, int size, String title) {
		return createInventory(holder, InventoryType.CHEST, size, title);
	}

	public Inventory createInventory(InventoryHolder holder, InventoryType type, String title) {
		// Bukkit sizes by the type's default size (5 for HOPPER, for example); this stub gives 3
		// to ANVIL, 36 to PLAYER and 27 to every other type.
		return createInventory(holder, type, type == InventoryType.ANVIL ? 3 : type == InventoryType.PLAYER ? 36 : 27, title);
	}

	private Inventory createInventory(InventoryHolder holder, InventoryType type, int size, String title) {
		if (title.length() > 32)
			throw new IllegalArgumentException("Title must be no longer than 32 characters");
		return new Inventory(holder, type, size, title);
	}

	public Logger getLogger() {
		return logger;
	}

	public synchronized void registerCommand(PluginCommand command) {
		commands.put(command.getName().toLowerCase(), command);
	}

	/** The command registered under this name or alias (any case), or null. */
	public synchronized PluginCommand getPluginCommand(String nameOrAlias) {
		for (PluginCommand command : commands.values()) {
			if (command.getName().equalsIgnoreCase(nameOrAlias))
				return command;
			for (String alias : command.getAliases())
				if (alias.equalsIgnoreCase(nameOrAlias))
					return command;
		}
		return null;
	}

	/** Runs a command line (without its leading "/") as the sender. */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split(" +");
		PluginCommand command = getPluginCommand(words[0]);
		if (command == null || !command.getPlugin().isEnabled()) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}
}

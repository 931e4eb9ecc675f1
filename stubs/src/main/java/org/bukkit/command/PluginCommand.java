// Stand-in for the Spigot 1.10 server API: a command declared in plugin.yml, run by its plugin's executor.
package org.bukkit.command;

import org.bukkit.plugin.Plugin;

public class PluginCommand extends Command {

	private final Plugin owningPlugin;
	private CommandExecutor executor;

	public PluginCommand(String name, Plugin owner) {
		super(name);
		this.owningPlugin = owner;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public Plugin getPlugin() {
		return owningPlugin;
	}

	/** Runs the executor, if one is set; when it reports failure the sender gets the default usage, "/" and the name. */
	public boolean execute(CommandSender sender, String label, String[] args) {
		boolean success = executor != null && executor.onCommand(sender, this, label, args);
		if (!success)
			sender.sendMessage("/" + getName());
		return success;
	}
}

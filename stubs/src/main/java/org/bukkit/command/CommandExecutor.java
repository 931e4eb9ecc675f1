// Stand-in for the Spigot 1.10 server API: runs a command; false makes the server send the usage.
package org.bukkit.command;

public interface CommandExecutor {

	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}

// Stand-in for the Spigot 1.10 server API: who runs a command (a player or the console).
package org.bukkit.command;

public interface CommandSender {

	void sendMessage(String message);
}

// Stand-in for the Spigot 1.10 server API: a command with its name, aliases and usage.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public class Command {

	private final String name;
	private List<String> aliases = new ArrayList<>();
	private String usage = "";

	protected Command(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public List<String> getAliases() {
		return aliases;
	}

	public Command setAliases(List<String> aliases) {
		this.aliases = new ArrayList<>(aliases);
		return this;
	}

	public String getUsage() {
		return usage;
	}

	public Command setUsage(String usage) {
		this.usage = usage == null ? "" : usage;
		return this;
	}
}

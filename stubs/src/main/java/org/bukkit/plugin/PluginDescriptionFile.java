// Stand-in for the Spigot 1.10 server API: the contents of a plugin's plugin.yml.
package org.bukkit.plugin;

import java.util.LinkedHashMap;
import java.util.Map;

public class PluginDescriptionFile {

	private final String name;
	private final String version;
	private final String main;
	private final Map<String, Map<String, Object>> commands = new LinkedHashMap<>();

	@SuppressWarnings("unchecked")
	public PluginDescriptionFile(Map<?, ?> yaml) {
		// A missing key gives the text "null" here, while the server refuses a plugin.yml without
		// name, version or main.
		this.name = String.valueOf(yaml.get("name"));
		this.version = String.valueOf(yaml.get("version"));
		this.main = String.valueOf(yaml.get("main"));
		Object cmds = yaml.get("commands");
		if (cmds instanceof Map) {
			for (Map.Entry<?, ?> entry : ((Map<?, ?>) cmds).entrySet()) {
				Object value = entry.getValue();
				commands.put(String.valueOf(entry.getKey()), value instanceof Map ? (Map<String, Object>) value : new LinkedHashMap<>());
			}
		}
	}

	public String getName() {
		return name;
	}

	public String getVersion() {
		return version;
	}

	public String getMain() {
		return main;
	}

	public Map<String, Map<String, Object>> getCommands() {
		return commands;
	}
}

// Stand-in for the Spigot 1.10 server API: a metadata value that never changes.
package org.bukkit.metadata;

import org.bukkit.plugin.Plugin;

public class FixedMetadataValue implements MetadataValue {

	private final Plugin owningPlugin;
	private final Object value;

	public FixedMetadataValue(Plugin owningPlugin, Object value) {
		this.owningPlugin = owningPlugin;
		this.value = value;
	}

	public Object value() {
		return value;
	}

	public boolean asBoolean() {
		return value instanceof Boolean ? (Boolean) value : value != null;
	}

	public Plugin getOwningPlugin() {
		return owningPlugin;
	}
}

// Stand-in for the Spigot 1.10 server API: a metadata value that never changes; only its owner is read here.
package org.bukkit.metadata;

import org.bukkit.plugin.Plugin;

public class FixedMetadataValue implements MetadataValue {

	private final Plugin owningPlugin;

	public FixedMetadataValue(Plugin owningPlugin, Object value) {
		this.owningPlugin = owningPlugin;
	}

	public Plugin getOwningPlugin() {
		return owningPlugin;
	}
}

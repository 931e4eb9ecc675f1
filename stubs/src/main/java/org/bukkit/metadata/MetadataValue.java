// Stand-in for the Spigot 1.10 server API: a metadata value owned by a plugin.
package org.bukkit.metadata;

import org.bukkit.plugin.Plugin;

public interface MetadataValue {

	Plugin getOwningPlugin();
}

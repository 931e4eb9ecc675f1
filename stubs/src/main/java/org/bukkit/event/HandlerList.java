// Stand-in for the Spigot 1.10 server API: the handler list each event class declares; listeners are kept by the plugin manager.
package org.bukkit.event;

import org.bukkit.Bukkit;

public class HandlerList {

	/** Removes the listener from every event. */
	public static void unregisterAll(Listener listener) {
		if (Bukkit.getServer() != null)
			Bukkit.getServer().getPluginManager().unregisterEvents(listener);
	}
}

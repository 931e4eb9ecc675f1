// Stand-in for the Spigot 1.10 server API: order in which handlers run, NORMAL first.
package org.bukkit.event;

public enum EventPriority {
	NORMAL, HIGH, HIGHEST, MONITOR
}

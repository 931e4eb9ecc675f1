// Stand-in for the Spigot 1.10 server API: marks a class whose @EventHandler methods receive events.
package org.bukkit.event;

public interface Listener {
}

// Stand-in for the Spigot 1.10 server API: the kind of click made in an inventory.
package org.bukkit.event.inventory;

public enum ClickType {
	LEFT, SHIFT_LEFT, RIGHT
}

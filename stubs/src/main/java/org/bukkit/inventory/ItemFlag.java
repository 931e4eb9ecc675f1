// Stand-in for the Spigot 1.10 server API: parts of an item's tooltip that can be hidden.
package org.bukkit.inventory;

public enum ItemFlag {
	HIDE_ENCHANTS
}

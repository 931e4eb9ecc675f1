// Stand-in for the Spigot 1.10 server API: the kind of an inventory.
package org.bukkit.event.inventory;

public enum InventoryType {
	CHEST, PLAYER, ANVIL
}

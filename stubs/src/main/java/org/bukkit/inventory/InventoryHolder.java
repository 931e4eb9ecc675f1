// Stand-in for the Spigot 1.10 server API: what owns an inventory.
package org.bukkit.inventory;

public interface InventoryHolder {
}

// Stand-in for the Spigot 1.10 server API: kinds of entity.
package org.bukkit.entity;

public enum EntityType {
	PLAYER, ARROW, ARMOR_STAND, FIREWORK, DROPPED_ITEM
}

// Stand-in for the Spigot 1.10 server API: skull kinds (the durability of a SKULL_ITEM).
package org.bukkit;

public enum SkullType {
	SKELETON, WITHER, ZOMBIE, PLAYER
}

// Stand-in for the Spigot 1.10 server API: how a player interacts with a block or the air.
package org.bukkit.event.block;

public enum Action {
	RIGHT_CLICK_BLOCK, RIGHT_CLICK_AIR
}

// Stand-in for the Spigot 1.10 server API: dye colours.
package org.bukkit;

public enum DyeColor {
	YELLOW
}

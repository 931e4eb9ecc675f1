// Stand-in for the Spigot 1.10 server API: particle kinds.
package org.bukkit;

public enum Particle {
	FLAME, SMOKE_LARGE, VILLAGER_HAPPY, FIREWORKS_SPARK
}

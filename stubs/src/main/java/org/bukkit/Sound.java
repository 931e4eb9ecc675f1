// Stand-in for the Spigot 1.10 server API: sounds.
package org.bukkit;

public enum Sound {
	ENTITY_VILLAGER_NO, ENTITY_VILLAGER_YES, ENTITY_GHAST_SHOOT, BLOCK_NOTE_SNARE, UI_BUTTON_CLICK
}

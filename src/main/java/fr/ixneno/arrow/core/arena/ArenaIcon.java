/*
 * Builds the menu item that stands for one arena: a single stained clay block tinted with the
 * colour of the arena's current game state, and lore lines from a state-specific message filled in
 * with that arena's data.
 */
package fr.ixneno.arrow.core.arena;

import fr.ixneno.arrow.core.handler.Messages;
import fr.ixneno.arrow.core.utils.ItemBuilder;

import org.bukkit.Material;

public class ArenaIcon {

	private Arena arena;

	public ArenaIcon(Arena arena) {
		this.arena = arena;
	}

	public ItemBuilder getItemBuilder() {
		return new ItemBuilder(Material.STAINED_CLAY, 1, arena.getGameState().getColor());
	}

	/**
	 * Each known state picks its own lore message, and any other state gets a lore with no message
	 * text.
	 */
	public String[] getItemLore() {
		switch (arena.getGameState()) {
		case WAITING:
			return Messages.INVENTORY_ARENA_ITEM_LORE_WAITING.getMessageSplitted(arena);
		case STARTING:
			return Messages.INVENTORY_ARENA_ITEM_LORE_STARTING.getMessageSplitted(arena);
		case INGAME:
			return Messages.INVENTORY_ARENA_ITEM_LORE_INGAME.getMessageSplitted(arena);
		case ENDING:
			return Messages.INVENTORY_ARENA_ITEM_LORE_ENDING.getMessageSplitted(arena);
		default:
			return "".split("\n");
		}
	}
}

/*
 * A menu built on GuiScreen. The constructor sizes it from the arena count, drawScreen places one
 * icon per arena at its list index, and onClick maps the clicked slot back to that same index.
 * Slot order therefore depends on Arena.getArenas() keeping its order between drawing and
 * clicking.
 */
package fr.ixneno.arrow.core.gui.arena;

import fr.ixneno.arrow.core.ArrowPlugin;
import fr.ixneno.arrow.core.arena.Arena;
import fr.ixneno.arrow.core.arena.ArenaIcon;
import fr.ixneno.arrow.core.exception.arena.ArenaAlreadyInEditModeException;
import fr.ixneno.arrow.core.gui.base.GuiScreen;
import fr.ixneno.arrow.core.handler.Messages;
import fr.ixneno.arrow.core.manager.SetupManager;
import fr.ixneno.arrow.core.utils.ItemBuilder;
import fr.ixneno.arrow.core.version.AAnvilGUI;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Lists the arenas, one item each from slot 0, with a close item in the last slot. A click on an
 * arena closes the list and applies the action to that arena.
 */
public class ArenaListGUI extends GuiScreen {

	public enum GuiAction {
		JOIN, DELETE, EDIT, TELEPORT, RENAME
	}

	private GuiAction action;

	public ArenaListGUI(ArrowPlugin plugin, Player player, GuiAction action) {
		// Rows are size / 9 + 1. With 8 arenas that gives 1 row of 9 slots, the last used for
		// closing; with 9 arenas it gives 2 rows. Nine times the row count always exceeds the
		// arena count, so the close slot never overlaps an arena.
		super(plugin, ChatColor.DARK_GRAY + "Arenas", Arena.getArenas().size() / 9 + 1, player, false);
		this.action = action;
	}

	@Override
	public void drawScreen() {
		for (int i = 0; i < Arena.getArenas().size(); i++) {
			final Arena arena = Arena.getArenas().get(i);
			final ArenaIcon icon = arena.getArenasIcon();
			setItem(icon.getItemBuilder().setName(Messages.INVENTORY_ARENA_ITEM_NAME.getMessage(arena)).setLore(icon.getItemLore()).toItemStack(), i);
		}
		setItem(new ItemBuilder(Material.BARRIER).setName(Messages.INVENTORY_CLOSE_ITEM_NAME.getMessage()).toItemStack(), getInventory().getSize() - 1);
	}

	@Override
	public void onOpen() {
	}

	@Override
	public void onClick(ItemStack item, InventoryClickEvent event) {
		// Cancelled first, so no item can be taken from the menu, whatever slot was clicked.
		event.setCancelled(true);
		final Player clicker = (Player) event.getWhoClicked();
		if (item == null) {
			return;
		}
		if (event.getSlot() == getInventory().getSize() - 1) {
			clicker.closeInventory();
			return;
		}
		// Slots between the last arena and the close item are empty; this also keeps get from
		// reading an index past the list.
		if (event.getSlot() >= Arena.getArenas().size()) {
			return;
		}
		final Arena arena = Arena.getArenas().get(event.getSlot());
		// The menu closes before the action runs, so an action that opens another view, such as
		// the anvil for RENAME, is not closed right after.
		clicker.closeInventory();
		switch (action) {
		case JOIN:
			arena.join(clicker);
			break;
		case TELEPORT:
			clicker.teleport(arena.getLobby());
			break;
		case EDIT:
			try {
				new SetupManager(plugin, clicker, arena);
			} catch (ArenaAlreadyInEditModeException e) {
				clicker.sendMessage(e.getMessage());
			}
			break;
		case DELETE:
			arena.delete(clicker, false);
			break;
		case RENAME:
			AAnvilGUI anvil = ArrowPlugin.getVersionManager().newAnvilGUI(clicker, plugin, new AAnvilGUI.AnvilClickEventHandler() {
				@Override
				public void onAnvilClick(String text) {
					arena.setDisplayName(text);
					arena.setRawName(text);
				}
			}, arena.getDisplayName());
			// newAnvilGUI reports its failure and returns null.
			if (anvil != null) {
				anvil.open();
			}
			break;
		}
	}
}

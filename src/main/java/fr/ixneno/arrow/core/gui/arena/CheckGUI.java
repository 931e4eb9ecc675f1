/*
 * A three-row yes/no menu: drawScreen places a YES item at slot 11 and a NO item at slot 15, and
 * onClick passes true or false to the Action given in the constructor.
 */
package fr.ixneno.arrow.core.gui.arena;

import fr.ixneno.arrow.core.ArrowPlugin;
import fr.ixneno.arrow.core.gui.base.GuiScreen;
import fr.ixneno.arrow.core.utils.ItemBuilder;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Yes/no menu: either answer closes it and hands the answer to the action.
 */
public class CheckGUI extends GuiScreen {

	public interface Action {
		void then(boolean validate);
	}

	/**
	 * 11 and 15 lie in the middle row (9 + 2 and 9 + 6), leaving two empty slots on each side.
	 */
	private static final int YES_SLOT = 11;
	private static final int NO_SLOT = 15;

	private Action action;

	public CheckGUI(ArrowPlugin plugin, Player player, String title, Action action) {
		super(plugin, title, 3, player, false);
		this.action = action;
	}

	@Override
	public void drawScreen() {
		setItem(new ItemBuilder(Material.STAINED_CLAY, 1, (byte) 5).setName(ChatColor.GREEN + "" + ChatColor.BOLD + "YES").toItemStack(), YES_SLOT);
		setItem(new ItemBuilder(Material.STAINED_CLAY, 1, (byte) 14).setName(ChatColor.RED + "" + ChatColor.BOLD + "NO").toItemStack(), NO_SLOT);
	}

	@Override
	public void onOpen() {
	}

	@Override
	public void onClick(ItemStack item, InventoryClickEvent event) {
		event.setCancelled(true);
		// Clicks on empty slots, or on any slot but the two answers, are swallowed without closing
		// the menu.
		if (item == null || (event.getSlot() != YES_SLOT && event.getSlot() != NO_SLOT)) {
			return;
		}
		// Closed before then runs, so an action that opens a new menu keeps it open.
		event.getWhoClicked().closeInventory();
		action.then(event.getSlot() == YES_SLOT);
	}
}

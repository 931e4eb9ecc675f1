package fr.ixneno.arrow.core.gui.base;

import fr.ixneno.arrow.core.ArrowPlugin;
import fr.ixneno.arrow.core.manager.GuiManager;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Base of the plugin's menus: one chest inventory of the given rows, drawn afresh each time it is
 * opened. The boolean parameters are passed false by every caller and change nothing.
 */
public abstract class GuiScreen {

	protected ArrowPlugin plugin;
	protected Player player;
	private Inventory inventory;

	public GuiScreen(ArrowPlugin plugin, String title, int rows, Player player, boolean flag) {
		this.plugin = plugin;
		this.player = player;
		// The server refuses a title longer than 32 characters.
		this.inventory = Bukkit.createInventory(null, rows * 9, title.length() > 32 ? title.substring(0, 32) : title);
	}

	public abstract void drawScreen();

	public abstract void onOpen();

	public abstract void onClick(ItemStack item, InventoryClickEvent event);

	public void setItem(ItemStack item, int slot) {
		inventory.setItem(slot, item);
	}

	public void open(boolean flag) {
		inventory.clear();
		drawScreen();
		player.openInventory(inventory);
		GuiManager.setOpenGui(player, this);
		onOpen();
	}

	public Inventory getInventory() {
		return inventory;
	}
}

package fr.ixneno.arrow.core.events.inventory;

import fr.ixneno.arrow.core.ArrowPlugin;
import fr.ixneno.arrow.core.events.EventListener;
import fr.ixneno.arrow.core.gui.base.GuiScreen;
import fr.ixneno.arrow.core.manager.GuiManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.inventory.InventoryClickEvent;

public class InventoryClick extends EventListener {

	public InventoryClick(ArrowPlugin plugin) {
		super(plugin);
	}

	/**
	 * Hands a click in the player's open menu to that menu; clicks in other inventories are left
	 * alone.
	 */
	@EventHandler
	public void onInventoryClick(InventoryClickEvent event) {
		if (!(event.getWhoClicked() instanceof Player)) {
			return;
		}
		GuiScreen screen = GuiManager.getOpenGui((Player) event.getWhoClicked());
		if (screen != null && screen.getInventory().equals(event.getClickedInventory())) {
			screen.onClick(event.getCurrentItem(), event);
		}
	}
}

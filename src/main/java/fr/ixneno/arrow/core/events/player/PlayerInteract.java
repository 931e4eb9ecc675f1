/*
 * Handles interactions while holding special items. A setup icon opens the setup GUI for a player
 * registered in setup, and is removed from anyone else's inventory. The premium particles item is
 * blocked with a notice. HIGHEST priority means its cancellation is decided after lower-priority
 * listeners have run.
 */
package fr.ixneno.arrow.core.events.player;

import fr.ixneno.arrow.core.ArrowPlugin;
import fr.ixneno.arrow.core.events.EventListener;
import fr.ixneno.arrow.core.manager.SetupManager;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class PlayerInteract extends EventListener {

	/**
	 * Constructor
	 * @param plugin
	 */
	public PlayerInteract(ArrowPlugin plugin) {

		super(plugin);

	}

	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPlayerInteract(PlayerInteractEvent event) {

		Player player = event.getPlayer();
		ItemStack item = event.getItem();

		if(item == null) {

			return;
		}

		if(item != null && event.getItem().hasItemMeta()) {
			
			if(SetupManager.isSimilarToIcons(event.getItem())) {

				if(!SetupManager.isPlayerRegistred(player)) {

					event.getPlayer().sendMessage(ChatColor.RED + "Sorry, but this item has expired.");
					// A player who is not registered in setup loses the stale icon from the
					// inventory rather than being able to open a GUI with it.
					player.getInventory().remove(event.getItem());

				} else {
					SetupManager setupManager = SetupManager.getSetupManager(player);
					setupManager.openGUI();

				}

				event.setCancelled(true);

			}
		}

		// The premium item is recognised only by its exact display name, colour codes included,
		// compared case-insensitively.
		if(item.hasItemMeta() && item.getItemMeta().hasDisplayName()
				&& item.getItemMeta().getDisplayName().equalsIgnoreCase("§cParticles §a(UltimateArrow premium)")) {

			event.setCancelled(true);
			player.sendMessage("§cYou can use the particles if you buy the §a§nUltimateArrow.");
			player.sendMessage("§aLink: §ehttps://store.example/premium/");

		}

	}

}

/*
 * Blocks item drops for players in an arena. For other players, a drop while registered in arena
 * setup ends the setup and removes the dropped item.
 */
package fr.ixneno.arrow.core.events.player;

import fr.ixneno.arrow.core.ArrowPlugin;
import fr.ixneno.arrow.core.arena.Arena;
import fr.ixneno.arrow.core.events.EventListener;
import fr.ixneno.arrow.core.manager.SetupManager;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerDropItemEvent;

public class PlayerDrop extends EventListener {

	/**
	 * Constructor
	 * @param plugin
	 */
	public PlayerDrop(ArrowPlugin plugin) {

		super(plugin);

	}

	@EventHandler
	public void on(PlayerDropItemEvent event) {

		Player player = event.getPlayer();

		if(Arena.isPlayerInArena(event.getPlayer())) {

			event.setCancelled(true);
			return;

		} 

		// The drop is explicitly uncancelled for players outside an arena, which undoes a
		// cancellation set by a listener that ran earlier.
		event.setCancelled(false);

		if(event.getItemDrop() == null) {

			return;

		}

		if(SetupManager.isPlayerRegistred(player)) {

			player.sendMessage(ChatColor.RED + "You leave the setup of arena.");
			SetupManager.unregisterPlayer(player);
			event.getItemDrop().remove();

		}

	}

}

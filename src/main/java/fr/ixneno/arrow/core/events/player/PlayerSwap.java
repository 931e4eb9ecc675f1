/*
 * Cancels swapping items between main and off hand for any player in an arena. Players outside an
 * arena can swap freely.
 */
package fr.ixneno.arrow.core.events.player;

import fr.ixneno.arrow.core.ArrowPlugin;
import fr.ixneno.arrow.core.arena.Arena;
import fr.ixneno.arrow.core.events.EventListener;

import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerSwapHandItemsEvent;

public class PlayerSwap extends EventListener {

	/**
	 * Constructor
	 * @param plugin
	 */
	public PlayerSwap(ArrowPlugin plugin) {
		
		super(plugin);

	}
	
	@EventHandler
	public void on(PlayerSwapHandItemsEvent event) {
		
		if(!Arena.isPlayerInArena(event.getPlayer())) {
			
			return;
			
		}
		event.setCancelled(true);
		
	}

}

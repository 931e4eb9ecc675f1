package fr.ixneno.arrow.core.events.player;

import fr.ixneno.arrow.core.ArrowPlugin;
import fr.ixneno.arrow.core.arena.Arena;
import fr.ixneno.arrow.core.events.EventListener;
import fr.ixneno.arrow.core.handler.GameState;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.entity.EntityDamageEvent;

public class PlayerDamage extends EventListener {

	/**
	 * Constructor
	 * @param plugin
	 */
	public PlayerDamage(ArrowPlugin plugin) {

		super(plugin);

	}

	@EventHandler
	public void on(EntityDamageEvent event) {

		if(!(event.getEntity() instanceof Player)) {

			return;

		}

		Arena arena = Arena.getPlayerArena((Player) event.getEntity());

		// A player in an arena only takes damage while its game is running.
		if(arena != null && arena.getGameState() != GameState.INGAME) {

			event.setCancelled(true);

		}

	}

}

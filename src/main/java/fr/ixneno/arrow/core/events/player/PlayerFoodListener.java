/*
 * Cancels every food-level change of a player who is in an arena, whether the level would drop or
 * rise, so the bar stays fixed while they play. Other entities, and players outside arenas, are
 * left alone.
 */
package fr.ixneno.arrow.core.events.player;

import fr.ixneno.arrow.core.ArrowPlugin;
import fr.ixneno.arrow.core.arena.Arena;
import fr.ixneno.arrow.core.events.EventListener;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.entity.FoodLevelChangeEvent;

public class PlayerFoodListener extends EventListener {

	/**
	 * Constructor
	 * @param plugin
	 */
	public PlayerFoodListener(ArrowPlugin plugin) {

		super(plugin);

	}

	@EventHandler
	public void on(FoodLevelChangeEvent event) {

		// Players in an arena never get hungry.
		if(event.getEntity() instanceof Player && Arena.isPlayerInArena((Player) event.getEntity())) {

			event.setCancelled(true);

		}

	}

}

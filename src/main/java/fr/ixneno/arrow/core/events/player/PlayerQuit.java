package fr.ixneno.arrow.core.events.player;

import fr.ixneno.arrow.core.ArrowPlugin;
import fr.ixneno.arrow.core.arena.Arena;
import fr.ixneno.arrow.core.events.EventListener;
import fr.ixneno.arrow.core.manager.SetupManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerQuit extends EventListener {

	/**
	 * Constructor
	 * @param plugin
	 */
	public PlayerQuit(ArrowPlugin plugin) {

		super(plugin);

	}

	@EventHandler
	public void on(PlayerQuitEvent event) {

		Player player = event.getPlayer();

		// A player who disconnects leaves their setup, so it does not hold up another create.
		SetupManager.unregisterPlayer(player);

		// A player who disconnects leaves their arena, which restores what join saved.
		if(Arena.isPlayerInArena(player)) {

			Arena.getPlayerArena(player).quit(player);

		}

	}

}

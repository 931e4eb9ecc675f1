package fr.ixneno.arrow.core.task;

import fr.ixneno.arrow.core.ArrowPlugin;
import fr.ixneno.arrow.core.arena.Arena;
import fr.ixneno.arrow.core.handler.GameState;
import fr.ixneno.arrow.core.handler.Messages;
import fr.ixneno.arrow.core.utils.ItemBuilder;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Made on each bow shot: 3 seconds later, each player of the running game who has no arrow left
 * gets one.
 */
public class ArrowTask extends BukkitRunnable {

	private Arena arena;

	public ArrowTask(ArrowPlugin plugin, Arena arena) {
		this.arena = arena;
		this.runTaskLater(plugin, 60L);
	}

	@Override
	public void run() {
		if (arena.getGameState() != GameState.INGAME) {
			return;
		}
		for (Player player : arena.getPlayers()) {
			if (!player.getInventory().contains(Material.ARROW)) {
				player.getInventory().addItem(new ItemBuilder(Material.ARROW, 1).setName(Messages.ARROW_NAME.getMessage()).toItemStack());
			}
		}
	}
}

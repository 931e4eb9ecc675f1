package fr.ixneno.arrow.core.task;

import fr.ixneno.arrow.core.ArrowPlugin;
import fr.ixneno.arrow.core.arena.Arena;
import fr.ixneno.arrow.core.handler.GameState;
import fr.ixneno.arrow.core.handler.KillStreak;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Once a second, shows the player's kills against the arena's winning score in the action bar.
 * It ends when cancelled or once the player is no longer in a running game.
 */
public class ActionBarTask extends BukkitRunnable {

	private Player player;

	public ActionBarTask(ArrowPlugin plugin, Player player) {
		this.player = player;
		this.runTaskTimer(plugin, 0L, 20L);
	}

	@Override
	public void run() {
		Arena arena = Arena.getPlayerArena(player);
		if (arena == null || arena.getGameState() != GameState.INGAME) {
			cancel();
			return;
		}
		ArrowPlugin.getVersionManager().getTitleUtils().actionBarPacket(player, ChatColor.GOLD + "Kills: " + ChatColor.YELLOW
				+ KillStreak.getByPlayer(player).getKills() + ChatColor.GRAY + " / " + ChatColor.YELLOW + arena.getWinningScore());
	}

	public void cancelPlayer() {
		cancel();
	}
}

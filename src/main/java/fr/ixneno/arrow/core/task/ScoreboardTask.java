package fr.ixneno.arrow.core.task;

import fr.ixneno.arrow.core.ArrowPlugin;
import fr.ixneno.arrow.core.arena.Arena;
import fr.ixneno.arrow.core.handler.Messages;
import fr.ixneno.arrow.core.manager.ScoreboardManager;

import org.bukkit.scheduler.BukkitRunnable;

/**
 * Once a second, while active, writes the arena's game state on line 2 of its scoreboards. The
 * task ends when the arena is empty.
 */
public class ScoreboardTask extends BukkitRunnable {

	private Arena arena;
	private boolean active;

	public ScoreboardTask(ArrowPlugin plugin, Arena arena, boolean active) {
		this.arena = arena;
		this.active = active;
		this.runTaskTimer(plugin, 20L, 20L);
	}

	@Override
	public void run() {
		if (arena.getPlayers().isEmpty()) {
			cancel();
			return;
		}
		if (!active) {
			return;
		}
		for (ScoreboardManager scoreboard : arena.getScoreboards()) {
			scoreboard.setLine(2, Messages.SCOREBOARD_GAMESTATE.getMessage(arena), true);
		}
	}

	public void setActive(boolean active) {
		this.active = active;
	}
}

package fr.ixneno.arrow.core.task;

import fr.ixneno.arrow.core.ArrowPlugin;
import fr.ixneno.arrow.core.arena.Arena;
import fr.ixneno.arrow.core.handler.GameState;
import fr.ixneno.arrow.core.handler.Messages;

import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Counts down once a second to the arena's start. Built without arguments it is idle and never
 * runs.
 */
public class BeginCountdown extends BukkitRunnable {

	private Arena arena;
	private int seconds;
	private boolean active = false;

	public BeginCountdown() {}

	public BeginCountdown(ArrowPlugin plugin, Arena arena, int seconds) {
		this.arena = arena;
		this.seconds = seconds;
		this.active = true;
		this.runTaskTimer(plugin, 0L, 20L);
	}

	@Override
	public void run() {
		if (seconds <= 0) {
			active = false;
			cancel();
			arena.start();
			return;
		}
		String count = Integer.toString(seconds);
		for (Player player : arena.getPlayers()) {
			player.sendMessage(Messages.COUNTDOWN_MESSAGE.getMessage().replaceAll("%SECONDS%", count));
			ArrowPlugin.getVersionManager().getTitleUtils().titlePacket(player, 0, 20, 0,
					Messages.COUNTDOWN_TITLE.getMessage().replaceAll("%SECONDS%", count), Messages.COUNTDOWN_SUBTITLE.getMessage());
		}
		seconds--;
	}

	public boolean isActive() {
		return active;
	}

	/**
	 * Stops a running countdown and puts the arena back to WAITING.
	 */
	public void stop(Arena arena) {
		if (active) {
			active = false;
			cancel();
		}
		arena.updateGameState(GameState.WAITING);
	}
}

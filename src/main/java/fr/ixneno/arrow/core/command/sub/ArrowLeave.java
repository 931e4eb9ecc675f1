/*
 * Removes the player from the arena they are in through that arena's quit, then allows flight; a
 * player outside any arena is left untouched.
 */
package fr.ixneno.arrow.core.command.sub;

import fr.ixneno.arrow.core.arena.Arena;
import fr.ixneno.arrow.core.command.ArrowSubCommand;

import org.bukkit.entity.Player;

public class ArrowLeave implements ArrowSubCommand {

	private Player player;

	public ArrowLeave(Player player) {
		this.player = player;
	}

	@Override
	public void execute() {
		if (Arena.isPlayerInArena(player)) {
			final Arena arena = Arena.getPlayerArena(player);
			arena.quit(player);
			player.setAllowFlight(true);
		}
	}
}

/*
 * Turns clicks on wall signs into arena joins. A sign whose location maps to an arena sends the
 * player to that arena's server after checks on a spam cooldown, the game state and capacity. A
 * wall sign that is bound to no arena but has Arrow in gold on its first line is removed instead.
 * Other blocks and other signs are left alone.
 */
package fr.ixneno.arrow.core.events.player;

import fr.ixneno.arrow.core.ArrowFlags;
import fr.ixneno.arrow.core.ArrowPlugin;
import fr.ixneno.arrow.core.arena.Arena;
import fr.ixneno.arrow.core.events.EventListener;
import fr.ixneno.arrow.core.handler.GameState;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerInteractEvent;

public class PlayerInteractListener extends EventListener {

	/**
	 * Constructor
	 * @param plugin
	 */
	public PlayerInteractListener(ArrowPlugin plugin) {
		super(plugin);
	}

	/**
	 * On player interact event
	 * 
	 * @param event
	 */
	@EventHandler(ignoreCancelled=false)
	public void onPlayerInteract(PlayerInteractEvent event) {

		if(!event.hasBlock()) return;

		Block block = event.getClickedBlock();

		Location location = block.getLocation();

		if(block.getType() != Material.WALL_SIGN) return;

		Sign sign = (Sign) block.getState();

		Player player = event.getPlayer();

		// The arena is found by the sign block's location, so the sign's text plays no part in
		// joining.
		Arena arena = Arena.getByLocation(location);

		if(arena != null) {

			this.gameServerClick(arena, player);
			event.setCancelled(true);

			return;
		}

		if(sign == null) return;

		if(sign.getLine(0).equalsIgnoreCase(ChatColor.GOLD + "Arrow")) {

			sign.getLocation().getBlock().setType(Material.AIR);

		}

	}

	/**
	 * Game server click
	 * @param arena
	 * @param player
	 */
	public void gameServerClick(Arena arena, Player player) {

		// The checks run in order: cooldown, running game, full arena. The first one that fails
		// sends its message and stops the join.
		if(ArrowFlags.hasFlag(player, ArrowFlags.spamSign)) {

			player.sendMessage(ChatColor.RED + "Merci de ne pas spammer le pannaux :'(");
			return;
		}

		if(arena.getGameState().equals(GameState.INGAME)) {

			player.sendMessage(ChatColor.RED + "Impossible de rejoindre la partie !");
			return;

		}

		if(arena.getPlayersSize() >= arena.getMaxPlayers()) {

			player.sendMessage(ChatColor.RED + "Impossible de rejoindre la partie l'arène est pleine.");
			return;

		}

		// Player can't spam the sign!
		ArrowFlags.setTemporaryFlag(player, ArrowFlags.spamSign, 20);
		// The cooldown flag is set only after all checks pass, so refused attempts don't restart
		// it.
		arena.sendToServer(player, "direct");
	}

}

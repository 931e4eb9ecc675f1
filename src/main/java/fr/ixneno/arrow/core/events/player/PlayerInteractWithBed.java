/*
 * Turns a right-click with the named leave bed into a delayed arena quit. The click is cancelled,
 * the player is flagged for 40 ticks, and a task scheduled 40 ticks later quits them if they are
 * still among the arena's players.
 */
package fr.ixneno.arrow.core.events.player;

import fr.ixneno.arrow.core.ArrowFlags;
import fr.ixneno.arrow.core.ArrowPlugin;
import fr.ixneno.arrow.core.arena.Arena;
import fr.ixneno.arrow.core.events.EventListener;
import fr.ixneno.arrow.core.handler.Messages;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

public class PlayerInteractWithBed extends EventListener {

	/**
	 * Constructor
	 * @param plugin
	 */
	public PlayerInteractWithBed(ArrowPlugin plugin) {

		super(plugin);

	}

	@EventHandler
	public void on(PlayerInteractEvent event) {

		// Left-clicks and physical actions are ignored.
		if(event.getAction() != Action.RIGHT_CLICK_AIR && event.getAction() != Action.RIGHT_CLICK_BLOCK) {

			return;

		}

		ItemStack item = event.getItem();

		// Only the leave item that join puts in slot 8 is handled.
		if(item == null || item.getType() != Material.BED || !item.hasItemMeta()
				|| !Messages.LEAVE_GAME_ITEM_NAME.getMessage().equals(item.getItemMeta().getDisplayName())) {

			return;

		}

		// Cancelled before any arena check, so the bed is never used normally, even when the
		// player is in no arena.
		event.setCancelled(true);

		final Player player = event.getPlayer();
		final Arena arena = Arena.getPlayerArena(player);

		if(arena == null) {

			player.sendMessage(Messages.ERROR_ARENA_QUIT.getMessage());
			return;

		}

		// The player is held in place for 2 seconds, then leaves the arena.
		player.sendMessage(Messages.LEAVE_GAME_TIMING.getMessage());
		ArrowFlags.setTemporaryFlag(player, ArrowFlags.MOVING_METADATA, 40);

		new BukkitRunnable() {

			@Override
			public void run() {

				// Rechecked because the player may have left within those 40 ticks, for example by
				// disconnecting, which makes PlayerQuit call quit; this check avoids a second
				// quit.
				if(arena.getPlayers().contains(player)) {

					arena.quit(player);
					player.sendMessage(Messages.LEAVE_GAME.getMessage());

				}

			}

		}.runTaskLater(plugin, 40L);

	}

}

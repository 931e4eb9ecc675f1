/*
 * Runs on every move. Waiting arena players who drift more than 20 blocks from the lobby are
 * pulled back to it. Players carrying the moving metadata are snapped back to the block they left.
 * In-game players outside the arena cuboid are hurt, blinded, slowed and shown a title. Every
 * arena player returns before the flight toggle, which only applies outside arenas.
 */
package fr.ixneno.arrow.core.events.player;

import fr.ixneno.arrow.core.ArrowFlags;
import fr.ixneno.arrow.core.ArrowPlugin;
import fr.ixneno.arrow.core.arena.Arena;
import fr.ixneno.arrow.core.events.EventListener;
import fr.ixneno.arrow.core.handler.GameState;

import java.util.ArrayList;
import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class PlayerMove extends EventListener {

	/**
	 * An in-game player caught outside the cuboid is appended on every such move, so the same
	 * player can appear many times.
	 */
	public static List<Player> playerExitCubo = new ArrayList<>();

	/**
	 * Constructor
	 * @param plugin
	 */
	public PlayerMove(ArrowPlugin plugin) {

		super(plugin);
	}

	@SuppressWarnings("deprecation")
	@EventHandler(priority = EventPriority.NORMAL)
	public void onPlayerMove(PlayerMoveEvent event) {

		Player player = event.getPlayer();

		if(Arena.isPlayerInArena(player)) {

			Arena arena = Arena.getPlayerArena(player);

			if(arena.getGameState().equals(GameState.WAITING)) {

				if(arena.getLobby().distance(player.getLocation()) > 20) {

					player.teleport(arena.getLobby());

				}

			}

		}

		if(player.hasMetadata(ArrowFlags.MOVING_METADATA)) {

			// Blocks are compared rather than exact locations, so the player can still turn and
			// move within the current block.
			if(!event.getFrom().getBlock().equals(event.getTo().getBlock())) {

				player.teleport(event.getFrom().getBlock().getLocation());

			}

		}

		if(Arena.isPlayerInArena(player)) {

			Arena arena = Arena.getPlayerArena(player);

			if(arena.getGameState() != GameState.INGAME) {

				return;

			}

			if(!arena.getCuboid().hasPlayerInside(player)) {


				Location playerLoc = player.getLocation();

				double x = playerLoc.getX();
				double z = playerLoc.getZ();

				// Only leaving the X or Z bounds, or a head height (feet plus 2) at or above Ymax,
				// triggers the penalty. Dropping below Ymin does not trigger it.
				if(x > arena.getCuboid().getXmax() || x < arena.getCuboid().getXmin() || z > arena.getCuboid().getZmax() || z < arena.getCuboid().getZmin() || playerLoc.clone().add(0, 2, 0).getY() >= arena.getCuboid().getYmax()) {		

					PlayerMove.playerExitCubo.add(player);

					player.damage(1.0D);
					player.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 20, 20));
					player.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 20, 5));
					player.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 20, 10));

					ArrowPlugin.getVersionManager().getTitleUtils().titlePacket(player, 5, 5, 5, ChatColor.DARK_RED + "RECOME IN FIGHT !!!", null);

				}
			}

			return;

		}

		if(player.getGameMode() == GameMode.CREATIVE || player.getGameMode() == GameMode.SPECTATOR) {

			player.setAllowFlight(true);

		} else {

			player.setAllowFlight(false);

		}

	}

}

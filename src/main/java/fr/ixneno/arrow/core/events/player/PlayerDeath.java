/*
 * Handles deaths of players whose arena is in the INGAME state: it empties the drop list, hides
 * the death message, gives any killer a short speed effect, forces an immediate respawn and then
 * passes the victim and killer to RespawnManager. Deaths outside an arena, or in an arena not in
 * INGAME, keep normal behaviour.
 */
package fr.ixneno.arrow.core.events.player;

import fr.ixneno.arrow.core.ArrowPlugin;
import fr.ixneno.arrow.core.arena.Arena;
import fr.ixneno.arrow.core.events.EventListener;
import fr.ixneno.arrow.core.handler.GameState;
import fr.ixneno.arrow.core.manager.RespawnManager;

import java.util.ArrayList;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class PlayerDeath extends EventListener {

	/**
	 * Constructor
	 * @param plugin
	 */
	public PlayerDeath(ArrowPlugin plugin) {
		super(plugin);
	}

	@EventHandler
	public void onPlayerDeath(PlayerDeathEvent event) {

		Player player = event.getEntity();

		if(Arena.getPlayerArena(player) == null || Arena.getPlayerArena(player).getGameState() != GameState.INGAME) {

			return;

		} 

		// The loop runs over a copy so the drop list is not changed while it is being iterated.
		// Every item is removed, so nothing drops.
		ArrayList<ItemStack> copy = new ArrayList<>(event.getDrops());

		for (ItemStack i : copy) {

			event.getDrops().remove(i);

		}


		Player killer = player.getKiller();

		event.setDeathMessage(null);

		if(killer != null) {

			killer.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 5, 1));

		}

		ArrowPlugin.getVersionManager().getRespawnInstant().respawnInstant(player);
		new RespawnManager().respawn(plugin, player, killer, false, true);

	}

}

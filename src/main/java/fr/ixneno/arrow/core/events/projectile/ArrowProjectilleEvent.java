/*
 * Drives the bow combat of in-game arena players. Each arrow shot gets a flame particle trail from
 * a repeating task until the arrow dies or lands, and the arrow is then removed. When a player's
 * arrow hits another in-game player, the damage is cancelled, the shooter gets two arrows back, a
 * red firework bursts at the victim and the victim and shooter are passed to RespawnManager.
 */
package fr.ixneno.arrow.core.events.projectile;

import fr.ixneno.arrow.core.ArrowPlugin;
import fr.ixneno.arrow.core.arena.Arena;
import fr.ixneno.arrow.core.events.EventListener;
import fr.ixneno.arrow.core.handler.GameState;
import fr.ixneno.arrow.core.handler.Particles;
import fr.ixneno.arrow.core.manager.RespawnManager;
import fr.ixneno.arrow.core.task.ArrowTask;
import fr.ixneno.arrow.core.utils.FireworkUtils;
import fr.ixneno.arrow.core.utils.ItemBuilder;

import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.Material;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class ArrowProjectilleEvent extends EventListener {

	/**
	 * Constructor
	 * @param plugin
	 */
	public ArrowProjectilleEvent(ArrowPlugin plugin) {
		
		super(plugin);

	}
	
	public static boolean byBow = false;

	@EventHandler
	public void on(EntityShootBowEvent event) {

		if(!(event.getEntity() instanceof Player)) {

			return;

		}

		if(!(event.getProjectile() instanceof Arrow)) {

			return;
		}

		Player player = (Player) event.getEntity();
		final Arrow arrow = (Arrow) event.getProjectile();

		// Shots from players outside an arena, or in an arena not in INGAME, keep vanilla
		// behaviour with no trail.
		if(Arena.getPlayerArena(player) == null || Arena.getPlayerArena(player).getGameState() != GameState.INGAME) {

			return;
		}

		Arena arena = Arena.getPlayerArena(player);

		if(event.getProjectile() instanceof Arrow) {

			if(arena.getGameState().equals(GameState.ENDING)) {

				arrow.remove();
				return;

			}

			// Each shot replaces the arena's arrowTask with a new ArrowTask.
			arena.arrowTask = new ArrowTask(plugin, arena);
			
			arrow.setBounce(false);
			
			new BukkitRunnable() {

				@Override
				public void run() {
					
					// isDead covers an arrow that has been removed; isOnGround covers one stuck in
					// a block. In either case the arrow is deleted rather than left lying in the
					// world.
					if(!arrow.isDead() && !arrow.isOnGround()) {
						
						ArrowPlugin.getVersionManager().getParticleFactory().playParticles(Particles.FLAME, arrow.getLocation(), 0.2F, 0.2F, 0.2F, 10, 0.0F);
						
					} else {
						
						arrow.remove();
						// The trail is finished, stop this task
						this.cancel();
					}
					
				}
				
			}.runTaskTimer(plugin, 0L, 0L);

		}

	}
	
	@EventHandler
	public void on(EntityDamageByEntityEvent event) {

		// Acts only when a player's arrow hits another player, judged by the victim's arena state;
		// the damage itself is cancelled, so the hit counts once, as the kill below.
		if(!(event.getDamager() instanceof Arrow)) {

			return;

		}

		Arrow arrow = (Arrow) event.getDamager();

		if(!(arrow.getShooter() instanceof Player)) {

			return;

		}

		Player shooter = (Player) arrow.getShooter();

		if(!(event.getEntity() instanceof Player)) {
			
			return;
		}
		
		Player victim = (Player) event.getEntity();

		if(Arena.getPlayerArena(victim) == null) {

			return;

		}

		if(Arena.getPlayerArena(victim).getGameState() != GameState.INGAME) {

			return;

		}

		// Self-hits are ignored, so shooting oneself never counts as a kill.
		if(shooter == victim) {

			return;

		}

		event.setCancelled(true);
		arrow.remove();

		// Two arrows are refunded per hit, so the shooter gains ammunition with each kill.
		shooter.getInventory().addItem(new ItemBuilder(Material.ARROW, 2).toItemStack());

		FireworkEffect effect = FireworkEffect.builder().flicker(true).withColor(Color.RED).withFade(Color.RED).with(FireworkEffect.Type.BALL_LARGE).build();
		new FireworkUtils(effect, victim.getLocation());

		// The flag pair here is true, false, the reverse of the false, true that the PlayerDeath
		// path passes.
		new RespawnManager().respawn(plugin, victim, shooter, true, false);

	}


}

// Stand-in for the Spigot 1.10 server API: an entity with health, a killer and potion effects.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.Location;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class LivingEntity extends Entity {

	protected volatile double health = 20;
	private volatile double maxHealth = 20;
	protected volatile Player killer;
	private final Map<PotionEffectType, PotionEffect> effects = new ConcurrentHashMap<>();

	protected LivingEntity(EntityType type, UUID uniqueId, Location location) {
		super(type, uniqueId, location);
	}

	public double getHealth() {
		return health;
	}

	/** A health of 0 kills. */
	public void setHealth(double health) {
		this.health = health;
		if (health <= 0 && !dead)
			die(null);
	}

	public double getMaxHealth() {
		return maxHealth;
	}

	public void setMaxHealth(double maxHealth) {
		this.maxHealth = maxHealth;
		health = Math.min(health, maxHealth);
	}

	public void damage(double amount) {
		damage(amount, null);
	}

	/** Lowers the health; at 0 the entity dies, killed by the source player or the shooter of the source arrow. */
	public void damage(double amount, Entity source) {
		if (dead)
			return;
		health = Math.max(0, health - amount);
		if (health == 0) {
			Entity cause = source instanceof Arrow ? ((Arrow) source).getShooter() : source;
			die(cause instanceof Player ? (Player) cause : null);
		}
	}

	public void die(Player killer) {
		this.killer = killer;
		health = 0;
		remove();
	}

	/** The player who caused the last death, or null. */
	public Player getKiller() {
		return killer;
	}

	/** Replaces any effect of the same type. */
	public boolean addPotionEffect(PotionEffect effect) {
		effects.put(effect.getType(), effect);
		return true;
	}

	public Collection<PotionEffect> getActivePotionEffects() {
		return new ArrayList<>(effects.values());
	}
}

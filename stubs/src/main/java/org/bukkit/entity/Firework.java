// Stand-in for the Spigot 1.10 server API: a firework rocket; detonate() records its burst as world particles.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.World;
import org.bukkit.inventory.meta.FireworkMeta;

public class Firework extends Entity {

	private volatile FireworkMeta meta = new FireworkMeta();

	public Firework(World world, Location location) {
		super(EntityType.FIREWORK, UUID.randomUUID(), new Location(world, location.getX(), location.getY(), location.getZ()));
	}

	public FireworkMeta getFireworkMeta() {
		return meta.clone();
	}

	public void setFireworkMeta(FireworkMeta meta) {
		this.meta = meta.clone();
	}

	/** One spark particle per burst, then the rocket is gone. */
	public void detonate() {
		for (int i = 0; i < meta.getEffects().size(); i++)
			getWorld().spawnParticle(Particle.FIREWORKS_SPARK, getLocation(), 1, 0, 0, 0, 0);
		remove();
	}
}

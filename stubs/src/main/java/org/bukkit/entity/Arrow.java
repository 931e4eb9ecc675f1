// Stand-in for the Spigot 1.10 server API: a shot arrow, its shooter and whether it lies on the ground.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;

public class Arrow extends Entity {

	private final Entity shooter;
	private volatile boolean onGround;

	public Arrow(World world, Location location, Entity shooter) {
		super(EntityType.ARROW, UUID.randomUUID(), new Location(world, location.getX(), location.getY(), location.getZ(), location.getYaw(), location.getPitch()));
		this.shooter = shooter;
	}

	public Entity getShooter() {
		return shooter;
	}

	public void setBounce(boolean bounce) {
	}

	public boolean isOnGround() {
		return onGround;
	}

	public void setOnGround(boolean onGround) {
		this.onGround = onGround;
	}
}

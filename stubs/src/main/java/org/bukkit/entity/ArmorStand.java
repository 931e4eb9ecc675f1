// Stand-in for the Spigot 1.10 server API: an armour stand (holograms are invisible named ones).
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;

public class ArmorStand extends LivingEntity {

	private boolean visible = true;
	private boolean basePlate = true;
	private boolean gravity = true;
	private boolean small;

	public ArmorStand(World world, Location location) {
		super(EntityType.ARMOR_STAND, UUID.randomUUID(), new Location(world, location.getX(), location.getY(), location.getZ(), location.getYaw(), location.getPitch()));
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public void setBasePlate(boolean basePlate) {
		this.basePlate = basePlate;
	}

	public void setGravity(boolean gravity) {
		this.gravity = gravity;
	}

	public void setSmall(boolean small) {
		this.small = small;
	}
}

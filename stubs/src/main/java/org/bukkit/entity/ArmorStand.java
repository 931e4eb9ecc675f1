// Stand-in for the Spigot 1.10 server API: an armour stand (holograms are invisible named ones); its looks are not kept.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;

public class ArmorStand extends LivingEntity {

	public ArmorStand(World world, Location location) {
		super(EntityType.ARMOR_STAND, UUID.randomUUID(), new Location(world, location.getX(), location.getY(), location.getZ(), location.getYaw(), location.getPitch()));
	}

	public void setVisible(boolean visible) {
	}

	public void setBasePlate(boolean basePlate) {
	}

	public void setGravity(boolean gravity) {
	}

	public void setSmall(boolean small) {
	}
}

// Stand-in for the Spigot 1.10 server API: an item lying in the world.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.inventory.ItemStack;

public class Item extends Entity {

	/** Nothing reads the stack of a dropped item here, so it is not kept. */
	public Item(World world, Location location, ItemStack itemStack) {
		super(EntityType.DROPPED_ITEM, UUID.randomUUID(), new Location(world, location.getX(), location.getY(), location.getZ()));
	}
}

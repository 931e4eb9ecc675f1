// Stand-in for the Spigot 1.10 server API: a flat world (grass at y 63, stone under it, air above) with its blocks, entities and particles.
package org.bukkit;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.block.Block;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Firework;

public class World {

	private final String name;
	private final Map<String, Block> blocks = new ConcurrentHashMap<>();
	private final List<Entity> entities = new CopyOnWriteArrayList<>();
	private final List<Particle> particles = new CopyOnWriteArrayList<>();

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Block getBlockAt(int x, int y, int z) {
		return blocks.computeIfAbsent(x + "," + y + "," + z, key -> new Block(this, x, y, z, y == 63 ? Material.GRASS : y < 63 ? Material.STONE : Material.AIR));
	}

	public Block getBlockAt(Location location) {
		return getBlockAt(location.getBlockX(), location.getBlockY(), location.getBlockZ());
	}

	public Location getSpawnLocation() {
		return new Location(this, 0.5, 64, 0.5);
	}

	/** The new entity adds itself to the world. */
	public Entity spawnEntity(Location location, EntityType type) {
		if (type == EntityType.ARMOR_STAND)
			return new ArmorStand(this, location);
		throw new IllegalArgumentException("Cannot spawn " + type);
	}

	public <T extends Entity> T spawn(Location location, Class<T> type) {
		if (type == Firework.class)
			return type.cast(new Firework(this, location));
		throw new IllegalArgumentException("Cannot spawn " + type.getSimpleName());
	}

	/** The live list of the entities in this world. */
	public List<Entity> getEntities() {
		return entities;
	}

	public void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY, double offsetZ, double extra) {
		particles.add(particle);
	}

	/** Stand-in reader: the particles spawned so far. */
	public List<Particle> getParticles() {
		return particles;
	}
}

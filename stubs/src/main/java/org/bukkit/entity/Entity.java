// Stand-in for the Spigot 1.10 server API: an entity in a world (location, velocity, name, metadata); it joins its world's entity list when made. Fall distance, fire and a shown name are not kept.
package org.bukkit.entity;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.metadata.MetadataValue;
import org.bukkit.plugin.Plugin;
import org.bukkit.util.Vector;

public class Entity {

	private final EntityType type;
	private final UUID uniqueId;
	private volatile Location location;
	private int teleports;
	protected volatile boolean dead;
	private volatile Vector velocity = new Vector(0, 0, 0);
	private volatile String customName;
	private final Map<String, MetadataValue> metadata = new ConcurrentHashMap<>();

	protected Entity(EntityType type, UUID uniqueId, Location location) {
		this.type = type;
		this.uniqueId = uniqueId;
		this.location = location.clone();
		location.getWorld().getEntities().add(this);
	}

	public UUID getUniqueId() {
		return uniqueId;
	}

	/** The custom name when set, else the kind of entity. */
	public String getName() {
		return customName != null ? customName : type.name();
	}

	/** A copy of the entity's location. */
	public Location getLocation() {
		return location.clone();
	}

	public World getWorld() {
		return location.getWorld();
	}

	public boolean teleport(Location location) {
		this.location = location.clone();
		teleports++;
		return true;
	}

	/** How many teleports this entity has had: the host tells a move from a teleport made during it. */
	public int getTeleports() {
		return teleports;
	}

	public void remove() {
		dead = true;
		getWorld().getEntities().remove(this);
	}

	public boolean isDead() {
		return dead;
	}

	public void setVelocity(Vector velocity) {
		this.velocity = velocity.clone();
	}

	public Vector getVelocity() {
		return velocity.clone();
	}

	public void setFallDistance(float distance) {
	}

	public void setFireTicks(int ticks) {
	}

	public void setCustomName(String name) {
		this.customName = name;
	}

	public String getCustomName() {
		return customName;
	}

	public void setCustomNameVisible(boolean visible) {
	}

	/** One value a key: the host runs a single plugin. */
	public void setMetadata(String key, MetadataValue value) {
		metadata.put(key, value);
	}

	public boolean hasMetadata(String key) {
		return metadata.containsKey(key);
	}

	/** Removes the value only when that plugin set it. */
	public void removeMetadata(String key, Plugin owningPlugin) {
		metadata.computeIfPresent(key, (k, value) -> value.getOwningPlugin() == owningPlugin ? null : value);
	}
}

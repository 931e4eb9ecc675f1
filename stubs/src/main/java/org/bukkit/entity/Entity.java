// Stand-in for the Spigot 1.10 server API: an entity in a world (location, velocity, name, metadata); it joins its world's entity list when made.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.metadata.MetadataValue;
import org.bukkit.metadata.Metadatable;
import org.bukkit.plugin.Plugin;
import org.bukkit.util.Vector;

public class Entity implements Metadatable {

	private final EntityType type;
	private final UUID uniqueId;
	private volatile Location location;
	protected volatile boolean dead;
	private volatile Vector velocity = new Vector(0, 0, 0);
	private volatile float fallDistance;
	private volatile int fireTicks;
	private volatile String customName;
	private volatile boolean customNameVisible;
	private final Map<String, List<MetadataValue>> metadata = new ConcurrentHashMap<>();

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

	public EntityType getType() {
		return type;
	}

	/** A copy of the entity's location. */
	private int teleports;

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
		this.fallDistance = distance;
	}

	public void setFireTicks(int ticks) {
		this.fireTicks = ticks;
	}

	public void setCustomName(String name) {
		this.customName = name;
	}

	public String getCustomName() {
		return customName;
	}

	public void setCustomNameVisible(boolean visible) {
		this.customNameVisible = visible;
	}

	/** Replaces the value the same plugin set under this key. */
	public void setMetadata(String key, MetadataValue value) {
		List<MetadataValue> values = metadata.computeIfAbsent(key, k -> new CopyOnWriteArrayList<>());
		values.removeIf(old -> old.getOwningPlugin() == value.getOwningPlugin());
		values.add(value);
	}

	public List<MetadataValue> getMetadata(String key) {
		List<MetadataValue> values = metadata.get(key);
		return values == null ? new ArrayList<>() : new ArrayList<>(values);
	}

	public boolean hasMetadata(String key) {
		List<MetadataValue> values = metadata.get(key);
		return values != null && !values.isEmpty();
	}

	public void removeMetadata(String key, Plugin owningPlugin) {
		List<MetadataValue> values = metadata.get(key);
		if (values != null)
			values.removeIf(value -> value.getOwningPlugin() == owningPlugin);
	}
}

// Stand-in for the Spigot 1.10 server API: an online player; what it is sent is printed on the server's output.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scoreboard.Scoreboard;

public class Player extends HumanEntity implements CommandSender {

	private volatile boolean op;
	private volatile int foodLevel = 20;
	private volatile int level;
	private volatile float exp;
	private volatile boolean allowFlight;
	private volatile boolean flying;
	private volatile Entity spectatorTarget;
	private volatile Scoreboard scoreboard;
	private volatile String lastTitle;
	private volatile String lastActionBar;
	private final Spigot spigot = new Spigot(this);

	/** A player at the world spawn; the server's addPlayer brings it online. */
	public Player(Server server, String name) {
		super(server, name, UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), server.getWorlds().get(0).getSpawnLocation());
		this.scoreboard = server.getScoreboardManager().getMainScoreboard();
	}

	public String getDisplayName() {
		return getName();
	}

	public void sendMessage(String message) {
		show(message);
	}

	public boolean isOp() {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	/** Only ops hold permissions here. */
	public boolean hasPermission(String permission) {
		return op;
	}

	/** A line starting with "/" runs that command; any other is chat, broadcast unless a listener cancels it. */
	public void chat(String message) {
		if (message.startsWith("/")) {
			server.dispatchCommand(this, message.substring(1));
			return;
		}
		AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(true, this, message);
		server.getPluginManager().callEvent(event);
		if (!event.isCancelled())
			server.broadcastMessage("<" + getName() + "> " + event.getMessage());
	}

	@Override
	public boolean teleport(Location location) {
		super.teleport(location);
		show(String.format(Locale.ROOT, "teleported to %.1f %.1f %.1f", location.getX(), location.getY(), location.getZ()));
		return true;
	}

	/**
	 * Dies: the inventory becomes the drops of a PlayerDeathEvent, a death message left set is broadcast,
	 * the drops left fall as items, and a player still dead after the event respawns at once.
	 */
	@Override
	public void die(Player killer) {
		this.killer = killer;
		health = 0;
		dead = true;
		List<ItemStack> drops = new ArrayList<>();
		for (ItemStack item : getInventory().getContents())
			if (item != null)
				drops.add(item);
		getInventory().clear();
		PlayerDeathEvent event = new PlayerDeathEvent(this, drops, getName() + (killer == null ? " died" : " was slain by " + killer.getName()));
		server.getPluginManager().callEvent(event);
		if (event.getDeathMessage() != null && !event.getDeathMessage().isEmpty())
			server.broadcastMessage(event.getDeathMessage());
		for (ItemStack drop : event.getDrops())
			new Item(getWorld(), getLocation(), drop);
		if (dead)
			respawn();
	}

	private void respawn() {
		dead = false;
		health = getMaxHealth();
		foodLevel = 20;
		teleport(getWorld().getSpawnLocation());
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
	}

	public void setExhaustion(float exhaustion) {
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public float getExp() {
		return exp;
	}

	public void setExp(float exp) {
		this.exp = exp;
	}

	public boolean getAllowFlight() {
		return allowFlight;
	}

	/** Taking flight away also lands the player. */
	public void setAllowFlight(boolean allowFlight) {
		this.allowFlight = allowFlight;
		if (!allowFlight)
			flying = false;
	}

	public boolean isFlying() {
		return flying;
	}

	public void setFlying(boolean flying) {
		this.flying = flying;
	}

	public void setHealthScaled(boolean scaled) {
	}

	public Entity getSpectatorTarget() {
		return spectatorTarget;
	}

	public void setSpectatorTarget(Entity target) {
		this.spectatorTarget = target;
	}

	public Scoreboard getScoreboard() {
		return scoreboard;
	}

	public void setScoreboard(Scoreboard scoreboard) {
		this.scoreboard = scoreboard;
	}

	/** The console plays no sounds. */
	public void playSound(Location location, Sound sound, float volume, float pitch) {
	}

	/** Shown only when title and subtitle differ from the last ones shown. */
	public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
		String shown = (title == null ? "" : title) + " | " + (subtitle == null ? "" : subtitle);
		if (!shown.equals(lastTitle))
			show("title: " + shown);
		lastTitle = shown;
	}

	public void setPlayerListHeaderFooter(String header, String footer) {
		show(header == null && footer == null ? "tab: cleared" : "tab: " + header + " | " + footer);
	}

	public Spigot spigot() {
		return spigot;
	}

	public static class Spigot {

		private final Player player;

		Spigot(Player player) {
			this.player = player;
		}

		/** Brings a dead player back at the world spawn with full health and food. */
		public void respawn() {
			if (player.isDead())
				player.respawn();
		}

		/** ACTION_BAR text is the action bar (shown when it changes); other types are chat messages. */
		public void sendMessage(ChatMessageType type, BaseComponent... components) {
			String text = BaseComponent.toLegacyText(components);
			if (type != ChatMessageType.ACTION_BAR) {
				player.sendMessage(text);
				return;
			}
			if (!text.equals(player.lastActionBar))
				player.show("action bar: " + text);
			player.lastActionBar = text;
		}
	}
}

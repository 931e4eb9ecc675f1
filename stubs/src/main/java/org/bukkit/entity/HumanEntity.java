// Stand-in for the Spigot 1.10 server API: a human (a player): inventory, open inventory view and game mode, shown on the server's output.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class HumanEntity extends LivingEntity implements InventoryHolder {

	protected final Server server;
	private final String name;
	private final PlayerInventory inventory = new PlayerInventory(this);
	private volatile InventoryView openView;
	private volatile GameMode gameMode = GameMode.SURVIVAL;

	protected HumanEntity(Server server, String name, UUID uniqueId, Location location) {
		super(EntityType.PLAYER, uniqueId, location);
		this.server = server;
		this.name = name;
	}

	@Override
	public String getName() {
		return name;
	}

	/** Prints what this player sees, one "[name] " line per line of text. */
	protected void show(String text) {
		for (String line : text.split("\n"))
			server.print("[" + name + "] " + line);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	/** Closes the open inventory first, then shows the new one and its filled slots. */
	public InventoryView openInventory(Inventory top) {
		closeInventory();
		InventoryView view = new InventoryView((Player) this, top);
		openView = view;
		show("opens \"" + top.getTitle() + "\" (" + top.getSize() + " slots)");
		ItemStack[] contents = top.getContents();
		for (int slot = 0; slot < contents.length; slot++) {
			ItemStack item = contents[slot];
			if (item != null)
				show("  " + slot + ": " + (item.hasItemMeta() && item.getItemMeta().hasDisplayName() ? item.getItemMeta().getDisplayName() : item.getType().name()) + " x" + item.getAmount());
		}
		return view;
	}

	public void closeInventory() {
		InventoryView view = openView;
		if (view == null)
			return;
		openView = null;
		show("closes \"" + view.getTitle() + "\"");
		server.getPluginManager().callEvent(new InventoryCloseEvent(view));
	}

	/** The open inventory view, or null when none is open. */
	public InventoryView getOpenInventory() {
		return openView;
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode mode) {
		if (mode == gameMode)
			return;
		gameMode = mode;
		show("game mode: " + mode);
	}
}

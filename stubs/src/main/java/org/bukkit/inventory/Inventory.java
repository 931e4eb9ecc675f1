// Stand-in for the Spigot 1.10 server API: an inventory of numbered slots with a title and the players viewing it.
package org.bukkit.inventory;

import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryType;

public class Inventory {

	private final InventoryType type;
	private final String title;
	private final ItemStack[] items;

	/**
	 * The holder is ignored, and there is no getHolder as in Bukkit.
	 */
	public Inventory(InventoryHolder holder, InventoryType type, int size, String title) {
		this.type = type;
		this.title = title;
		this.items = new ItemStack[size];
	}

	public int getSize() {
		return items.length;
	}

	public String getTitle() {
		return title;
	}

	public InventoryType getType() {
		return type;
	}

	public synchronized ItemStack getItem(int index) {
		return items[index];
	}

	/** Stores a copy of the item (null or AIR empties the slot). */
	public synchronized void setItem(int index, ItemStack item) {
		items[index] = item == null || item.getType() == Material.AIR ? null : item.clone();
	}

	/** Fills similar stacks up to 64, then empty slots; returns what did not fit by argument index. */
	public synchronized HashMap<Integer, ItemStack> addItem(ItemStack... toAdd) {
		// Every stack caps at 64 here, unlike Bukkit, which uses each item's own maximum stack
		// size.
		HashMap<Integer, ItemStack> left = new HashMap<>();
		for (int i = 0; i < toAdd.length; i++) {
			ItemStack item = toAdd[i].clone();
			for (int slot = 0; slot < items.length && item.getAmount() > 0; slot++) {
				if (item.isSimilar(items[slot]) && items[slot].getAmount() < 64) {
					int moved = Math.min(item.getAmount(), 64 - items[slot].getAmount());
					items[slot].setAmount(items[slot].getAmount() + moved);
					item.setAmount(item.getAmount() - moved);
				}
			}
			for (int slot = 0; slot < items.length && item.getAmount() > 0; slot++) {
				if (items[slot] == null) {
					items[slot] = item.clone();
					items[slot].setAmount(Math.min(item.getAmount(), 64));
					item.setAmount(item.getAmount() - items[slot].getAmount());
				}
			}
			if (item.getAmount() > 0)
				left.put(i, item);
		}
		return left;
	}

	/** Removes every stack similar to the item. */
	public synchronized void remove(ItemStack item) {
		// Unlike Bukkit, which needs the amount to match too, this clears every similar stack.
		for (int slot = 0; slot < items.length; slot++)
			if (item.isSimilar(items[slot]))
				items[slot] = null;
	}

	public synchronized void clear() {
		for (int slot = 0; slot < items.length; slot++)
			items[slot] = null;
	}

	public synchronized ItemStack[] getContents() {
		return items.clone();
	}

	public synchronized void setContents(ItemStack[] contents) {
		if (contents.length > items.length)
			throw new IllegalArgumentException("Too many items for an inventory of " + items.length + " slots");
		for (int slot = 0; slot < items.length; slot++)
			setItem(slot, slot < contents.length ? contents[slot] : null);
	}

	public boolean contains(Material material) {
		return first(material) >= 0;
	}

	public synchronized int first(Material material) {
		for (int slot = 0; slot < items.length; slot++)
			if (items[slot] != null && items[slot].getType() == material)
				return slot;
		return -1;
	}
}

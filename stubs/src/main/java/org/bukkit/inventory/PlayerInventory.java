// Stand-in for the Spigot 1.10 server API: a player's 36 slots (0-8 the hot bar), armour, held slot and off hand.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;
import org.bukkit.event.inventory.InventoryType;

public class PlayerInventory extends Inventory {

	private ItemStack[] armor = new ItemStack[4];
	private ItemStack offHand;
	private int heldItemSlot;

	public PlayerInventory(HumanEntity holder) {
		super(holder, InventoryType.PLAYER, 36, "Player");
	}

	public synchronized ItemStack[] getArmorContents() {
		return armor.clone();
	}

	/** Boots, leggings, chestplate, helmet; null takes all armour off. */
	public synchronized void setArmorContents(ItemStack[] items) {
		armor = new ItemStack[4];
		for (int i = 0; items != null && i < Math.min(4, items.length); i++)
			armor[i] = items[i] == null ? null : items[i].clone();
	}

	public int getHeldItemSlot() {
		return heldItemSlot;
	}

	public void setHeldItemSlot(int slot) {
		heldItemSlot = slot;
	}

	/** The held item, AIR when the slot is empty. */
	public ItemStack getItemInMainHand() {
		ItemStack item = getItem(heldItemSlot);
		return item == null ? new ItemStack(Material.AIR, 0) : item;
	}

	public void setItemInMainHand(ItemStack item) {
		setItem(heldItemSlot, item);
	}

	public synchronized ItemStack getItemInOffHand() {
		return offHand == null ? new ItemStack(Material.AIR, 0) : offHand;
	}

	public synchronized void setItemInOffHand(ItemStack item) {
		offHand = item == null ? null : item.clone();
	}

	@Override
	public synchronized void clear() {
		super.clear();
		armor = new ItemStack[4];
		offHand = null;
	}
}

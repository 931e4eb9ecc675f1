/*
 * open builds the anvil, registers this object as a listener and only then shows the inventory.
 * From that point both handlers use the inventory field to recognise their own anvil. Either
 * handler unregisters the listener once the anvil is finished, so the listener lives only from
 * open until the pick or the close.
 */
package fr.ixneno.arrow.v1_10_R1;

import fr.ixneno.arrow.core.ArrowPlugin;
import fr.ixneno.arrow.core.utils.ItemBuilder;
import fr.ixneno.arrow.core.version.AAnvilGUI;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * The anvil listens to its clicks while it is open: taking the renamed result hands its name to
 * the handler; closing it without a result hands nothing.
 */
public class AnvilGUI extends AAnvilGUI implements Listener {

    private Inventory inventory;

    public AnvilGUI(Player player, ArrowPlugin plugin, AnvilClickEventHandler handler, String itemName, String... itemLore) {
        super(player, plugin, handler, itemName, itemLore);
    }

    @Override
    public void open() {
        inventory = Bukkit.createInventory(null, InventoryType.ANVIL, itemName);
        inventory.setItem(0, new ItemBuilder(Material.PAPER).setName(itemName).setLore(itemLore).toItemStack());
        Bukkit.getPluginManager().registerEvents(this, plugin);
        player.openInventory(inventory);
    }

    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) {
        // The comparison is made against the event's inventory, so clicks in any other inventory
        // pass through untouched.
        if (!inventory.equals(event.getInventory())) {
            return;
        }
        // Every click in the anvil is cancelled, so no item leaves it; the name is read from the
        // clicked stack instead.
        event.setCancelled(true);
        ItemStack result = event.getCurrentItem();
        // Raw slot 2 is the anvil's output; only a click there on a stack that has a display name
        // hands that name on.
        if (event.getRawSlot() == 2 && result != null && result.hasItemMeta() && result.getItemMeta().hasDisplayName()) {
            // Unregistering before closeInventory keeps the close event that it fires from
            // reaching onInventoryClose.
            HandlerList.unregisterAll(this);
            player.closeInventory();
            handler.onAnvilClick(result.getItemMeta().getDisplayName());
        }
    }

    @EventHandler
    public void onInventoryClose(InventoryCloseEvent event) {
        if (inventory.equals(event.getInventory())) {
            // Closing without a pick only stops listening; the handler is never called.
            HandlerList.unregisterAll(this);
        }
    }
}

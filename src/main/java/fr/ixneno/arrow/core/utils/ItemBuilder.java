/*
 * Wraps a single ItemStack and edits it through chained setters that each return the same builder,
 * so calls can be strung together before toItemStack. toItemStack returns that same stack, not a
 * copy, so a setter called afterwards still changes an item already handed out. The meta setters
 * all follow one pattern: read the meta, change it, write it back.
 */
package fr.ixneno.arrow.core.utils;

import java.util.Arrays;

import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BannerMeta;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemBuilder {

    private ItemStack item;

    /**
     * Starts from one block of air.
     */
    public ItemBuilder() {
        this(Material.AIR);
    }

    public ItemBuilder(Material material) {
        this(material, 1);
    }

    public ItemBuilder(Material material, int amount) {
        this.item = new ItemStack(material, amount);
    }

    /**
     * The byte is the legacy data value, passed straight to the ItemStack constructor.
     */
    public ItemBuilder(Material material, int amount, byte data) {
        this.item = new ItemStack(material, amount, data);
    }

    public ItemBuilder setName(String name) {
        // Bukkit's getItemMeta gives a copy, so the change only reaches the item through the
        // setItemMeta call below; dropping that call loses the name.
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(name);
        item.setItemMeta(meta);
        return this;
    }

    public ItemBuilder setLore(String... lore) {
        ItemMeta meta = item.getItemMeta();
        // The varargs array becomes the lore lines in order; no arguments give an empty lore.
        meta.setLore(Arrays.asList(lore));
        item.setItemMeta(meta);
        return this;
    }

    public ItemBuilder setDurability(short durability) {
        item.setDurability(durability);
        return this;
    }

    /**
     * The data value of the item (colour of clay, glass or wool, kind of skull).
     */
    public ItemBuilder setData(byte data) {
        // The byte widens to a short, so data 14 becomes durability 14.
        return setDurability(data);
    }

    public ItemBuilder setBannerColor(DyeColor color) {
        // The cast throws ClassCastException unless the item is a banner.
        BannerMeta meta = (BannerMeta) item.getItemMeta();
        meta.setBaseColor(color);
        item.setItemMeta(meta);
        return this;
    }

    /**
     * An enchantment glint with the enchantment hidden.
     */
    public ItemBuilder addIllegallyGlow() {
        ItemMeta meta = item.getItemMeta();
        // Level 1 of LURE, with true allowing a level outside the enchantment's normal range; the
        // HIDE_ENCHANTS flag keeps it out of the tooltip so only the glint shows.
        meta.addEnchant(Enchantment.LURE, 1, true);
        meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        item.setItemMeta(meta);
        return this;
    }

    public ItemStack toItemStack() {
        return item;
    }
}

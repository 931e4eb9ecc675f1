/*
 * Keeps one snapshot per player UUID. saveProperties builds a Properties copy of inventory,
 * armour, position, game mode, health, food, experience and flight. restoreProperties takes that
 * snapshot out of the map and applies it to the player.
 */
package fr.ixneno.arrow.core.handler;

import fr.ixneno.arrow.core.ArrowPlugin;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Saves a player's state when they join an arena and gives it back when they leave.
 */
public class PlayerRestorer {

    /**
     * Keyed by UUID; a second save before a restore replaces the first snapshot, so the older
     * state is lost.
     */
    private Map<UUID, Properties> saved = new HashMap<UUID, Properties>();

    public PlayerRestorer(ArrowPlugin plugin) {
    }

    public void saveProperties(Player player) {
        saved.put(player.getUniqueId(), new Properties(player));
    }

    /**
     * Does nothing when nothing is saved for the player; the saved state is forgotten once
     * restored.
     */
    public void restoreProperties(Player player) {
        Properties properties = saved.remove(player.getUniqueId());
        if (properties != null) {
            properties.restore(player);
        }
    }

    private static class Properties {

        private ItemStack[] contents;
        private ItemStack[] armor;
        private Location location;
        private GameMode gameMode;
        private double health;
        private int food;
        private int level;
        private float exp;
        private boolean allowFlight;
        private boolean flying;

        Properties(Player player) {
            // Each stack is cloned, so later changes to the player's items do not reach the
            // snapshot.
            this.contents = copy(player.getInventory().getContents());
            this.armor = copy(player.getInventory().getArmorContents());
            // Cloned because a Location is mutable; the snapshot keeps its own copy.
            this.location = player.getLocation().clone();
            this.gameMode = player.getGameMode();
            this.health = player.getHealth();
            this.food = player.getFoodLevel();
            this.level = player.getLevel();
            this.exp = player.getExp();
            this.allowFlight = player.getAllowFlight();
            this.flying = player.isFlying();
        }

        /**
         * Flight is set last because setFlying needs allowFlight to be true already, and the line
         * before it restores allowFlight.
         */
        void restore(Player player) {
            player.getInventory().setContents(contents);
            player.getInventory().setArmorContents(armor);
            player.teleport(location);
            player.setGameMode(gameMode);
            player.setHealth(health);
            player.setFoodLevel(food);
            player.setLevel(level);
            player.setExp(exp);
            player.setAllowFlight(allowFlight);
            player.setFlying(flying);
        }

        private static ItemStack[] copy(ItemStack[] items) {
            ItemStack[] copy = new ItemStack[items.length];
            for (int i = 0; i < items.length; i++) {
                // Empty slots stay null; only real stacks are cloned.
                copy[i] = items[i] == null ? null : items[i].clone();
            }
            return copy;
        }
    }
}

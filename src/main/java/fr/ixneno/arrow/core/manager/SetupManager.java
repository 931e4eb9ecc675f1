/*
 * Tracks each player's open arena setup or edit session in a static map from player to manager.
 * Each constructor opens an ArenaEditGUI through GuiManager and records the session type. It also
 * puts an obsidian icon named after that type in hotbar slot 0. The static checks scan the map so
 * an arena already open in a session is refused and another player's new-arena setup can be
 * detected. unregisterPlayer drops the entry and strips the icons.
 */
package fr.ixneno.arrow.core.manager;

import fr.ixneno.arrow.core.ArrowPlugin;
import fr.ixneno.arrow.core.arena.Arena;
import fr.ixneno.arrow.core.exception.arena.ArenaAlreadyInEditModeException;
import fr.ixneno.arrow.core.gui.arena.ArenaEditGUI;
import fr.ixneno.arrow.core.utils.ItemBuilder;

import java.util.HashMap;
import java.util.Map;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class SetupManager {

    /**
     * The name is shown, in gold, on the session icon and tells SETUP and EDIT icons apart.
     */
    public enum Type {
        SETUP("Setup Arena"), EDIT("Edit Arena");
        private String name;

        Type(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Shared by all sessions. A player can hold one entry, so registering again replaces the
     * earlier session in the map.
     */
    private static HashMap<Player, SetupManager> map = new HashMap<>();

    private ArenaEditGUI gui;

    private Type type;

    public SetupManager(ArrowPlugin plugin, Player player, String name) {
        this.gui = (ArenaEditGUI) GuiManager.openGui(plugin, new ArenaEditGUI(plugin, player, name));
        registerPlayer(player, Type.SETUP);
    }

    public SetupManager(ArrowPlugin plugin, Player player, Arena arena) throws ArenaAlreadyInEditModeException {
        // Checked before the GUI opens, so a refused edit opens nothing and registers nothing.
        if (isArenaEdited(arena))
            throw new ArenaAlreadyInEditModeException("This arena is already beeing edited by a user.");

        this.gui = (ArenaEditGUI) GuiManager.openGui(plugin, new ArenaEditGUI(plugin, player, arena));
        registerPlayer(player, Type.EDIT);
    }

    private void registerPlayer(Player player, Type type) {
        this.type = type;
        map.put(player, this);
        addIcon(type, player);
    }

    public ArenaEditGUI getGUI() {
        return gui;
    }

    public void openGUI() {
        gui.open(false);
    }

    /*
     * Static method
     */

    public static SetupManager getSetupManager(Player player) {
        return map.get(player);
    }

    public static boolean isPlayerRegistred(Player player) {
        return map.containsKey(player);
    }

    /**
     * Icons are removed from every slot, not only slot 0, so icons moved elsewhere are cleared
     * too.
     */
    public static void unregisterPlayer(Player player) {
        map.remove(player);
        removeIcons(player);
    }

    /**
     * Whether a player other than this one has a new arena's setup open.
     */
    public static boolean isArenaBeingCreated(Player player) {
        for (Map.Entry<Player, SetupManager> entry : map.entrySet()) {
            if (entry.getKey() != player && entry.getValue().type == Type.SETUP) {
                return true;
            }
        }
        return false;
    }

    /**
     * Asks each open session's GUI whether it holds this arena; true on the first match.
     */
    public static boolean isArenaEdited(Arena arena) {
        for (SetupManager value : map.values()) {
            if (value.getGUI().isArena(arena)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The slot 0 item is read before it is overwritten. It is then re-added to the first free
     * space, so the icon becomes the held item without replacing anything.
     */
    public static void addIcon(Type type, Player player) {
        ItemStack previousItem = player.getInventory().getItem(0);
        player.getInventory().setItem(0, getIcon(type));
        player.getInventory().setHeldItemSlot(0);

        if (previousItem != null)
            player.getInventory().addItem(previousItem);
    }

    public static void removeIcons(Player player) {
        Inventory inv = player.getInventory();
        // Slots holding an item that matches either icon are set to AIR.
        for (int i = 0; i < inv.getSize(); i++) {
            if (inv.getItem(i) != null && isSimilarToIcons(inv.getItem(i))) {
                inv.setItem(i, new ItemStack(Material.AIR, 1));
            }
        }
    }

    public static ItemStack getIcon(Type type) {
        return new ItemBuilder(Material.OBSIDIAN)
                .setName(ChatColor.GOLD + type.getName())
                .addIllegallyGlow().toItemStack();
    }

    /**
     * isSimilar compares material and meta but not amount, so a stack of icons still matches. A
     * fresh icon is built for each type on every call.
     */
    public static boolean isSimilarToIcons(ItemStack item) {
        for (Type type : Type.values()) {
            if (item.isSimilar(getIcon(type))) {
                return true;
            }
        }
        return false;
    }

}

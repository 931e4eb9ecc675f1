package fr.ixneno.arrow.v1_9_R2;

import fr.ixneno.arrow.core.ArrowPlugin;

import org.bukkit.entity.Player;

/**
 * The same as the v1_10_R1 module: the server API used is the same.
 */
public class AnvilGUI extends fr.ixneno.arrow.v1_10_R1.AnvilGUI {

    public AnvilGUI(Player player, ArrowPlugin plugin, AnvilClickEventHandler handler, String itemName, String... itemLore) {
        super(player, plugin, handler, itemName, itemLore);
    }
}

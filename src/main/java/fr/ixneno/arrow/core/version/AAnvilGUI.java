package fr.ixneno.arrow.core.version;

import fr.ixneno.arrow.core.ArrowPlugin;

import org.bukkit.entity.Player;

/**
 * An anvil menu where a player types a name; the handler receives the typed text.
 */
public abstract class AAnvilGUI {

    public interface AnvilClickEventHandler {
        void onAnvilClick(String text);
    }

    protected Player player;
    protected ArrowPlugin plugin;
    protected AnvilClickEventHandler handler;
    protected String itemName;
    protected String[] itemLore;

    public AAnvilGUI(Player player, ArrowPlugin plugin, AnvilClickEventHandler handler, String itemName, String... itemLore) {
        this.player = player;
        this.plugin = plugin;
        this.handler = handler;
        this.itemName = itemName;
        this.itemLore = itemLore;
    }

    /**
     * Shows the anvil to the player, with a paper named itemName in its first slot.
     */
    public abstract void open();
}

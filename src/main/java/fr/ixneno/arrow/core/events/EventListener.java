/*
 * Base Bukkit listener that hands each subclass handler the plugin through a protected field.
 */
package fr.ixneno.arrow.core.events;

import fr.ixneno.arrow.core.ArrowPlugin;

import org.bukkit.event.Listener;

public class EventListener implements Listener {

    protected ArrowPlugin plugin;

    protected EventListener(ArrowPlugin plugin) {
        this.plugin = plugin;
    }

}

/*
 * Registers a monitor-priority handler for arena sign clicks whose body is empty, so the click
 * event passes through without any action or state change here.
 */
package fr.ixneno.arrow.core.events.arena;

import fr.ixneno.arrow.core.ArrowPlugin;
import fr.ixneno.arrow.core.arena.event.PlayerClickArenaSignEvent;
import fr.ixneno.arrow.core.events.EventListener;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;

public class PlayerClickArenaSign extends EventListener {

    public PlayerClickArenaSign(ArrowPlugin plugin) {
        super(plugin);
    }

    @EventHandler(priority = EventPriority.MONITOR)
    public void onPlayerClickArenaSign(PlayerClickArenaSignEvent e) {
    }

}

/*
 * Listens at monitor priority for score update events and reads the winner from each one, without
 * changing the event or any arena state.
 */
package fr.ixneno.arrow.core.events.arena;

import fr.ixneno.arrow.core.ArrowPlugin;
import fr.ixneno.arrow.core.arena.event.UpdateScoreEvent;
import fr.ixneno.arrow.core.events.EventListener;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;

public class UpdateScore extends EventListener {

    public UpdateScore(ArrowPlugin plugin) {
        super(plugin);
    }

    @EventHandler(priority = EventPriority.MONITOR)
    public void onUpdatingScore(UpdateScoreEvent e) {
        e.getWinner();
    }

}

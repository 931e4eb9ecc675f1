/*
 * A Bukkit event with no data of its own: the one static HandlerList is returned both by
 * getHandlers and by the static getHandlerList, which Bukkit looks up to register listeners for
 * this class.
 */
package fr.ixneno.arrow.core.arena.event;

import fr.ixneno.arrow.core.arena.Arena;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Fired when a player has created an arena.
 */
public class ArenaCreatedEvent extends Event {

    private static final HandlerList handlers = new HandlerList();

    public ArenaCreatedEvent(Player creator, Arena arena) {
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }

}

/*
 * A Bukkit event pairing one sign block with its arena, so a listener can read or change that
 * sign's state. Every instance shares the static HandlerList returned by getHandlers and
 * getHandlerList.
 */
package fr.ixneno.arrow.core.arena.event;

import fr.ixneno.arrow.core.arena.Arena;

import org.bukkit.block.Sign;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Fired for each sign linked to an arena when the arena refreshes its signs.
 */
public class UpdateSignEvent extends Event {

    private static final HandlerList handlers = new HandlerList();

    private Sign sign;
    private Arena arena;

    public UpdateSignEvent(Sign sign, Arena arena) {
        this.sign = sign;
        this.arena = arena;
    }

    public Sign getSign() {
        return sign;
    }

    public Arena getArena() {
        return arena;
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }

}

/*
 * A Bukkit event that cannot be cancelled, raised around an arena's state change. One static
 * HandlerList serves getHandlers and the static getHandlerList, which Bukkit uses to register
 * listeners.
 */
package fr.ixneno.arrow.core.arena.event;

import fr.ixneno.arrow.core.arena.Arena;
import fr.ixneno.arrow.core.handler.GameState;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Fired when an arena is about to change its game state.
 */
public class UpdateGameStateEvent extends Event {

    private static final HandlerList handlers = new HandlerList();

    public UpdateGameStateEvent(Arena arena, GameState gameState) {
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }

}

/*
 * A cancellable Bukkit event holding the joining player and the arena. All instances share one
 * static HandlerList, returned by getHandlers and by the static getHandlerList that Bukkit needs
 * to register listeners for the class.
 */
package fr.ixneno.arrow.core.arena.event;

import fr.ixneno.arrow.core.arena.Arena;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Fired when a player tries to join an arena; a cancelled event stops the join.
 */
public class PlayerJoinArenaEvent extends Event implements Cancellable {

    private static final HandlerList handlers = new HandlerList();

    private Player player;
    private Arena arena;
    /**
     * Starts false, so the event stays uncancelled unless a listener sets it; the last
     * setCancelled call is what isCancelled reports.
     */
    private boolean cancelled = false;

    public PlayerJoinArenaEvent(Player player, Arena arena) {
        this.player = player;
        this.arena = arena;
    }

    public Player getPlayer() {
        return player;
    }

    public Arena getArena() {
        return arena;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void setCancelled(boolean cancel) {
        this.cancelled = cancel;
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }

}

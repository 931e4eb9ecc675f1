/*
 * A cancellable Bukkit event for a team change in an arena. All instances share one static
 * HandlerList, returned by getHandlers and by the static getHandlerList that Bukkit needs to
 * register listeners.
 */
package fr.ixneno.arrow.core.arena.event;

import fr.ixneno.arrow.core.arena.Arena;
import fr.ixneno.arrow.core.handler.Team;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Fired when a player of a team arena changes team; a cancelled event keeps the old team.
 */
public class PlayerSwitchTeamEvent extends Event implements Cancellable {

    private static final HandlerList handlers = new HandlerList();

    /**
     * Begins false and only setCancelled changes it, so isCancelled reports the last value a
     * listener set.
     */
    private boolean cancelled = false;

    public PlayerSwitchTeamEvent(Player player, Team newTeam, Team oldTeam, Arena arena) {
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

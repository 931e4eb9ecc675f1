/*
 * A Bukkit event carrying the team given as winner and no arena. Its static HandlerList, shared by
 * all instances, is returned by getHandlers and by the static getHandlerList.
 */
package fr.ixneno.arrow.core.arena.event;

import fr.ixneno.arrow.core.handler.Team;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Fired when a team arena's score changes; nothing fires it yet.
 */
public class UpdateScoreEvent extends Event {

    private static final HandlerList handlers = new HandlerList();

    /**
     * Kept exactly as passed, null included.
     */
    private Team winner;

    public UpdateScoreEvent(Team winner) {
        this.winner = winner;
    }

    public Team getWinner() {
        return winner;
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }

}

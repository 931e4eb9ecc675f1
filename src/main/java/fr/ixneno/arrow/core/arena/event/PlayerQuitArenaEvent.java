/*
 * A Bukkit event holding the player and the arena they left. It does not implement Cancellable, so
 * listeners can react to the quit but cannot stop it. Its one static HandlerList serves both
 * getHandlers and getHandlerList.
 */
package fr.ixneno.arrow.core.arena.event;

import fr.ixneno.arrow.core.arena.Arena;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Fired once a player's quit of an arena has been handled.
 */
public class PlayerQuitArenaEvent extends Event {

    private static final HandlerList handlers = new HandlerList();

    private Player player;
    private Arena arena;

    public PlayerQuitArenaEvent(Player player, Arena arena) {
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
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }

}

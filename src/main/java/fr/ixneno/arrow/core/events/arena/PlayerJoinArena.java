/*
 * Refuses arena joins by cancelling the join event and messaging the player. A join is refused
 * when the arena is neither waiting nor starting, or when the player already belongs to an arena.
 * The state check runs first and returns early, so a player who is in an arena and also targets a
 * running game only sees the cannot-join message.
 */
package fr.ixneno.arrow.core.events.arena;

import fr.ixneno.arrow.core.ArrowPlugin;
import fr.ixneno.arrow.core.arena.Arena;
import fr.ixneno.arrow.core.arena.event.PlayerJoinArenaEvent;
import fr.ixneno.arrow.core.events.EventListener;
import fr.ixneno.arrow.core.handler.GameState;
import fr.ixneno.arrow.core.handler.Messages;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;

public class PlayerJoinArena extends EventListener {

    public PlayerJoinArena(ArrowPlugin plugin) {
        super(plugin);
    }

    @EventHandler(priority = EventPriority.MONITOR)
    public void onPlayerJoinArena(PlayerJoinArenaEvent e) {
        Player player = e.getPlayer();
        boolean cancel = false;

        // Membership is only recorded here; the message for it is deferred until the game-state
        // check has had its chance to refuse the join.
        if (Arena.isPlayerInArena(player)) {
            cancel = true;
        }
        // Any state other than WAITING or STARTING (for example INGAME) makes the arena
        // unjoinable, whatever the player's membership.
        if (e.getArena().getGameState() != GameState.WAITING && e.getArena().getGameState() != GameState.STARTING) {
            cancel = true;
            player.sendMessage(Messages.CANT_JOIN_THIS_ARENA.getMessage(e.getArena()));

            e.setCancelled(cancel);
            return;
        }
        // A player already in an arena is refused with the same message Arena.join gives for
        // its own players.
        if (cancel) {
            player.sendMessage(Messages.ALREADY_IN_ARENA.getMessage());
            e.setCancelled(true);
        }
    }

}

/*
 * Rewrites all four lines of the sign carried by an update event from arena-aware message
 * templates, then pushes the change to the world. Only the third line depends on the arena's
 * state.
 */
package fr.ixneno.arrow.core.events.arena;

import fr.ixneno.arrow.core.ArrowPlugin;
import fr.ixneno.arrow.core.arena.Arena;
import fr.ixneno.arrow.core.arena.event.UpdateSignEvent;
import fr.ixneno.arrow.core.events.EventListener;
import fr.ixneno.arrow.core.handler.GameState;
import fr.ixneno.arrow.core.handler.Messages;

import org.bukkit.block.Sign;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;

public class UpdateSign extends EventListener {

    public UpdateSign(ArrowPlugin plugin) {
        super(plugin);
    }

    @EventHandler(priority = EventPriority.MONITOR)
    public void onUpdatingSigns(UpdateSignEvent e) {
        Arena arena = e.getArena();
        Sign sign = e.getSign();

        sign.setLine(0, Messages.SIGN_HEADER.getMessage(arena));
        sign.setLine(1, Messages.SIGN_LINE_2.getMessage(arena));
        // Team arenas show the player count while WAITING and the score in every other state;
        // non-team arenas always show the player count.
        if (arena.wasTeam()) {
            sign.setLine(2, arena.getGameState() == GameState.WAITING ? Messages.SIGN_LINE_3_PLAYERS.getMessage(arena) : Messages.SIGN_LINE_3_SCORE.getMessage(arena));
        } else {
            sign.setLine(2, Messages.SIGN_LINE_3_PLAYERS.getMessage(arena));
        }
        sign.setLine(3, Messages.SIGN_LINE_4.getMessage(arena));
        // Without this call the new text stays on the block state and is not written back to the
        // sign in the world.
        sign.update();
    }

}

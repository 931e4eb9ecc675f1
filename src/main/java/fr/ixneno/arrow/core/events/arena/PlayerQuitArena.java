/*
 * Reacts to a player leaving an arena by sending a quit message and, for running games, settling
 * the match. With exactly one remaining non-team player, that player is declared winner. With none
 * left, the arena returns to WAITING. Any exception stops the remaining steps without reaching the
 * caller.
 */
package fr.ixneno.arrow.core.events.arena;

import fr.ixneno.arrow.core.ArrowPlugin;
import fr.ixneno.arrow.core.arena.Arena;
import fr.ixneno.arrow.core.arena.event.PlayerQuitArenaEvent;
import fr.ixneno.arrow.core.events.EventListener;
import fr.ixneno.arrow.core.handler.GameState;
import fr.ixneno.arrow.core.handler.Messages;
import fr.ixneno.arrow.core.handler.Team;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;

public class PlayerQuitArena extends EventListener {

    public PlayerQuitArena(ArrowPlugin plugin) {
        super(plugin);
    }

    @EventHandler(priority = EventPriority.MONITOR)
    public void onPlayerQuitArena(PlayerQuitArenaEvent e) {
        try {
            Player player = e.getPlayer();
            Arena arena = e.getArena();

            player.sendMessage(Messages.PLAYER_QUIT_ARENA_MESSAGE.getMessage(arena));

            if (arena.getGameState() == GameState.INGAME) {
                // Only Team.NONE players are counted, so the end-of-game rules below apply to the
                // count of players without a team.
                int playerSize = arena.getTeamSize(Team.NONE);

                // Each listed player is set as winner in turn, so the last one iterated is the one
                // passed to win; with one player counted, that is normally the only one.
                if (playerSize == 1) {
                    for (Player gamePlayer : arena.getPlayers()) {
                        arena.getGameManager().setWinner(gamePlayer);
                    }
                    arena.getGameManager().win(arena.getGameManager().getWinner());
                }

                // Checked independently of the branch above, so a count of zero or less resets the
                // arena.
                if (playerSize <= 0) {
                    arena.updateGameState(GameState.WAITING);
                }
            }

        } catch (Exception ex) {

        }

    }

}

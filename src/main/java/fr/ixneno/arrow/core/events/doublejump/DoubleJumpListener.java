/*
 * Gives in-game arena players a cooldown-gated double jump. Moving on solid ground enables flight,
 * so pressing jump in mid-air fires a flight toggle; that toggle is cancelled and turned into a
 * forward launch. The launch also starts a repeating task that draws a countdown bar. The task's
 * map entry blocks both re-enabling and reuse until the countdown ends.
 */
package fr.ixneno.arrow.core.events.doublejump;

import fr.ixneno.arrow.core.ArrowPlugin;
import fr.ixneno.arrow.core.arena.Arena;
import fr.ixneno.arrow.core.events.EventListener;
import fr.ixneno.arrow.core.handler.GameState;
import fr.ixneno.arrow.core.handler.Messages;
import fr.ixneno.arrow.core.handler.Sounds;

import java.util.HashMap;
import java.util.Map;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerToggleFlightEvent;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scheduler.BukkitTask;

public class DoubleJumpListener extends EventListener {

    /**
     * Holds the timer task of each player still cooling down; presence of a key alone blocks the
     * double jump, and the task removes its own entry when finished.
     */
    private Map<Player, BukkitTask> cooldown;

    public DoubleJumpListener(ArrowPlugin plugin) {
        super(plugin);
        this.cooldown = new HashMap<>();
    }


    @EventHandler
    public void onPlayerMove(PlayerMoveEvent e) {
        Player player = e.getPlayer();
        if (Arena.getPlayerArena(player) == null) return;
        // Flight is only granted while standing on a non-air block, so the jump resets after
        // landing rather than while still airborne.
        if ((player.getGameMode() == GameMode.CREATIVE) ||
                (player.getLocation().subtract(0, 1, 0).getBlock().getType() == Material.AIR) ||
                player.isFlying()) return;

        if (cooldown.containsKey(player)) return;

        if (Arena.getPlayerArena(player).getGameState() != GameState.INGAME) return;

        player.setAllowFlight(true);
    }

    @EventHandler
    public void on(PlayerToggleFlightEvent e) {
        Player p = e.getPlayer();
        if (Arena.getPlayerArena(p) == null) return;

        if (p.getGameMode() == GameMode.CREATIVE) return;

        if (Arena.getPlayerArena(p).getGameState() != GameState.INGAME) return;
        if (cooldown.containsKey(p)) return;

        e.setCancelled(true);
        p.setAllowFlight(false);
        p.setFlying(false);

        // The look direction is scaled by 2.2 for horizontal push, then Y is overwritten with 0.5
        // so the lift is the same whatever the pitch.
        p.setVelocity(p.getLocation().getDirection().multiply(2.2).setY(0.5));

        Sounds.playSound(p, null, Sounds.GHAST_FIREBALL, 1f, 2f);
        ArrowPlugin.getVersionManager().getTitleUtils().actionBarPacket(p, ChatColor.RED + Messages.DOUBLEJUMP_USED.getMessage());

        BukkitTask task = new BukkitRunnable() {
            // Counts down in tenths of a second: it starts at 50 and each run subtracts 1, so the
            // first bar shows 4.9 and the last shows 0.
            Double i = 50.0D;

            @Override
            public void run() {
                i--;

                String action = "";
                double pixel = 0;
                // Builds five squares by prepending, so pixel 0 ends up rightmost; a square turns
                // green once pixel*10 >= i, for example i=25 greens pixels 3 and 4, the two
                // leftmost squares.
                while (pixel < 5) {
                    if ((pixel * 10) >= i)
                        action = ChatColor.GREEN + "\u2b1b" + action;
                    else
                        action = ChatColor.WHITE + "\u2b1b" + action;
                    pixel++;
                }

                // The number color goes white, then gold below 20, yellow below 10 and green at 0
                // or less.
                ArrowPlugin.getVersionManager().getTitleUtils().actionBarPacket(p, ChatColor.BOLD + Messages.DOUBLEJUMP_NAME.getMessage() + " " + action + " " + ((i < 20) ? ((i < 10) ? ((i <= 0) ? ChatColor.GREEN : ChatColor.YELLOW) : ChatColor.GOLD) : ChatColor.WHITE) + ChatColor.BOLD + (i / 10));

                // Both comparisons unbox the Double; i falls by exactly 1 from 50.0, so it hits 20
                // and 10 exactly.
                if (i == 20) Sounds.playSound(p, null, Sounds.NOTE_SNARE_DRUM, 1f, 0f);
                if (i == 10) Sounds.playSound(p, null, Sounds.NOTE_SNARE_DRUM, 1f, 1f);

                // Removing the entry before cancel lets the next ground contact grant flight
                // again.
                if (i <= 0) {
                    Sounds.playSound(p, null, Sounds.NOTE_SNARE_DRUM, 1f, 2f);
                    cooldown.remove(p);
                    cancel();
                }
            }
        }.runTaskTimer(plugin, 20L, 2L);

        cooldown.put(p, task);
    }
}

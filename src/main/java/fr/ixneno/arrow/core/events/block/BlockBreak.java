/*
 * Protects arena walls: a non-op player breaking obsidian that sits inside any arena's cuboid
 * walls has the break cancelled, hears a refusal sound and gets a message.
 */
package fr.ixneno.arrow.core.events.block;

import fr.ixneno.arrow.core.ArrowPlugin;
import fr.ixneno.arrow.core.arena.Arena;
import fr.ixneno.arrow.core.events.EventListener;
import fr.ixneno.arrow.core.handler.Messages;
import fr.ixneno.arrow.core.handler.Sounds;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.block.BlockBreakEvent;

public class BlockBreak extends EventListener {

    public BlockBreak(ArrowPlugin plugin) {
        super(plugin);
    }

    /**
     * Runs at HIGH priority, so its cancellation is set before MONITOR handlers observe the event.
     */
    @EventHandler(priority = EventPriority.HIGH)
    public void onPlayerBreakBlock(BlockBreakEvent e) {
        Player player = e.getPlayer();

        // Operators skip every check and can break any block, including arena walls.
        if (e.getPlayer().isOp()) {
            return;
        }

        // Only obsidian is guarded; other materials inside the arena are never cancelled here.
        if (e.getBlock().getType() == Material.OBSIDIAN) {
            // The first arena whose walls contain the block ends the loop, so the player receives
            // one sound and one message even if cuboids overlap.
            for (Arena arena : Arena.getArenas()) {
                if (arena.getCuboid().hasBlockInsideWalls(e.getBlock())) {
                    e.setCancelled(true);
                    Sounds.playSound(player, e.getBlock().getLocation(), Sounds.VILLAGER_NO, 1f, 1f);
                    player.sendMessage(Messages.PLAYER_CANT_BREAK_ARENA_WALLS.getMessage());
                    return;
                }
            }
        }
    }

}

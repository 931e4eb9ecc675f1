package fr.ixneno.arrow.core.manager;

import fr.ixneno.arrow.core.ArrowFlags;
import fr.ixneno.arrow.core.ArrowPlugin;
import fr.ixneno.arrow.core.arena.Arena;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

public class RespawnManager {

    public void respawn(ArrowPlugin plugin, Player victim, Player killer, boolean shot, boolean sword) {
        // The title stays 60 ticks (3 s), with no fade in or out.
        ArrowPlugin.getVersionManager().getTitleUtils().titlePacket(victim, 0, 60, 0, ChatColor.DARK_RED + "WASTED", "");
        
        Arena victimArena = Arena.getPlayerArena(victim);
        // With no killer, or a killer in no arena, the victim's arena handles it as a death that
        // counts for no one.
        if (killer == null || Arena.getPlayerArena(killer) == null) {
            victimArena.getGameManager().respawn(null, victim, false, false);
            return;
        }

        if (killer != null) {
            // With a killer, the killer's arena handles the death, not the victim's.
            Arena arena = Arena.getPlayerArena(killer);
            arena.getGameManager().respawn(killer, victim, shot, sword);
        }
    }

    /**
     * Runs every tick from construction and never cancels itself. The arena argument is ignored
     * and the player's current arena is used.
     */
    public static class RespawnTask extends BukkitRunnable {
        private Player player;
        private Arena arena;

        public RespawnTask(ArrowPlugin plugin, Player player, Arena arena) {
            this.player = player;
            this.arena = Arena.getPlayerArena(player);
            this.runTaskTimer(plugin, 0L, 1L);
        }

        @Override
        public void run() {
            // It only moves the player while the kill-cam metadata is present.
            if (player.hasMetadata(ArrowFlags.KILLCAMS_METADATA)) {
                Location location = getLeftLocation(arena.getGameManager().killer.getLocation().add(0D, 0.5D, 0D), 0.5D);
                // The player faces the killer: the view is set on the location the teleport uses.
                Vector v = arena.getGameManager().killer.getLocation().subtract(location).toVector().normalize();
                location.setDirection(v);
                player.teleport(location);
            }else{
                return;
            }
        }
    }

    public static Location getLeftLocation(Location location, double distance) {
        // The yaw in radians: cos and sin of it point to the left of the facing.
        double angle = Math.toRadians(location.getYaw());
        Location copy = location.clone();
        copy.setPitch(0.0F);

        // The sideways vector has y = 1, so the offset also lifts. The result then steps 0.5 back
        // along the flat facing.
        return location.clone()
                .add(new Vector(Math.cos(angle), 1, Math.sin(angle)).normalize().multiply(distance))
                .add(copy.getDirection().normalize().multiply(-0.5D));
    }
}

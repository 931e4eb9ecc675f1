/*
 * Forces a dead player to respawn through the Spigot API, so the respawn screen is skipped.
 */
package fr.ixneno.arrow.v1_10_R1;

import fr.ixneno.arrow.core.version.IRespawnInstant;

import org.bukkit.entity.Player;

public class RespawnInstant implements IRespawnInstant {

    @Override
    public void respawnInstant(Player player) {
        player.spigot().respawn();
    }
}

package fr.ixneno.arrow.core.version;

import org.bukkit.entity.Player;

public interface IRespawnInstant {

    /**
     * A dead player respawns at once.
     */
    void respawnInstant(Player player);
}

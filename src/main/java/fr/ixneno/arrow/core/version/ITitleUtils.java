package fr.ixneno.arrow.core.version;

import org.bukkit.entity.Player;

public interface ITitleUtils {

    void titlePacket(Player player, int fadeIn, int stay, int fadeOut, String title, String subtitle);

    void actionBarPacket(Player player, String text);

    /**
     * Null header and footer clear the tab list's header and footer.
     */
    void tabPacket(Player player, String header, String footer);
}

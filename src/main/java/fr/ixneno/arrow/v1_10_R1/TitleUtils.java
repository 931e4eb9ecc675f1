/*
 * Sends titles, action-bar text and the tab-list header and footer through the server API calls
 * directly.
 */
package fr.ixneno.arrow.v1_10_R1;

import fr.ixneno.arrow.core.version.ITitleUtils;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.entity.Player;

public class TitleUtils implements ITitleUtils {

    @Override
    public void titlePacket(Player player, int fadeIn, int stay, int fadeOut, String title, String subtitle) {
        // The fade and stay times are in ticks, and the API takes them after the two texts.
        player.sendTitle(title, subtitle, fadeIn, stay, fadeOut);
    }

    @Override
    public void actionBarPacket(Player player, String text) {
        // Legacy colour codes are turned into chat components, so text coloured with ChatColor,
        // such as the kills bar, keeps its colours in the action bar.
        player.spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(text));
    }

    @Override
    public void tabPacket(Player player, String header, String footer) {
        player.setPlayerListHeaderFooter(header, footer);
    }
}

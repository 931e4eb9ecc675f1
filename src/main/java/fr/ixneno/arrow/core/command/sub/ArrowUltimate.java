/*
 * Sends the player a fixed block of chat lines listing the plugin's features. The block is framed
 * by gold Utils.line separators, with the red title between the two top separators and three
 * separators in a row as the footer. Nothing depends on arena or player state.
 */
package fr.ixneno.arrow.core.command.sub;

import fr.ixneno.arrow.core.command.ArrowSubCommand;
import fr.ixneno.arrow.core.utils.Utils;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class ArrowUltimate implements ArrowSubCommand {
	private Player player;

	public ArrowUltimate(Player player) {
		this.player = player;
	}

	@Override
	public void execute() {
		player.sendMessage(ChatColor.GOLD + Utils.line + ChatColor.RED + "UltimateArrow" + ChatColor.GOLD + Utils.line);
		// These lines mix ChatColor constants with section-sign colour codes, and the client
		// renders both forms the same way.
		player.sendMessage(ChatColor.DARK_RED + "Configurate the pvp §2(1.8 or 1.9)");
		player.sendMessage(ChatColor.DARK_RED + "Save the statistiques of a player §e(MySQL)");
		player.sendMessage(ChatColor.DARK_RED + "Ilimitate arena & The arenas save in file yml");
		player.sendMessage(ChatColor.DARK_RED + "Custom API for developers. §7(Particles)");
		player.sendMessage(ChatColor.DARK_RED + "You speak only in chat of arena.");
		player.sendMessage(ChatColor.DARK_RED + "MultiVersion §e(1.8-1.11.2)");
		player.sendMessage(ChatColor.GREEN + "Link: https://plugins.example/resources/ultimate-arrow/");
		player.sendMessage(ChatColor.GOLD + Utils.line + Utils.line + Utils.line);
	}
}

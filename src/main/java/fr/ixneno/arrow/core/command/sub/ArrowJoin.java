/*
 * Joins the named arena directly when a second argument names a known arena the player is not
 * already in. With no name, or a name that matches no arena, it opens the arena list menu in join
 * mode instead.
 */
package fr.ixneno.arrow.core.command.sub;

import fr.ixneno.arrow.core.ArrowPlugin;
import fr.ixneno.arrow.core.arena.Arena;
import fr.ixneno.arrow.core.command.ArrowSubCommand;
import fr.ixneno.arrow.core.gui.arena.ArenaListGUI;
import fr.ixneno.arrow.core.manager.GuiManager;

import org.bukkit.entity.Player;

public class ArrowJoin implements ArrowSubCommand {
	private Player player;
	private ArrowPlugin plugin;
	private String[] args;

	public ArrowJoin(Player player, String[] args) {
		this.player = player;
		this.plugin = ArrowPlugin.INSTANCE;
		this.args = args;
	}

	@Override
	public void execute() {
		if (args.length >= 2) {
			final Arena arena = Arena.getArena(args[1]);
			// A known arena that already holds the player only sends a message and returns, so no
			// menu opens in that case.
			if (arena != null && arena.getPlayers().contains(player)) {
				player.sendMessage("§cAlready in game.");
				return;
			}
			if (arena != null) {
				arena.join(player);
				return;
			}
		}
		GuiManager.openGui(plugin, new ArenaListGUI(plugin, player, ArenaListGUI.GuiAction.JOIN));
	}
}

/*
 * Opens the statistics menu for the player. It uses the shared ArrowPlugin.INSTANCE rather than a
 * plugin passed in, so that instance must be set before this runs.
 */
package fr.ixneno.arrow.core.command.sub;

import fr.ixneno.arrow.core.ArrowPlugin;
import fr.ixneno.arrow.core.command.ArrowSubCommand;
import fr.ixneno.arrow.core.gui.stats.StatsGUI;
import fr.ixneno.arrow.core.manager.GuiManager;

import org.bukkit.entity.Player;

public class ArrowStats implements ArrowSubCommand {
	private Player player;
	private ArrowPlugin plugin;

	public ArrowStats(Player player) {
		this.player = player;
		this.plugin = ArrowPlugin.INSTANCE;
	}

	@Override
	public void execute() {
		GuiManager.openGui(plugin, new StatsGUI(plugin, player));
	}
}

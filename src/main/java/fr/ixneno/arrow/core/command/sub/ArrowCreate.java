package fr.ixneno.arrow.core.command.sub;

import fr.ixneno.arrow.core.ArrowPlugin;
import fr.ixneno.arrow.core.arena.Arena;
import fr.ixneno.arrow.core.command.ArrowSubCommand;
import fr.ixneno.arrow.core.manager.SetupManager;
import fr.ixneno.arrow.core.version.AAnvilGUI;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

/**
 * Asks the new arena's name in the anvil menu, then starts its setup. The LITE edition creates only
 * one arena, so the command and the name are refused once an arena exists or while another admin
 * sets a new one up.
 */
public class ArrowCreate implements ArrowSubCommand {
	private Player player;
	private ArrowPlugin plugin;

	public ArrowCreate(Player player) {
		this.player = player;
		this.plugin = ArrowPlugin.INSTANCE;
	}

	@Override
	public void execute() {
		if (refused()) {
			return;
		}
		AAnvilGUI anvil = ArrowPlugin.getVersionManager().newAnvilGUI(player, plugin, new AAnvilGUI.AnvilClickEventHandler() {
			@Override
			public void onAnvilClick(String text) {
				if (!refused()) {
					new SetupManager(plugin, player, text);
				}
			}
		}, "Arena name");
		// newAnvilGUI reports its failure and returns null.
		if (anvil != null) {
			anvil.open();
		}
	}

	private boolean refused() {
		if (Arena.getArenas().isEmpty() && !SetupManager.isArenaBeingCreated(player)) {
			return false;
		}
		player.sendMessage(ArrowPlugin.PREFIX + ChatColor.RED + "The LITE version can create only 1 arena.");
		return true;
	}
}

/*
 * Reloads the plugin: it raises the static reload flag, announces the reload to the server,
 * empties every arena, then disables and re-enables the plugin.
 */
package fr.ixneno.arrow.core.command.sub;

import fr.ixneno.arrow.core.arena.Arena;
import fr.ixneno.arrow.core.command.ArrowSubCommand;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class ArrowReload implements ArrowSubCommand {
	private Plugin plugin;
	public static boolean reload = false;

	public ArrowReload(Plugin plugin) {
		this.plugin = plugin;
	}

	@Override
	public void execute() {
		reload = true;
		Bukkit.broadcastMessage(ChatColor.GOLD + "The UltimateArrow reload...");
		for (Arena arena : Arena.getArenas()) {
			// Takes the first player again on each pass instead of iterating the set, so the loop
			// ends only once quit has emptied it.
			while (!arena.getPlayers().isEmpty()) {
				arena.quit(arena.getPlayers().iterator().next());
			}
		}
		Bukkit.getPluginManager().disablePlugin(plugin);
		Bukkit.getPluginManager().enablePlugin(plugin);
	}

}

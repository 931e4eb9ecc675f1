package fr.ixneno.arrow.core.events.player;

import fr.ixneno.arrow.core.ArrowPlugin;
import fr.ixneno.arrow.core.events.EventListener;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Runs on the asynchronous chat thread and replaces the normal chat broadcast with its own relay.
 */
public class PlayerChatListener extends EventListener {

	/**
	 * Constructor
	 * @param plugin
	 */
	public PlayerChatListener(ArrowPlugin plugin) {
		super(plugin);
	}

	@EventHandler
	public void on(AsyncPlayerChatEvent event) {

		Player player = event.getPlayer();

		// Cancelling stops the server's own broadcast, so the loop below is the only copy anyone
		// sees.
		event.setCancelled(true);

		// An operator typing "info" (any case) runs the command on the main thread at the next
		// tick, and nobody sees the message.
		if(player.isOp() && event.getMessage().equalsIgnoreCase("info")) {

			new BukkitRunnable() {
				@Override
				public void run() {
					player.chat("/ar tt");
				}
			}.runTask(plugin);
			return;

		}

		for(Player onlinePlayer: Bukkit.getOnlinePlayers()) {

			onlinePlayer.sendMessage(player.getName() + ": " + event.getMessage());

		}

	}

}

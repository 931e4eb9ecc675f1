// Stand-in for the Spigot 1.10 server API: a player sends a chat line; unless cancelled it is broadcast.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.HandlerList;

public class AsyncPlayerChatEvent extends PlayerEvent implements Cancellable {

	private static final HandlerList handlers = new HandlerList();

	@Override
	public HandlerList getHandlers() {
		return handlers;
	}

	private final String message;
	private boolean cancelled;

	@Override
	public boolean isCancelled() {
		return cancelled;
	}

	@Override
	public void setCancelled(boolean cancel) {
		this.cancelled = cancel;
	}

	/** The server here calls every event on the thread that fires it, whatever async says. */
	public AsyncPlayerChatEvent(boolean async, Player who, String message) {
		super(who);
		this.message = message;
	}

	public String getMessage() {
		return message;
	}

}

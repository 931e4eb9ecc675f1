// Stand-in for the Spigot 1.10 server API: a player who may fly starts or stops flying (a double-tap of jump).
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.HandlerList;

public class PlayerToggleFlightEvent extends PlayerEvent implements Cancellable {

	private static final HandlerList handlers = new HandlerList();

	@Override
	public HandlerList getHandlers() {
		return handlers;
	}

	private final boolean flying;
	private boolean cancelled;

	@Override
	public boolean isCancelled() {
		return cancelled;
	}

	@Override
	public void setCancelled(boolean cancel) {
		this.cancelled = cancel;
	}

	public PlayerToggleFlightEvent(Player player, boolean isFlying) {
		super(player);
		this.flying = isFlying;
	}

	public boolean isFlying() {
		return flying;
	}
}

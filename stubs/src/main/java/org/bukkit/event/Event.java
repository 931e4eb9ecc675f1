// Stand-in for the Spigot 1.10 server API: base of every event the plugin manager passes to listeners.
package org.bukkit.event;

public abstract class Event {

	public abstract HandlerList getHandlers();

	public String getEventName() {
		return getClass().getSimpleName();
	}

}

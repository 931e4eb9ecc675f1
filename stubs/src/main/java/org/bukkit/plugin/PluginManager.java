// Stand-in for the Spigot 1.10 server API: keeps the plugins and their listeners, passes events, enables and disables plugins.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

import org.bukkit.Server;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {

	private final Server server;
	private final Map<String, Plugin> plugins = new LinkedHashMap<>();
	private final Set<Plugin> enabled = new HashSet<>();
	private final List<Registration> handlers = new ArrayList<>();

	public PluginManager(Server server) {
		this.server = server;
	}

	public synchronized void addPlugin(Plugin plugin) {
		plugins.put(plugin.getName(), plugin);
	}

	public synchronized Plugin[] getPlugins() {
		return plugins.values().toArray(new Plugin[0]);
	}

	public synchronized boolean isPluginEnabled(Plugin plugin) {
		return enabled.contains(plugin);
	}

	/** Registers each public method annotated with @EventHandler whose one parameter is an event. */
	public synchronized void registerEvents(Listener listener, Plugin plugin) {
		// Takes only public methods and does not check that the plugin is enabled; the server also
		// takes the listener class's own non-public methods and refuses a disabled plugin.
		for (Method method : listener.getClass().getMethods()) {
			EventHandler annotation = method.getAnnotation(EventHandler.class);
			if (annotation != null && method.getParameterTypes().length == 1 && Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
				method.setAccessible(true);
				handlers.add(new Registration(plugin, listener, method, annotation));
			}
		}
	}

	public synchronized void unregisterEvents(Listener listener) {
		handlers.removeIf(handler -> handler.listener == listener);
	}

	/** Runs, in priority order, every handler of an enabled plugin whose parameter type accepts this event. */
	public void callEvent(Event event) {
		List<Registration> called;
		synchronized (this) {
			called = new ArrayList<>(handlers);
		}
		called.sort(Comparator.comparing(handler -> handler.annotation.priority()));
		for (Registration handler : called) {
			if (!isPluginEnabled(handler.plugin) || !handler.method.getParameterTypes()[0].isInstance(event))
				continue;
			if (handler.annotation.ignoreCancelled() && event instanceof Cancellable && ((Cancellable) event).isCancelled())
				continue;
			try {
				handler.method.invoke(handler.listener, event);
			} catch (InvocationTargetException e) {
				handler.plugin.getLogger().log(Level.SEVERE, "Could not pass event " + event.getEventName() + ": " + e.getCause(), e.getCause());
			} catch (IllegalAccessException e) {
				handler.plugin.getLogger().log(Level.SEVERE, "Could not pass event " + event.getEventName() + ": " + e, e);
			}
		}
	}

	/** Marks the plugin disabled and calls onDisable, then stops all its tasks and listeners, those onDisable started included; the hooks run outside the lock. */
	public void disablePlugin(Plugin plugin) {
		// No PluginDisableEvent is called here, unlike the server.
		synchronized (this) {
			if (!enabled.remove(plugin))
				return;
		}
		try {
			plugin.onDisable();
		} catch (Throwable t) {
			plugin.getLogger().log(Level.SEVERE, "Error occurred while disabling " + plugin.getName() + ": " + t, t);
		}
		synchronized (this) {
			server.getScheduler().cancelTasks(plugin);
			handlers.removeIf(handler -> handler.plugin == plugin);
		}
	}

	public void enablePlugin(Plugin plugin) {
		// No PluginEnableEvent is called here, unlike the server.
		synchronized (this) {
			if (!enabled.add(plugin))
				return;
		}
		try {
			plugin.onEnable();
		} catch (Throwable t) {
			plugin.getLogger().log(Level.SEVERE, "Error occurred while enabling " + plugin.getName() + ": " + t, t);
			disablePlugin(plugin);
		}
	}

	private static class Registration {

		final Plugin plugin;
		final Listener listener;
		final Method method;
		final EventHandler annotation;

		Registration(Plugin plugin, Listener listener, Method method, EventHandler annotation) {
			this.plugin = plugin;
			this.listener = listener;
			this.method = method;
			this.annotation = annotation;
		}
	}
}

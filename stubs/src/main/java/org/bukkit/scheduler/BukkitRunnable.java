// Stand-in for the Spigot 1.10 server API: a task that schedules and cancels itself.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {

	private BukkitTask task;

	/** Runs on the next tick. */
	public BukkitTask runTask(Plugin plugin) {
		return runTaskLater(plugin, 0);
	}

	public synchronized BukkitTask runTaskLater(Plugin plugin, long delay) {
		return task = plugin.getServer().getScheduler().runTaskLater(plugin, this, delay);
	}

	public synchronized BukkitTask runTaskTimer(Plugin plugin, long delay, long period) {
		return task = plugin.getServer().getScheduler().runTaskTimer(plugin, this, delay, period);
	}

	public synchronized BukkitTask runTaskAsynchronously(Plugin plugin) {
		return task = plugin.getServer().getScheduler().runTaskAsynchronously(plugin, this);
	}

	public synchronized void cancel() {
		task.cancel();
	}
}

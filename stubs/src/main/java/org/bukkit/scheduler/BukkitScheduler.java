// Stand-in for the Spigot 1.10 server API: runs tasks on a tick clock that only tick(n) advances, and async tasks on threads.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {

	private final List<Task> tasks = new ArrayList<>();
	private final List<Thread> threads = new ArrayList<>();
	private int nextId = 1;
	private long currentTick;

	public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) {
		return schedule(plugin, task, delay, -1);
	}

	public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
		// A period of zero or below repeats every tick here; the server repeats every tick at 0
		// but runs a task with a negative period only once.
		return schedule(plugin, task, delay, Math.max(1, period));
	}

	public BukkitTask runTaskAsynchronously(Plugin plugin, Runnable task) {
		validate(plugin);
		Thread thread;
		Task async;
		synchronized (this) {
			async = new Task(nextId++, plugin, task, -1);
			thread = new Thread(() -> runSafely(async), "Arrow async task #" + async.id);
			threads.add(thread);
		}
		thread.start();
		return async;
	}

	private synchronized Task schedule(Plugin plugin, Runnable runnable, long delay, long period) {
		validate(plugin);
		Task task = new Task(nextId++, plugin, runnable, period);
		task.nextRun = currentTick + Math.max(1, delay);
		tasks.add(task);
		return task;
	}

	/** A disabled plugin (onDisable included) may not schedule a task. */
	private static void validate(Plugin plugin) {
		// Throws IllegalStateException, where the server throws IllegalPluginAccessException, so
		// code that catches one will not catch the other.
		if (!plugin.isEnabled())
			throw new IllegalStateException("Plugin attempted to register task while disabled");
	}

	public synchronized void cancelTasks(Plugin plugin) {
		for (Task task : tasks)
			if (task.owner == plugin)
				task.cancelled = true;
		tasks.removeIf(task -> task.cancelled);
	}

	/** Waits (up to 10 s) for the async tasks already started, then runs n ticks; each runs its due tasks in the order they were scheduled. */
	public void tick(int n) {
		awaitAsyncTasks();
		for (int i = 0; i < n; i++) {
			List<Task> due = new ArrayList<>();
			synchronized (this) {
				currentTick++;
				for (Task task : tasks)
					if (task.nextRun <= currentTick)
						due.add(task);
			}
			for (Task task : due) {
				synchronized (this) {
					if (task.cancelled)
						continue;
					if (task.period > 0)
						task.nextRun = currentTick + task.period;
					else
						tasks.remove(task);
				}
				runSafely(task);
			}
		}
	}

	private void awaitAsyncTasks() {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			Thread thread;
			synchronized (this) {
				threads.removeIf(t -> !t.isAlive());
				if (threads.isEmpty())
					return;
				thread = threads.get(0);
			}
			long left = end - System.currentTimeMillis();
			if (left <= 0)
				return;
			try {
				thread.join(left);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				return;
			}
		}
	}

	private void runSafely(Task task) {
		try {
			task.runnable.run();
		} catch (Throwable t) {
			task.owner.getLogger().log(Level.WARNING, "Task #" + task.id + " for " + task.owner.getName() + " generated an exception: " + t, t);
		}
	}

	private class Task implements BukkitTask {

		final int id;
		final Plugin owner;
		final Runnable runnable;
		final long period;
		long nextRun;
		volatile boolean cancelled;

		Task(int id, Plugin owner, Runnable runnable, long period) {
			this.id = id;
			this.owner = owner;
			this.runnable = runnable;
			this.period = period;
		}

		@Override
		public void cancel() {
			cancelled = true;
			synchronized (BukkitScheduler.this) {
				tasks.remove(this);
			}
		}
	}
}

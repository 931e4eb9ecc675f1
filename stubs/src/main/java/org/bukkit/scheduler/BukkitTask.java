// Stand-in for the Spigot 1.10 server API: a task handed to the scheduler.
package org.bukkit.scheduler;

public interface BukkitTask {

	void cancel();
}

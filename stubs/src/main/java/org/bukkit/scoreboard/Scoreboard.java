// Stand-in for the Spigot 1.10 server API: a scoreboard, its objectives and their scores by entry.
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class Scoreboard {

	private final Map<String, Objective> objectives = new LinkedHashMap<>();

	/** Refuses a name longer than 16 characters, as the server does. */
	public synchronized Objective registerNewObjective(String name, String criteria) {
		if (name.length() > 16)
			throw new IllegalArgumentException("The name '" + name + "' is longer than the limit of 16 characters");
		if (objectives.containsKey(name))
			throw new IllegalArgumentException("An objective of name '" + name + "' already exists");
		Objective objective = new Objective(this, name);
		objectives.put(name, objective);
		return objective;
	}

	public synchronized Objective getObjective(DisplaySlot slot) {
		for (Objective objective : objectives.values())
			if (objective.getDisplaySlot() == slot)
				return objective;
		return null;
	}

	/** The entries that have a score in any objective, in the order they were first set. */
	public synchronized Set<String> getEntries() {
		Set<String> entries = new LinkedHashSet<>();
		for (Objective objective : objectives.values())
			entries.addAll(objective.values.keySet());
		return entries;
	}

	public synchronized void resetScores(String entry) {
		for (Objective objective : objectives.values())
			objective.values.remove(entry);
	}

	synchronized void clearSlot(DisplaySlot slot) {
		for (Objective objective : objectives.values())
			if (objective.getDisplaySlot() == slot)
				objective.slot = null;
	}
}

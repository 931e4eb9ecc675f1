// Stand-in for the Spigot 1.10 server API: an objective of a scoreboard, shown in at most one slot.
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;

public class Objective {

	private final Scoreboard scoreboard;
	private volatile String displayName;
	volatile DisplaySlot slot;
	/** Score by entry; guarded by the scoreboard. */
	final Map<String, Integer> values = new LinkedHashMap<>();

	Objective(Scoreboard scoreboard, String name) {
		this.scoreboard = scoreboard;
		this.displayName = name;
	}

	public String getDisplayName() {
		return displayName;
	}

	/** Refuses a display name longer than 32 characters, as the server does. */
	public void setDisplayName(String displayName) {
		if (displayName.length() > 32)
			throw new IllegalArgumentException("The display name '" + displayName + "' is longer than the limit of 32 characters");
		this.displayName = displayName;
	}

	public DisplaySlot getDisplaySlot() {
		return slot;
	}

	/** Shows this objective in the slot, in place of the one shown there before. */
	public void setDisplaySlot(DisplaySlot slot) {
		scoreboard.clearSlot(slot);
		this.slot = slot;
	}

	public Score getScore(String entry) {
		return new Score(this, entry);
	}

	public Scoreboard getScoreboard() {
		return scoreboard;
	}
}

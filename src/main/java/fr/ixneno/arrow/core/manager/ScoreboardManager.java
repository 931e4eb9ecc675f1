package fr.ixneno.arrow.core.manager;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;

/**
 * A new scoreboard with one sidebar objective; each line is an entry whose score is its line
 * number, so higher lines show on top.
 */
public class ScoreboardManager {

	private Scoreboard scoreboard;
	private Objective objective;
	private Map<Integer, String> lines = new HashMap<>();

	public ScoreboardManager(String title, String name) {
		this.scoreboard = Bukkit.getScoreboardManager().getNewScoreboard();
		// The server refuses an objective name longer than 16 characters and a title longer than 32.
		this.objective = scoreboard.registerNewObjective(name.length() > 16 ? name.substring(0, 16) : name, "dummy");
		this.objective.setDisplayName(title.length() > 32 ? title.substring(0, 32) : title);
		this.objective.setDisplaySlot(DisplaySlot.SIDEBAR);
	}

	/**
	 * Replaces the text the line held before, if any. The last argument is passed by callers
	 * but does not change what is shown.
	 */
	public void setLine(int line, String text, boolean update) {
		String old = lines.put(line, text);
		if (old != null) {
			scoreboard.resetScores(old);
		}
		objective.getScore(text).setScore(line);
	}

	public Scoreboard getScoreboard() {
		return scoreboard;
	}
}

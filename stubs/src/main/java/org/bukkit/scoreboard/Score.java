// Stand-in for the Spigot 1.10 server API: a view of one entry's score in an objective.
package org.bukkit.scoreboard;

public class Score {

	private final Objective objective;
	private final String entry;

	Score(Objective objective, String entry) {
		this.objective = objective;
		this.entry = entry;
	}

	public String getEntry() {
		return entry;
	}

	public int getScore() {
		synchronized (objective.getScoreboard()) {
			Integer score = objective.values.get(entry);
			return score == null ? 0 : score;
		}
	}

	public void setScore(int score) {
		synchronized (objective.getScoreboard()) {
			objective.values.put(entry, score);
		}
	}

	public boolean isScoreSet() {
		synchronized (objective.getScoreboard()) {
			return objective.values.containsKey(entry);
		}
	}
}

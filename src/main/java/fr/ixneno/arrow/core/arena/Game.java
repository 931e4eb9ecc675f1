/*
 * Abstract base for a match. It keeps each player mapped to a team, a score counter and the
 * current state, which starts at WAITING. Each game builds its own PlayerRestorer from the plugin,
 * and subclasses supply starting, joining, quitting and messaging.
 */
package fr.ixneno.arrow.core.arena;

import fr.ixneno.arrow.core.ArrowPlugin;
import fr.ixneno.arrow.core.handler.GameState;
import fr.ixneno.arrow.core.handler.Messages;
import fr.ixneno.arrow.core.handler.PlayerRestorer;
import fr.ixneno.arrow.core.handler.Team;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

public abstract class Game {

	protected Map<Player, Team> players = new HashMap<Player, Team>();
	protected int playerScore = 0;
	protected GameState state = GameState.WAITING;

	protected ArrowPlugin plugin;
	protected PlayerRestorer playerRestorer;

	public Game(ArrowPlugin plugin, String gameName) {
		this.plugin = plugin;
		this.playerRestorer = new PlayerRestorer(plugin);
	}

	public int getPlayerScore() {
		return playerScore;
	}

	public GameState getGameState() {
		return state;
	}

	public void setPlayerScore(final int score) {
		this.playerScore = score;
	}

	/**
	 * Raises the counter by one each call; setPlayerScore can put it back to a fixed value such as
	 * 0.
	 */
	public void addPlayerScore() {
		this.playerScore++;
	}

	public abstract void start();

	public abstract void join(Player player);

	public abstract void quit(Player player);

	public abstract void broadcastMessage(Messages message, Player target);
}

/*
 * Tracks each player's kills, deaths and current run of kills without dying, and announces streaks
 * to everyone in that player's arena. Each instance adds itself to the shared static users list
 * when built, and getByPlayer finds an entry by player name or creates and registers a new one.
 * addKills extends the run and then calls checkKillStreak, while addDeath resets the run to zero.
 */
package fr.ixneno.arrow.core.handler;

import fr.ixneno.arrow.core.arena.Arena;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class KillStreak {
	
	public static ArrayList<KillStreak> users = new ArrayList<KillStreak>();
	
	private Player player;
	private Arena arena;
	private int kills = 0;
	private int death = 0;
	private String PREFIX = ChatColor.DARK_BLUE+"[KillsStreak] "+ChatColor.WHITE;
	int killWithoutDeath = 0;

	public KillStreak(Player player) {
		this.player = player;
		// The arena is looked up only once, so checkKillStreak keeps messaging this arena unless
		// setArena replaces it.
		this.arena = Arena.getPlayerArena(player);
		users.add(this);
		}
	
	public int getKillWithoutDeath() {
		return killWithoutDeath;
	}
	
	public void addKillWithoutDeath(int killWithoutDeath) {
		this.killWithoutDeath += killWithoutDeath;
	}
	
	public void removeWithoutDeath(int killWithoutDeath) {
		this.killWithoutDeath -= killWithoutDeath;
	}
	
	public void setKillWithoutDeath(int killWithoutDeath) {
		this.killWithoutDeath = killWithoutDeath;
	}

	public Player getPlayer() {
		return player;
	}
	
	public static KillStreak getByPlayer(Player player) {
		for(KillStreak user : users) {
			// Matching on the name rather than the Player object lets a new Player object with the
			// same name reuse its earlier entry.
			if(user.getPlayer().getName().equals(player.getName())) {
				return user;
			}
		}
		return new KillStreak(player);
	}

	public Arena getArena() {
		return arena;
	}

	public void setArena(Arena arena) {
		this.arena = arena;
	}

	public int getKills() {
		return kills;
	}
	
	public void addKills() {
		kills++;
		addKillWithoutDeath(1);
		checkKillStreak();
	}

	public void setKills(int kills) {
		this.kills = kills;
	}

	public int getDeath() {
		return death;
	}

	public void setDeath(int death) {
		this.death = death;
	}
	
	public void addDeath() {
		death++;
		setKillWithoutDeath(0);
	}
	
	/**
	 * A run of 2 sends the double message and 3 sends the triple message, while 4 or more sends
	 * the multi message again on every later kill; a run of 1 sends nothing.
	 */
	public void checkKillStreak() {
		if(getKillWithoutDeath() == 2) {
			for(Player arenaPlayer : arena.getPlayers()) {
			arenaPlayer.sendMessage(this.PREFIX+Messages.DOUBLE_KILLS.getMessage()+" "+getPlayer().getName());
			}
		} else if (getKillWithoutDeath() == 3) {
			for(Player arenaPlayer : arena.getPlayers()) {
			arenaPlayer.sendMessage(this.PREFIX+Messages.TRIPLE_KILLS.getMessage()+" "+getPlayer().getName());
			}
		} else if(getKillWithoutDeath() >= 4) {
			for(Player arenaPlayer : arena.getPlayers()) {
			arenaPlayer.sendMessage(this.PREFIX+Messages.MULTI_KILLS.getMessage()+" "+getPlayer().getName());
			}
		}
	}
}

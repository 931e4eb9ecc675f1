/*
 * Runs one arena's free-for-all round. Building it with an arena reads the NONE-team spawns,
 * refreshes the signs and starts the round at once. start sends each player to the next spawn in
 * rotation with a fresh kit. respawn handles each death: it updates kill streaks and stats, then
 * either ends the round through win or shows the victim the killer for a few seconds before
 * re-kitting them. win sets the arena to ENDING, credits stats and runs a firework loop around the
 * winner, then removes the players and returns the arena to WAITING.
 */
package fr.ixneno.arrow.core.manager;

import fr.ixneno.arrow.core.ArrowPlugin;
import fr.ixneno.arrow.core.arena.Arena;
import fr.ixneno.arrow.core.handler.GameState;
import fr.ixneno.arrow.core.handler.KillStreak;
import fr.ixneno.arrow.core.handler.Messages;
import fr.ixneno.arrow.core.handler.PlayerData;
import fr.ixneno.arrow.core.handler.Team;
import fr.ixneno.arrow.core.task.ActionBarTask;
import fr.ixneno.arrow.core.utils.FireworkUtils;
import fr.ixneno.arrow.core.utils.ItemBuilder;
import fr.ixneno.arrow.core.utils.RandomUtils;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;
import java.util.Random;

import org.bukkit.FireworkEffect;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

public class GameManager {

	private List<Location> spawns;
	private ArrowPlugin plugin;
	private Arena arena;
	public ActionBarTask actionBarTask;
	/**
	 * Set on every respawn call, null for deaths with no killer. RespawnManager's RespawnTask
	 * reads it as the player the victim faces.
	 */
	public Player killer;
	private Player winner;
	// SPAWNS
	private int lastSpawn;
	/**
	 * Delay in seconds that setSpectator gets after a counted kill that does not end the round. At
	 * 20 ticks per second, 5 gives 100 ticks.
	 */
	private int seconds = 5;

	public GameManager(ArrowPlugin plugin, Arena arena) {
		this.plugin = plugin;
		this.arena = arena;
		this.spawns = arena.getSpawns(Team.NONE);
		this.lastSpawn = 0;
		this.arena.updateSigns(null);
		this.start();
	}

	/**
	 * Leaves plugin, arena and spawns unset; only the constructor above prepares the object for
	 * start and respawn.
	 */
	public GameManager() {}

	public void start() {
		arena.updateGameState(GameState.INGAME);
		for (Player player: arena.getPlayers()) {
			arena.setPlayerScore(0);
			actionBarTask = new ActionBarTask(plugin,player);
			teleport(player);
			resetPlayer(player);
			PlayerData data = PlayerData.getData(player);
			data.incrementGames(1);
		}
	}

	// SPAWNS
	public Location getNextSpawn() {
		// Round-robin over the spawns: with three spawns, calls return index 0, 1, 2, 0, 1, and so
		// on. An empty list gives null.
		if (spawns.isEmpty()) return null;
		// The wrap is checked before reading, so the index is brought back to 0 once it reaches
		// the list size.
		if (spawns.size() == lastSpawn) lastSpawn = 0;
		return spawns.get(lastSpawn++);
	}

	public void teleport(Player player) {
		player.setFallDistance(0.0F);
		player.teleport(this.getNextSpawn());
	}

	@SuppressWarnings("deprecation")
	public void resetPlayer(Player p) {
		p.setFireTicks(0);
		p.setMaxHealth(20.0D);
		p.setHealthScaled(true);
		p.setHealth(20.0D);
		p.setFoodLevel(20);
		p.setExhaustion(5.0F);
		p.setFallDistance(0.0F);
		p.setAllowFlight(true);
		p.setFlying(false);
		p.setGameMode(GameMode.ADVENTURE);
		p.getInventory().clear();
		p.getInventory().setArmorContents(null);
		p.closeInventory();

		p.getInventory().addItem(new ItemBuilder(Material.WOOD_SWORD, 1)
				.setDurability(Short.MIN_VALUE)
				.setName(Messages.WEAPONS_NAME.getMessage())
				.toItemStack());
		p.getInventory().addItem(new ItemBuilder(Material.BOW, 1)
				.setDurability(Short.MIN_VALUE)
				.setName(Messages.BOW_NAME.getMessage())
				.toItemStack());
		p.getInventory().addItem(new ItemBuilder(Material.ARROW, 1)
				.setName(Messages.ARROW_NAME.getMessage())
				.toItemStack());
	}

	/**
	 * When shot and kill are both false, the death counts for no one: the victim respawns after 40
	 * ticks (2 seconds). Otherwise kill chooses the sword message and false chooses the arrow
	 * message.
	 */
	public void respawn(Player killer, Player victim, Boolean shot, Boolean kill) {
		this.killer = killer;

		// Once the round is ending, a death only empties the victim's inventory; no stats,
		// messages or respawn follow.
		if(arena.getGameState().equals(GameState.ENDING)) {
      victim.getInventory().clear();
			return;
		}
		if(!shot && !kill) {
			for (Player player: arena.getPlayers()) {
				player.sendMessage(Messages.DEATH_BY_MAGIC.getMessage(victim));
			}
			victim.setGameMode(GameMode.SPECTATOR);
			new BukkitRunnable() {
				public void run() {
					victim.setGameMode(GameMode.SURVIVAL);
					teleport(victim);
					resetPlayer(victim);
				}
			}.runTaskLater(plugin, 40L);
			return;
		}
        // The killer's streak count, not PlayerData, is what is compared with the winning score
        // below.
        KillStreak.getByPlayer(killer).addKills();
		KillStreak.getByPlayer(victim).addDeath();
		PlayerData.getData(victim).incrementDeaths(1);

		for (Player player: arena.getPlayers()) {
			player.sendMessage((kill ? Messages.KILL_BY_SWORD : Messages.KILL_BY_ARROW).getMessage(killer, victim));
		}
		// A kill that brings the killer to the winning score ends the game; the victim then waits
		// for the ending instead of respawning with the kit.
		if (KillStreak.getByPlayer(killer).getKills() >= arena.getWinningScore()) {
			setWinner(killer);
			win(killer);
			return;
		}
		setSpectator(victim, killer, seconds);
	}

	public void win(Player winner) {
		if (arena.arrowTask != null) arena.arrowTask.cancel();
		arena.updateGameState(GameState.ENDING);
		arena.updateSigns(null);
		List<Player> onlines = new ArrayList<>();
		for (Player player: arena.getPlayers()) {
			PlayerData winnerData = PlayerData.getData(winner);
			player.sendMessage(Messages.WINNER_MESSAGE.getMessage(winner, arena));
			if (player != winner) {
				player.setGameMode(GameMode.SPECTATOR);
			}else{
				winnerData.incrementWins(1);
			}
			// Each player's streak kills go to their own stats, then are zeroed.
			PlayerData.getData(player).incrementKills(KillStreak.getByPlayer(player).getKills());
            KillStreak.getByPlayer(player).setKills(0);
			onlines.add(player);
		}
			// Runs every 5 ticks with ticks counting down from 40. Runs 40 to 1 each fire one
			// firework. At 0 every player quits, one more firework fires and ticks drops to -1.
			// The next run sets WAITING and cancels, so 41 fireworks go off over about 200 ticks.
			new BukkitRunnable() {
			private int ticks = 40;
			@Override
			public void run() {
				// If a ConcurrentModificationException is thrown, that run ends before ticks-- and
				// the same step is tried again 5 ticks later.
				try {
					if(ticks == 0) {
						for (Player player : arena.getPlayers()) {
							KillStreak.getByPlayer(player).setKillWithoutDeath(0);
							arena.quit(player);
						}
					}
					if (ticks <= -1) {
						arena.updateGameState(GameState.WAITING);
						arena.updateSigns(null);
						cancel();
						return;
					}
					Random rdm = new Random();
					// 5 + nextInt(10) gives 5 to 14 blocks, and a random sign follows. For
					// example, nextInt 3 with a flip gives -8, so no firework lands within 5
					// blocks of the winner on x or z.
					int x = 5 + rdm.nextInt(10);
					x = rdm.nextBoolean() ? -x : x;
					int y = 5 + rdm.nextInt(20);
					y = rdm.nextBoolean() ? -y : y;
					int z = 5 + rdm.nextInt(10);
					z = rdm.nextBoolean() ? -z : z;
					FireworkEffect effect = FireworkEffect.builder()
							.flicker(rdm.nextBoolean())
							.withColor(RandomUtils.getRandomColor())
							.withFade(RandomUtils.getRandomColor())
							.with(FireworkEffect.Type.BALL_LARGE)
							.build();
					new FireworkUtils(effect, winner.getLocation().add(x, y, z));
					ticks--;
				}catch (ConcurrentModificationException ignore){}
			}
		}.runTaskTimer(plugin, 0L, 5L);
	}

	public void setWinner(Player winner) {
		this.winner = winner;
	}
	
	public Player getWinner(){
		return winner;
	}
	
	
	/**
	 * The victim watches the killer as a spectator. After 20 × seconds ticks the target is cleared
	 * and the victim goes to the next spawn with a fresh kit.
	 */
	public void setSpectator(Player victim, Player killer, int seconds) {
		victim.setGameMode(GameMode.SPECTATOR);
		victim.setSpectatorTarget(killer);
		new BukkitRunnable() {
			@Override
			public void run() {
				victim.setSpectatorTarget(null);
				victim.setGameMode(GameMode.SURVIVAL);
				teleport(victim);
				resetPlayer(victim);
			}
		}.runTaskLater(plugin, 20L * seconds);
	}
}

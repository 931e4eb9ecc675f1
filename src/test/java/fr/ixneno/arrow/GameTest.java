/*
 * Plays whole games in the arena Castle on the console host and checks what players see and hold,
 * and where they stand. game builds the usual two-player match and lets its 5-second countdown
 * run, so most tests begin inside a running game; lobby tests build their own arena instead. Time
 * passes only through explicit "tick n" lines, so each timed step, such as the countdown, the
 * respawn or the end of the game, is reached by counting ticks.
 */
package fr.ixneno.arrow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Players joining the arena "Castle", playing a game and leaving it, on the console host. */
class GameTest {

	/**
	 * Each test gets a new server folder.
	 */
	@TempDir
	File dir;

	/**
	 * Each fragment is checked in turn; the first missing one fails the test, and the message
	 * carries the whole printed text.
	 */
	static void assertHas(String printed, String... expected) {
		for (String line : expected) {
			assertTrue(printed.contains(line), line + " in:\n" + printed);
		}
	}

	/**
	 * An op builds Castle (2 players, 5 s countdown) and links a sign at 20 64 20 to it; A, holding
	 * an apple at 30 64 30, joins with the command, B from 31 64 30 by clicking the sign, and the game starts.
	 */
	static Console game(File dir, int winningScore) throws Exception {
		Console console = new Console(dir);
		console.arena("Admin", 2, winningScore, 5);
		// The 20 ticks let the sign show the arena; A and B stand at separate spots so each can be
		// found back at its own place after the game.
		console.run("Admin sign 20 64 20 [Arrow]|Castle", "tick 20", "login A", "login B", "A tp 30 64 30", "B tp 31 64 30");
		// The apple lets tests check that A's own inventory returns once the game ends.
		console.host.player("A").getInventory().addItem(new ItemStack(Material.APPLE));
		// 110 ticks cover the 5-second countdown (5 × 20 = 100 ticks before start) with a margin,
		// so the game is already running when game returns.
		console.run("A /ar join Castle", "B use 20 64 20", "tick 110");
		return console;
	}

	@Test
	void joinByCommandSignAndListLandsInTheLobby() throws Exception {
		Console console = new Console(dir);
		console.arena("Admin", 3, 15, 5);
		console.run("Admin sign 20 64 20 [Arrow]|Castle", "tick 20", "login A", "login B", "login C");
		// Three ways in: the command, the linked sign, and the join menu's first slot with no
		// arena named.
		String joins = console.run("A /ar join Castle", "B use 20 64 20", "C /ar join", "C click 0", "tick 10");
		assertHas(joins, "B join the game ! (2/3)", "C join the game ! (3/3)",
				"[C] title: ◀◀◀ castle ▶▶▶ | Welcome C");
		// Each of the three stands at the lobby (5,64,5) with the lobby items and the arena's
		// sidebar.
		for (String name : new String[] { "A", "B", "C" }) {
			assertHas(console.run(name + " look"), "[" + name + "] at 5.0 64.0 5.0", "0: Particles", "8: Leave x1",
					"sidebar: Castle", "4: Name: " + name);
		}
	}

	@Test
	void countdownStartsTheGameWithTheKit() throws Exception {
		Console console = game(dir, 15);
		// The countdown's first chat line (5 seconds) and its last title (1 second) were both
		// printed while game ran.
		assertHas(console.all(), "[A] Game starts in 5 second(s).", "[B] title: 1 | Prepare to fight !");
		String look = console.run("tick 20", "A look", "B look");
		assertHas(look, "at 3.0 64.0 3.0, ADVENTURE", "at 7.0 64.0 7.0, ADVENTURE", "[B]   0: Weapons simple x1",
				"[B]   1: Bow of archer x1", "[A]   2: Arrow who kill x1", "[A]   2: ✖ Ingame");
	}

	@Test
	void shotKillGivesTwoArrowsAndTheVictimWatchesTheKiller() throws Exception {
		Console console = game(dir, 15);
		// The arrow's own damage would kill a victim at 10 health or less a second time.
		console.host.player("B").setHealth(10);
		String shot = console.run("A shoot B");
		assertHas(shot, "[A] B has been shot by A", "[B] B has been shot by A");
		// A bow kill is reported as a shot, never as slayed.
		assertFalse(shot.contains("slayed"), shot);
		Player a = console.host.player("A"), b = console.host.player("B");
		// Right after the kill, A holds two arrows in slot 2.
		assertEquals(2, a.getInventory().getItem(2).getAmount());
		// After 99 ticks B still spectates A; the next tick, the 100th, brings the respawn.
		console.run("tick 99");
		assertEquals(a, b.getSpectatorTarget());
		console.run("tick 1");
		// B comes back at full health with the bow and arrow kit.
		assertHas(console.run("B look"), "ADVENTURE, health 20.0/20.0", "[B]   1: Bow of archer x1", "[B]   2: Arrow who kill x1");
	}

	@Test
	void twoKillsInARowAreADoubleKill() throws Exception {
		Console console = game(dir, 15);
		// 100 ticks let B respawn before the second shot.
		console.run("A shoot B", "tick 100");
		assertHas(console.run("A shoot B"), "[B] [KillsStreak] Double Kills A");
	}

	@Test
	void killVerbIsASwordKill() throws Exception {
		Console console = game(dir, 15);
		// The kill verb counts as a sword kill; within 20 ticks the once-a-second action bar shows
		// 1 kill of 15.
		assertHas(console.run("A kill B", "tick 20"), "[A] B has been slayed by A", "[A] action bar: Kills: 1 / 15");
	}

	@Test
	void deathWithoutKillerOrByAnOutsiderIsByMagic() throws Exception {
		Console console = game(dir, 15);
		// A death with no killer is put down to magic.
		assertHas(console.run("A die"), "[B] A has been killed by Magic");
		// 40 ticks later A is back in play with the kit.
		assertHas(console.run("tick 40", "A look"), "ADVENTURE", "[A]   1: Bow of archer x1");
		// A killer who is in no arena counts for no one either.
		assertHas(console.run("login D", "D kill B", "tick 40", "B look"), "[A] B has been killed by Magic", "[B]   1: Bow of archer x1");
	}

	@Test
	void winningScoreEndsTheGameAndCountsTheStats() throws Exception {
		// Winning score 2: A shoots B, B then kills A, and A's second kill ends the game.
		Console console = game(dir, 2);
		console.run("A shoot B", "tick 100", "B kill A", "tick 100");
		assertHas(console.run("A kill B"), "[A] A win the game in Castle !", "[B] A win the game in Castle !");
		// 190 ticks into the end, fireworks have burst in the world.
		console.run("tick 190");
		assertTrue(console.host.server().getWorld("world").getParticles().contains(Particle.FIREWORKS_SPARK));
		// At that point A still holds the kit.
		assertHas(console.run("A look"), "[A]   0: Weapons simple x1");
		// 20 ticks later the game is over: both players are back at their own spots, A with the
		// apple and no bow, and the sign shows the arena empty and waiting.
		String after = console.run("tick 20", "A look", "B look");
		assertHas(after, "[A] at 30.0 64.0 30.0", "[A]   0: APPLE x1", "[B] at 31.0 64.0 30.0", "sign at 20 64 20: Arrow | Castle | 0/2 | ➲ Waiting ...");
		assertFalse(after.contains("Bow"), after);
		// The stats record A with 2 kills, 1 death and 1 win, and B with 1 kill, 2 deaths and no
		// win, one game each.
		assertHas(console.run("A /ar stats", "B /ar stats"), "[A]   0: Death: 1", "[A]   1: Kills: 2", "[A]   2: Wins: 1",
				"[A]   13: Games: 1", "[B]   0: Death: 2", "[B]   1: Kills: 1", "[B]   2: Wins: 0", "[B]   13: Games: 1");
	}

	@Test
	void leavingLeavesTheOtherToWinAlone() throws Exception {
		Console console = game(dir, 15);
		// When one of two players leaves a running game, the one who stays wins.
		assertHas(console.run("B /ar leave"), "[A] Castle You are single in arena, so you win !",
				"[B] Thanks for playing and see you next time !");
		// Both join again and 110 ticks start a new game; quitting the server then acts like
		// leaving.
		console.run("A /ar join Castle", "B /ar join Castle", "tick 110");
		assertHas(console.run("quit A"), "[B] Castle You are single in arena, so you win !", "[A] Thanks for playing");
		// The leave bed is in the lobby only: the kit takes its slot once the game runs.
		console.run("login A", "A /ar join Castle", "B /ar join Castle", "A hold 8");
		// Held for 2 seconds, A is taken back to the corner of its block when stepping out of it.
		assertHas(console.run("A use", "A tp 5.5 64 5.5", "A tp 9 64 9"), "[A] Please, wait 2 seconds before teleport...",
				"[A] teleported to 5.0 64.0 5.0");
		// In the lobby the other player stays, and wins nothing.
		String bed = console.run("tick 40", "B look");
		assertHas(bed, "[A] You left the game !", "[A] Thanks for playing", "[B]   0: Particles");
		assertFalse(bed.contains("single in arena"), bed);
		// B's sidebar still follows the arena, whose countdown starts the game for B alone.
		assertHas(console.run("tick 100", "B look"), "[B]   2: ✖ Ingame");
	}

	@Test
	void premiumParticlesItemAsksForThePurchase() throws Exception {
		Console console = new Console(dir);
		// The 60-second countdown keeps A in the lobby for the whole test.
		console.arena("Admin", 2, 15, 60);
		// Using the particles item in slot 0 prints the purchase notice and leaves the item in its
		// slot.
		assertHas(console.run("login A", "A /ar join Castle", "A hold 0", "A use", "A look"),
				"[A] You can use the particles if you buy the ", "[A] Link: https://store.example/premium/", "[A]   0: Particles");
	}

	@Test
	void aLongArenaNameFitsTheSidebar() throws Exception {
		Console console = new Console(dir);
		console.arena("Admin", 2, 15, 60);
		// The rename menu's first slot and the anvil set the new name; the join name is its raw
		// form, "Castle of the North Wind" becoming "castle_of_the_north_wind".
		console.run("Admin /ar rename", "Admin click 0", "Admin anvil Castle of the North Wind");
		assertHas(console.run("login A", "A /ar join castle_of_the_north_wind", "A look"), "[A] at 5.0 64.0 5.0",
				"[A] sidebar: Castle of the North Wind");
	}

	@Test
	void outsideTheCuboidInGameHurtsAndBlinds() throws Exception {
		Console console = game(dir, 15);
		// A move is judged from where the player stands, so the second step outside is the one that hurts.
		console.run("A tp 20 64 5", "A tp 21 64 5");
		// The step that hurt cost one health point and added blindness.
		assertHas(console.run("A look"), "health 19.0/20.0", "[A] effect BLINDNESS");
	}

	@Test
	void lobbyBringsStrayersBackAndProtectsPlayers() throws Exception {
		Console console = new Console(dir);
		console.arena("Admin", 4, 15, 5);
		// Only A joins, so A stays in the lobby.
		console.run("login A", "login B", "A /ar join Castle", "A tp 30 64 5");
		// A stray step away from the lobby brings A back to the lobby point.
		assertHas(console.run("A tp 31 64 5"), "[A] teleported to 5.0 64.0 5.0");
		Player a = console.host.player("A");
		FoodLevelChangeEvent hunger = new FoodLevelChangeEvent(a, 10);
		console.host.server().getPluginManager().callEvent(hunger);
		// Hunger changes are cancelled for a player in the lobby.
		assertTrue(hunger.isCancelled());
		// A kill attempt, a drop and a hand swap change nothing: A keeps full health, survival
		// mode and the lobby item.
		assertHas(console.run("B kill A", "A drop", "A swap", "A look"), "[A] at 5.0 64.0 5.0, SURVIVAL, health 20.0", "[A]   0: Particles");
	}

	@Test
	void doubleJumpLaunchesAndShowsItsCooldown() throws Exception {
		Console console = game(dir, 15);
		// In game, a jump uses the double jump and launches A upward at 0.5.
		assertHas(console.run("A jump"), "[A] action bar: You use your double jump");
		assertEquals(0.5, console.host.player("A").getVelocity().getY());
		// 22 ticks later the action bar shows the cooldown bar and the seconds left.
		assertHas(console.run("tick 22"), "[A] action bar: Double Jump ⬛⬛⬛⬛⬛ 4.9");
	}

	@Test
	void nonOpCannotBreakObsidianInsideTheArena() throws Exception {
		Console console = new Console(dir);
		console.arena("Admin", 2, 15, 5);
		// One obsidian block lies inside the cuboid (0 to 10) and one outside it, at 30 64 30.
		console.host.server().getWorld("world").getBlockAt(2, 64, 2).setType(Material.OBSIDIAN);
		console.host.server().getWorld("world").getBlockAt(30, 64, 30).setType(Material.OBSIDIAN);
		// A non-op can break only the block outside the cuboid; the op can break the one inside.
		assertHas(console.run("login B", "B break 2 64 2", "B break 30 64 30", "Admin break 2 64 2"),
				"[B] cannot break OBSIDIAN at 2 64 2", "[B] You can't break arena's floor blocks !",
				"[B] breaks OBSIDIAN at 30 64 30", "[Admin] breaks OBSIDIAN at 2 64 2");
	}

	@Test
	void chatReachesEveryone() throws Exception {
		Console console = game(dir, 15);
		// C joins no arena, yet its chat reaches the players in the game and the admin, in the
		// plugin's own format without the default brackets around the name.
		String chat = console.run("login C", "C hello all");
		assertHas(chat, "[A] C: hello all", "[B] C: hello all", "[Admin] C: hello all");
		assertFalse(chat.contains("<C>"), chat);
	}

	@Test
	void linkedSignFollowsTheArena() throws Exception {
		Console console = game(dir, 15);
		// The sign showed waiting, starting and in-game states while game ran.
		assertHas(console.all(), "sign at 20 64 20: Arrow | Castle | 0/2 | ➲ Waiting ...", "Arrow | Castle | 2/2 | • Starting ...",
				"Arrow | Castle | 2/2 | ✖ Ingame");
		// One tick after A leaves, the sign shows the arena empty and waiting again.
		assertHas(console.run("A /ar leave", "tick 1"), "sign at 20 64 20: Arrow | Castle | 0/2 | ➲ Waiting ...");
		// An unknown arena is refused, and a player who is no op links nothing.
		String signs = console.run("Admin sign 21 64 20 [Arrow]|Nowhere", "B sign 22 64 20 [Arrow]|Castle", "tick 20");
		// An op's sign naming an unknown arena gets the refusal message.
		assertHas(signs, "[Admin] This sign isn't linked to any Arrow arena.");
		assertFalse(signs.contains("sign at 22 64 20: Arrow"), signs);
	}
}

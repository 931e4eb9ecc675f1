/*
 * Builds games through GameTest.game or Console.arena, plays them to a win or a streak, and checks
 * the printed messages and the full server log.
 */
package fr.ixneno.arrow;

import static fr.ixneno.arrow.GameTest.assertHas;
import static fr.ixneno.arrow.GameTest.game;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Breaks on the way to a win, each played until it shows. */
class GameBreaksTest {

	@TempDir
	File dir;

	@Test
	void swordWinWithoutAnyShotEndsTheGame() throws Exception {
		// Winning score 1: A's single sword kill wins without any bow shot.
		Console console = game(dir, 1);
		// 210 ticks into the end sequence, B is back at 31 64 30, where it stood before joining.
		assertHas(console.run("A kill B", "tick 210", "B look"), "[A] A win the game in Castle !", "[B] at 31.0 64.0 30.0");
		// No SEVERE line anywhere in the log means no error was logged during the end.
		assertFalse(console.all().contains("SEVERE"), console.all());
	}

	@Test
	void streakAfterAnEarlierLeaveReachesTheArena() throws Exception {
		Console console = new Console(dir);
		// 2 players, winning score 15, 5-second countdown.
		console.arena("Admin", 2, 15, 5);
		// A leaves once and joins again before the game starts; 110 ticks run the countdown, and
		// 100 ticks after the first kill let B come back before the second.
		console.run("login A", "login B", "A /ar join Castle", "A /ar leave", "A /ar join Castle", "B /ar join Castle", "tick 110",
				"A kill B", "tick 100");
		// The second kill must still count as a double kill after the earlier leave.
		assertHas(console.run("A kill B"), "[B] [KillsStreak] Double Kills A");
	}
}

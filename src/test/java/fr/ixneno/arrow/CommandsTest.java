/*
 * Drives the plugin's commands through a fresh console in each test and checks the printed text
 * for help lines, the information blocks, /ar start and the usage line. Each test starts a new
 * server in its own temporary folder, so no arena or op carries over from one test to the next.
 * Expected lines are matched as substrings with assertHas; lines that must be absent are checked
 * with assertFalse.
 */
package fr.ixneno.arrow;

import static fr.ixneno.arrow.GameTest.assertHas;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The help, the information blocks and /ar start, typed by players and ops on the console host. */
class CommandsTest {

	/**
	 * A fresh folder for each test holds the server files and the plugin's data.
	 */
	@TempDir
	File dir;

	@Test
	void helpShowsTheAdminLinesToOpsOnly() throws Exception {
		Console console = new Console(dir);
		String player = console.run("login A", "A /ar");
		assertHas(player, "[A] /ar join » Open a GUI to join an arena", "[A] /ar stats » Display stats of player.");
		// Admin lines such as /ar create stay hidden from a player who is not op.
		assertFalse(player.contains("/ar create"), player);
		assertHas(console.run("login B", "op B", "B /ar"), "[B] /ar create » Create a new arena", "[B] /ar join » Open a GUI to join an arena");
	}

	@Test
	void infoForEveryoneAndTheEditionBlockForOpsOnly() throws Exception {
		Console console = new Console(dir);
		// The info block is shown to any player, op or not.
		assertHas(console.run("login A", "A /ar info"), " was created by ", "[A] Tanks to play on our game =)");
		String player = console.run("A /ar ultimate", "A /ar tt");
		// Neither ultimate nor tt shows the edition block to a player who is not op.
		assertFalse(player.contains("Custom API"), player);
		console.run("login B", "op B");
		assertHas(console.run("B /ar ultimate"), "[B] Custom API for developers. (Particles)");
		assertHas(console.run("B /ar tt"), "[B] Custom API for developers. (Particles)");
		// An op's chat line "info" shows the same block at the next tick, and nobody sees the line.
		String chat = console.run("B info", "tick 1");
		assertHas(chat, "[B] Custom API for developers. (Particles)");
		assertFalse(chat.contains("B: info"), chat);
	}

	@Test
	void startBeginsTheGameAtOnceForAnOpInALobby() throws Exception {
		Console console = new Console(dir);
		// Castle for 4 players, winning at 15 kills, with a 60-second countdown; the long
		// countdown shows that start skips it.
		console.arena("Admin", 4, 15, 60);
		assertHas(console.run("Admin /ar start"), "[Admin] You must be in arena to execute this command !");
		// Once joined, start puts Admin at the first spawn (3,64,3) in adventure mode, with the
		// kit's weapon in slot 0 at once.
		assertHas(console.run("Admin /ar join Castle", "Admin /ar start", "Admin look"), "[Admin] at 3.0 64.0 3.0, ADVENTURE",
				"[Admin]   0: Weapons simple x1");
	}

	@Test
	void aHandledCommandShowsNoUsageAndAnUnknownOneDoes() throws Exception {
		Console console = new Console(dir);
		console.arena("Admin", 4, 15, 60);
		// Every subcommand the plugin handles; none of them may bring up the usage line.
		String handled = console.run("Admin /ar", "Admin /ar tt", "Admin /ar ultimate", "Admin /ar join Castle", "Admin /ar start",
				"Admin /ar leave", "Admin /ar stats", "Admin /ar reload", "Admin /ar rename");
		assertHas(handled, "[Admin] Thanks for playing", "reload with succes");
		assertFalse(handled.contains("[Admin] /arrow"), handled);
		// An unknown subcommand prints the usage line.
		assertHas(console.run("Admin /ar foo"), "[Admin] /arrow");
	}
}

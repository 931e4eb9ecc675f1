/*
 * Drives the admin commands through a scripted Console. Each test gets a new Console over its own
 * temp folder and feeds it lines such as a login, a command, a menu click, an anvil entry or a
 * tick. It then asserts on the text run returns, on the saved arena file or on the player's
 * inventory. Menu lines read "slot: label xamount", so an item's amount carries a setting's value.
 */
package fr.ixneno.arrow;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.Objects;

import org.bukkit.inventory.PlayerInventory;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The admin commands and their menus, played by an op on the console host. */
class MenusTest {

	/**
	 * JUnit gives each test method a new empty folder here, so an arena saved by one test is never
	 * seen by another.
	 */
	@TempDir
	File dir;

	/**
	 * Where the arena named Castle is saved; the delete test checks that it is gone only after
	 * YES.
	 */
	private File arenaFile() {
		return new File(dir, "plugins/Arrow/arenas/castle.yml");
	}

	/**
	 * Checks each expected text in turn; the failure message names the missing one and prints the
	 * whole output.
	 */
	private static void assertHas(String printed, String... expected) {
		for (String line : expected) {
			assertTrue(printed.contains(line), line + " in:\n" + printed);
		}
	}

	@Test
	void createSavesTheArenaWithItsValues() throws Exception {
		Console console = new Console(dir);
		// Given 3, 16 and 55, the file must show maxplayers: 3, winning-score: 16 and countdown:
		// 55.
		assertHas(console.arena("A", 3, 16, 55), "Arena saved!");
		assertHas(Console.read(arenaFile()), "name: Castle", "maxplayers: 3", "winning-score: 16", "countdown: 55",
				"lobby: world,5.0,64.0,5.0", "pos1: world,10.0,73.0,10.0", "pos2: world,0.0,63.0,0.0",
				"- world,3.0,64.0,3.0", "- world,7.0,64.0,7.0");
		// The setup item is taken back on saving, and nothing was taken out of the setup menu.
		PlayerInventory inventory = console.host.player("A").getInventory();
		assertTrue(Arrays.stream(inventory.getContents()).allMatch(Objects::isNull), Arrays.toString(inventory.getContents()));
	}

	@Test
	void editListsTheArenaAndReopensItsSetupWithItsValues() throws Exception {
		Console console = new Console(dir);
		console.arena("A", 3, 16, 55);
		assertHas(console.run("A /ar edit"), "opens \"Arenas\"", "0: Castle x1");
		String setup = console.run("A click 0");
		// Amounts mirror the values: two spawns give x2, 3 players x3, score 16 x16 and countdown
		// 55 x55. The edit shows no position items.
		assertHas(setup, "opens \"Castle\"", "0: ADD PLAYER'S SPAWN x2", "1: MAXIMUM PLAYERS x3", "2: WINNING SCORE : 16 x16",
				"7: COUNTDOWN 55 SECONDS x55", "26: SAVE ARENA");
		assertFalse(setup.contains("POSITION"), setup);
		// Slot 1 raises maximum players from 3 to 4 before slot 26 saves, and the file then shows
		// 4.
		assertHas(console.run("A click 1", "A click 26"), "Arena saved!");
		assertHas(Console.read(arenaFile()), "maxplayers: 4");
		// A spawn removed in an edit that is closed without saving stays in the arena.
		console.run("A /ar edit", "A click 0", "A click 0 right", "A use", "A click 25", "A drop");
		assertHas(console.run("A /ar edit", "A click 0"), "0: ADD PLAYER'S SPAWN x2");
	}

	@Test
	void tpTakesTheAdminToTheLobby() throws Exception {
		Console console = new Console(dir);
		console.arena("A", 2, 15, 60);
		console.run("A tp 50 64 50");
		assertHas(console.run("A /ar tp", "A click 0"), "teleported to 5.0 64.0 5.0");
	}

	@Test
	void renameNamesTheArenaForTheListJoinsAndSigns() throws Exception {
		Console console = new Console(dir);
		console.arena("A", 2, 15, 60);
		// The anvil text becomes the name. The join below uses red_fort, in lower case with an
		// underscore for the space, and is still accepted.
		console.run("A /ar rename", "A click 0", "A anvil Red Fort");
		assertHas(console.run("A /ar tp"), "0: Red Fort x1");
		assertHas(console.run("login B", "B /ar join red_fort", "B /ar leave"), "B join the game ! (1/2)");
		// The sign of a name with a space joins as well.
		assertHas(console.run("A sign 20 64 20 [Arrow]|Red Fort", "tick 20", "B use 20 64 20"), "sign at 20 64 20: Arrow | Red Fort",
				"B join the game ! (1/2)");
	}

	@Test
	void deleteAsksAndOnlyYesRemovesTheArenaAndItsFile() throws Exception {
		Console console = new Console(dir);
		console.arena("A", 2, 15, 60);
		// The confirm menu puts YES at slot 11 and NO at 15; NO keeps the file.
		assertHas(console.run("A /ar delete", "A click 0"), "11: YES", "15: NO");
		console.run("A click 15");
		assertTrue(arenaFile().exists());
		assertHas(console.run("A /ar delete"), "0: Castle x1");
		console.run("A click 0", "A click 11");
		assertFalse(arenaFile().exists());
		assertFalse(console.run("A /ar delete").contains("Castle"));
	}

	@Test
	void statsOpensAMenuNoItemCanBeTakenFrom() throws Exception {
		Console console = new Console(dir);
		assertHas(console.run("login A", "A /ar stats"), "opens \"Stats: A\"", "0: Death: 0");
		// Clicking the stats item and another slot must leave A's inventory empty.
		console.run("A click 0", "A click 4");
		assertTrue(Arrays.stream(console.host.player("A").getInventory().getContents()).allMatch(Objects::isNull));
	}

	@Test
	void aSecondArenaIsRefusedEvenToAnotherOp() throws Exception {
		Console console = new Console(dir);
		console.arena("A", 2, 15, 60);
		assertHas(console.run("A /ar create"), "can create only 1 arena.");
		String other = console.run("login B", "op B", "B /ar create");
		assertHas(other, "can create only 1 arena.");
		assertFalse(other.contains("opens"), other);
	}

	@Test
	void aCreateWaitsForAnotherAdminsSetup() throws Exception {
		Console console = new Console(dir);
		// Both open the name anvil before either names an arena.
		console.run("login A", "op A", "login B", "op B", "A /ar create", "B /ar create", "A anvil Castle");
		// B opened the anvil before A named Castle, yet naming Fort is refused while A's setup
		// exists.
		assertHas(console.run("B anvil Fort"), "can create only 1 arena.");
		assertHas(console.run("B /ar create"), "can create only 1 arena.");
		assertFalse(console.run("B look").contains("Setup Arena"));
		// Once the other admin has left the server, the create goes on.
		assertHas(console.run("quit A", "B /ar create", "B anvil Fort"), "opens \"Fort\"");
	}

	@Test
	void aNewArenaWithoutSpawnOrLobbyCannotBeSaved() throws Exception {
		Console console = new Console(dir);
		assertHas(console.run("login A", "op A", "A /ar create", "A anvil Castle"), "26: YOU CAN'T SAVE ARENA");
		assertHas(console.run("A click 0", "A use"), "You add the spawn", "26: YOU CAN'T SAVE ARENA");
		// With the one spawn in place, slot 8 followed by use makes the save slot active.
		assertHas(console.run("A click 8", "A use"), "26: SAVE ARENA");
		assertHas(console.run("A click 0 right", "A use"), "You remove the spawn", "26: YOU CAN'T SAVE ARENA");
	}

	@Test
	void aSaveWithBadPositionsReportsItAndTheSetupStaysOpen() throws Exception {
		Console console = new Console(dir);
		console.run("login A", "op A", "A /ar create", "A anvil Castle", "A click 0", "A use", "A click 8", "A use");
		// Spawn and lobby are set but slots 18 and 19 are not, so the save is refused with the
		// positions hint.
		assertHas(console.run("A click 26"), "Have you set all positions ?");
		assertHas(console.run("A use"), "opens \"Castle\"");
		// Positions 0 64 0 and 5 74 10 lie 5, 10 and 10 blocks apart, which the save refuses as
		// too small.
		console.run("A tp 0 64 0", "A click 18", "A use", "A tp 5 74 10", "A click 19", "A use");
		assertHas(console.run("A click 26"), "smaller than minimum size allowed");
		// No click in the menu takes an item out of it, the save item included.
		assertFalse(console.run("A look").contains("SAVE ARENA"));
		assertHas(console.run("A use"), "opens \"Castle\"");
	}

	@Test
	void droppingTheSetupItemLeavesTheSetupAndAStrayOneExpires() throws Exception {
		Console console = new Console(dir);
		// The first setup item goes to the off hand, where leaving a setup does not look for it.
		console.run("login A", "op A", "A /ar create", "A anvil Castle", "A swap", "A /ar create", "A anvil Castle");
		assertHas(console.run("A drop"), "You leave the setup of arena.");
		// Swap brings the first setup item back to the hand, and using it is refused as expired.
		assertHas(console.run("A swap", "A use"), "Sorry, but this item has expired.");
		assertNull(console.host.player("A").getInventory().getItem(0));
	}
}

package fr.ixneno.arrow;

import static fr.ixneno.arrow.GameTest.assertHas;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Players leave their arena with their own things on /ar reload and on disable; a full arena refuses sign joins. */
class ReloadTest {

	@TempDir
	File dir;

	/** Puts the player's own item in the slot that the arena kit takes over. */
	private static void give(Console console, String name, int slot, Material type) {
		console.host.player(name).getInventory().setItem(slot, new ItemStack(type, 3));
	}

	/** The player holds their own item again and no arena kit is left. */
	private static void assertOwnThings(Console console, String name, int slot, Material type) {
		PlayerInventory inventory = console.host.player(name).getInventory();
		assertEquals(type, inventory.getItem(slot).getType(), name);
		assertNull(inventory.getItem(slot == 0 ? 8 : 0), name);
	}

	@Test
	void reloadWithTwoPlayersInTheLobby() throws Exception {
		Console console = new Console(dir);
		console.arena("OP", 4, 15, 5);
		console.run("login A", "login B", "login C", "OP sign 20 64 20 [Arrow]|Castle");
		give(console, "A", 0, Material.APPLE);
		give(console, "B", 8, Material.EMERALD);
		console.run("A /ar join Castle", "B /ar join Castle");

		String reload = console.run("OP /ar reload", "tick 1");
		assertHas(reload, "[A] The ", " reload...");
		assertOwnThings(console, "A", 0, Material.APPLE);
		assertOwnThings(console, "B", 8, Material.EMERALD);
		// The banner and the success message show once.
		assertEquals(2, reload.split("\\[console\\] Version: LITE", -1).length, reload);
		assertEquals(2, reload.split("\\[B\\] The [^\n]* was reload with succes !", -1).length, reload);

		// Listeners and tasks work again: chat, command, list, sign, countdown and game.
		String after = console.run("C hello", "A /ar join Castle", "B /ar join", "B click 0", "C use 20 64 20", "tick 110", "A shoot B");
		assertHas(after, "[A] C: hello", "A join the game ! (1/4)", "[B] opens \"Arenas\"", "B join the game ! (2/4)",
				"C join the game ! (3/4)", "[C] Game starts in 5 second(s).", "[B] B has been shot by A");
	}

	@Test
	void disableWithThreePlayersInAnArena() throws Exception {
		Console console = new Console(dir);
		console.arena("OP", 4, 15, 60);
		console.run("login A", "login B", "login C");
		give(console, "A", 0, Material.APPLE);
		give(console, "B", 0, Material.EMERALD);
		give(console, "C", 8, Material.PAPER);
		console.run("A /ar join Castle", "B /ar join Castle", "C /ar join Castle");

		String stop = console.run("stop");
		assertOwnThings(console, "A", 0, Material.APPLE);
		assertOwnThings(console, "B", 0, Material.EMERALD);
		assertOwnThings(console, "C", 8, Material.PAPER);
		assertFalse(stop.contains("Version: LITE"), stop);
	}

	@Test
	void fullArenaRefusesASignClick() throws Exception {
		Console console = new Console(dir);
		console.arena("OP", 2, 15, 60);
		console.run("login A", "login B", "login C", "OP sign 20 64 20 [Arrow]|Castle");
		console.run("A use 20 64 20", "B /ar join Castle");

		String click = console.run("C use 20 64 20");
		assertTrue(click.contains("[C] Impossible de rejoindre la partie l'arène est pleine."), click);
		assertFalse(click.contains("C join the game"), click);
		assertEquals(0.5, console.host.player("C").getLocation().getX());
	}
}

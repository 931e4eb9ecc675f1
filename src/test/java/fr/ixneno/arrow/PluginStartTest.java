package fr.ixneno.arrow;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class PluginStartTest {

	@Test
	void enablesAndShowsTheHelpToPlayersAndOps(@TempDir File dir) throws Exception {
		Console console = new Console(dir);
		assertTrue(console.all().contains("---------------UltimateArrow-----------"));
		File data = new File(dir, "plugins/Arrow");
		assertTrue(Console.read(new File(data, "messages.yml")).contains("kill-by-arrow:"));
		assertTrue(new File(data, "arenas").isDirectory());

		String player = console.run("login A", "A /ar");
		assertTrue(player.contains("[A] /ar join » Open a GUI to join an arena"));
		assertFalse(player.contains("/ar create"));
		String op = console.run("login B", "op B", "B /ar");
		assertTrue(op.contains("[B] /ar create » Create a new arena"));
		assertTrue(op.contains("[B] /ar join » Open a GUI to join an arena"));
	}
}

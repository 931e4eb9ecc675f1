/*
 * Starts the plugin with lines handed to Console after the folder, used as the fetched version
 * file. A first line above 1.0 prints the notice and the news, an equal one prints up-to-date, and
 * no lines leave the plugin disabled so /ar is unknown. The last test loads target/classes into a
 * ConsoleHost whose server class sits in the v1_8_R3 package, which the plugin refuses at start.
 */
package fr.ixneno.arrow;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.bukkit.craftbukkit.v1_10_R1.ConsoleHost;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The running version is 1.0, from plugin.yml. */
public class UpdateCheckTest {

	@Test
	void newerVersionPrintsTheNoticeAndTheNews(@TempDir File dir) throws Exception {
		// The news is drawn line by line: "#Fixes" becomes " + Fixes", a middle line gets " |  "
		// and the last gets " \_/ ".
		String log = new Console(dir, "1.1", "#Fixes", "bug a", "end").all();
		assertTrue(log.contains("A new version is available"));
		assertTrue(log.contains("[console]  + Fixes\n[console]  |  bug a\n[console] \\_/ end\n"));
		assertFalse(log.contains("up-to-date"));
	}

	@Test
	void sameVersionIsUpToDate(@TempDir File dir) throws Exception {
		String log = new Console(dir, "1.0", "#Fixes").all();
		assertTrue(log.contains("Plugin is up-to-date."));
		assertFalse(log.contains("A new version"));
	}

	@Test
	void missingFileDisablesThePlugin(@TempDir File dir) throws Exception {
		Console console = new Console(dir, new String[0]);
		assertTrue(console.all().contains("You don't have a valid internet connection"));
		assertTrue(console.run("login A", "A /ar").contains("[A] Unknown command."));
	}

	@Test
	void otherServerRevisionIsRefused(@TempDir File dir) throws Exception {
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		PrintStream out = new PrintStream(log, true, "UTF-8");
		ConsoleHost host = new ConsoleHost(out, dir, new CraftServer(out));
		host.load(new File("target/classes"));
		host.run("login A");
		host.run("A /ar");
		String printed = log.toString("UTF-8");
		assertTrue(printed.contains("Arrow plugin doesn't support your server version (v1_8_R3)"));
		assertFalse(printed.contains("Version: LITE"));
		assertTrue(printed.contains("[A] Unknown command."));
	}
}

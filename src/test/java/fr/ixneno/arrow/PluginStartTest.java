/*
 * Starts the plugin on a fresh host and checks the LITE banner lines, a messages.yml holding
 * kill-by-arrow and an arenas folder under plugins/Arrow.
 */
package fr.ixneno.arrow;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class PluginStartTest {

	@Test
	void enablesWithItsBannerMessagesAndArenasFolder(@TempDir File dir) throws Exception {
		Console console = new Console(dir);
		assertTrue(console.all().contains("[console] Version: LITE\n[console] Information: You can create only 1 arena to test"));
		File data = new File(dir, "plugins/Arrow");
		assertTrue(Console.read(new File(data, "messages.yml")).contains("kill-by-arrow:"));
		assertTrue(new File(data, "arenas").isDirectory());
	}
}

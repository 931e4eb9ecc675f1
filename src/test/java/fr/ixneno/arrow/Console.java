package fr.ixneno.arrow;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.craftbukkit.v1_10_R1.ConsoleHost;

/**
 * The plugin from target/classes on the stand-in server, driven with the console host's verbs.
 * The update check reads version.txt in the server folder, which names the running version.
 */
public class Console {

	public final File dir;
	public final ConsoleHost host;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();

	public Console(File dir) throws Exception {
		this(dir, "1.0");
	}

	/** Starts the server with the update check pointed at a local file holding these lines. */
	public Console(File dir, String... versionFile) throws Exception {
		this.dir = dir;
		File data = new File(dir, "plugins/Arrow");
		data.mkdirs();
		File version = new File(dir, "version.txt");
		if (versionFile.length > 0) {
			Files.write(version.toPath(), String.join("\n", versionFile).getBytes(StandardCharsets.UTF_8));
		}
		Files.write(new File(data, "config.yml").toPath(), ("update-url: " + version.toURI() + "\n").getBytes(StandardCharsets.UTF_8));
		host = new ConsoleHost(new PrintStream(out, true, "UTF-8"), dir);
		host.load(new File("target/classes"));
		host.run("tick 1");
	}

	/** Runs the lines in order and returns what they printed. */
	public String run(String... lines) {
		StringBuilder printed = new StringBuilder();
		for (String line : lines) {
			printed.append(host.run(line));
		}
		return printed.toString();
	}

	/** Everything printed since the server started. */
	public String all() {
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}

	/**
	 * An op builds the arena "Castle" through /ar create and its setup menu: the cuboid from
	 * (0,63,0) to (10,73,10), spawns at (3,64,3) and (7,64,7), the lobby at (5,64,5), the given
	 * maximum of players, winning score and countdown (in steps of 5 seconds from 60), then saves.
	 */
	public String arena(String admin, int maxPlayers, int winningScore, int countdown) {
		StringBuilder printed = new StringBuilder(run("login " + admin, "op " + admin, admin + " /ar create", admin + " anvil Castle",
				admin + " tp 0 64 0", admin + " click 18", admin + " use",
				admin + " tp 10 74 10", admin + " click 19", admin + " use",
				admin + " tp 3 64 3", admin + " click 0", admin + " use",
				admin + " tp 7 64 7", admin + " click 0", admin + " use",
				admin + " tp 5 64 5", admin + " click 8", admin + " use"));
		for (int i = 2; i < maxPlayers; i++) {
			printed.append(run(admin + " click 1"));
		}
		for (int i = 15; i != winningScore; i += winningScore > 15 ? 1 : -1) {
			printed.append(run(admin + " click 2" + (winningScore > 15 ? "" : " right")));
		}
		for (int i = 60; i > countdown; i -= 5) {
			printed.append(run(admin + " click 7 right"));
		}
		return printed.append(run(admin + " click 26")).toString();
	}

	public static String read(File file) throws IOException {
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
	}
}

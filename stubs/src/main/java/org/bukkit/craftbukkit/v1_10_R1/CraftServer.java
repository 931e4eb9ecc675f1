// Stand-in for the Spigot 1.10 server API: the server's implementation class, whose package names the running revision.
package org.bukkit.craftbukkit.v1_10_R1;

import java.io.PrintStream;

import org.bukkit.Server;

public class CraftServer extends Server {

	public CraftServer(PrintStream out) {
		super(out);
	}
}

// Test-only server whose implementation package names a revision that Arrow doesn't support.
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.PrintStream;

import org.bukkit.Server;

public class CraftServer extends Server {

	public CraftServer(PrintStream out) {
		super(out);
	}
}

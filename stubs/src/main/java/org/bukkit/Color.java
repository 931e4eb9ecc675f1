// Stand-in for the Spigot 1.10 server API: an RGB colour (fireworks), which the console does not show.
package org.bukkit;

public final class Color {

	public static final Color RED = fromRGB(255, 0, 0);

	private Color() {
	}

	public static Color fromRGB(int red, int green, int blue) {
		return new Color();
	}
}

// Stand-in for the Spigot 1.10 server API: an RGB colour (fireworks).
package org.bukkit;

public final class Color {

	public static final Color WHITE = fromRGB(255, 255, 255);
	public static final Color BLACK = fromRGB(0, 0, 0);
	public static final Color RED = fromRGB(255, 0, 0);
	public static final Color GREEN = fromRGB(0, 128, 0);
	public static final Color BLUE = fromRGB(0, 0, 255);
	public static final Color YELLOW = fromRGB(255, 255, 0);
	public static final Color ORANGE = fromRGB(255, 165, 0);
	public static final Color PURPLE = fromRGB(128, 0, 128);

	private final int red;
	private final int green;
	private final int blue;

	private Color(int red, int green, int blue) {
		this.red = red;
		this.green = green;
		this.blue = blue;
	}

	public static Color fromRGB(int red, int green, int blue) {
		return new Color(red, green, blue);
	}

	public int getRed() {
		return red;
	}

	public int getGreen() {
		return green;
	}

	public int getBlue() {
		return blue;
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof Color && ((Color) obj).red == red && ((Color) obj).green == green && ((Color) obj).blue == blue;
	}

	@Override
	public int hashCode() {
		return (red << 16) | (green << 8) | blue;
	}
}

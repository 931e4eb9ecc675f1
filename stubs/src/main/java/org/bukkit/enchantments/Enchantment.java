// Stand-in for the Spigot 1.10 server API: item enchantments.
package org.bukkit.enchantments;

public final class Enchantment {

	public static final Enchantment LURE = new Enchantment();

	private Enchantment() {
	}
}

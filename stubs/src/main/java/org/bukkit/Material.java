// Stand-in for the Spigot 1.10 server API: the block and item types the plugin uses.
package org.bukkit;

public enum Material {
	AIR(true), STONE(true), GRASS(true), DIRT(true), OBSIDIAN(true), BEDROCK(true), BED(false), BED_BLOCK(true), BOW(false), ARROW(false),
	WOOD_SWORD(false), DIAMOND_SWORD(false), GOLD_AXE(false), NETHER_STAR(false), STAINED_CLAY(true), STAINED_GLASS_PANE(true),
	SKULL_ITEM(false), WATCH(false), LEVER(true), EMERALD(false), SIGN(false), SIGN_POST(true), WALL_SIGN(true), BANNER(false),
	SLIME_BALL(false), BARRIER(true), FIREWORK(false), ACACIA_DOOR_ITEM(false), APPLE(false), PAPER(false), NAME_TAG(false), WOOL(true),
	ANVIL(true), BOOK(false);

	private final boolean block;

	Material(boolean block) {
		this.block = block;
	}

	public boolean isBlock() {
		return block;
	}
}

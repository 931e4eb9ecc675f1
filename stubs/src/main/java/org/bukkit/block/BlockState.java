// Stand-in for the Spigot 1.10 server API: a snapshot of a block's state.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;

public class BlockState {

	private final Block block;
	private final Material type;

	BlockState(Block block) {
		this.block = block;
		this.type = block.getType();
	}

	public Block getBlock() {
		return block;
	}

	public Location getLocation() {
		return block.getLocation();
	}

	/** Writes the snapshot back to its block. */
	public boolean update() {
		block.setType(type);
		return true;
	}
}

// Stand-in for the Spigot 1.10 server API: a sign's four lines; update() stores them in the block and shows them.
package org.bukkit.block;

import org.bukkit.Bukkit;

public class Sign extends BlockState {

	private final String[] lines;

	Sign(Block block) {
		super(block);
		this.lines = block.lines.clone();
	}

	public String getLine(int index) {
		return lines[index];
	}

	public void setLine(int index, String line) {
		lines[index] = line == null ? "" : line;
	}

	@Override
	public boolean update() {
		Block block = getBlock();
		block.lines = lines.clone();
		Bukkit.getServer().print("sign at " + block.getX() + " " + block.getY() + " " + block.getZ() + ": " + String.join(" | ", lines));
		return super.update();
	}
}

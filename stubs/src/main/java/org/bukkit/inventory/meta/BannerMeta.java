// Stand-in for the Spigot 1.10 server API: the meta of a banner (its base colour).
package org.bukkit.inventory.meta;

import java.util.Objects;

import org.bukkit.DyeColor;

public class BannerMeta extends ItemMeta {

	private DyeColor baseColor;

	public void setBaseColor(DyeColor color) {
		this.baseColor = color;
	}

	@Override
	public boolean equals(Object obj) {
		return super.equals(obj) && ((BannerMeta) obj).baseColor == baseColor;
	}

	@Override
	public int hashCode() {
		return Objects.hash(super.hashCode(), baseColor);
	}
}

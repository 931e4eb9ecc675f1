// Stand-in for the Spigot 1.10 server API: the meta of a firework (its bursts).
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.bukkit.FireworkEffect;

public class FireworkMeta extends ItemMeta {

	private List<FireworkEffect> effects = new ArrayList<>();

	public void addEffect(FireworkEffect effect) {
		effects.add(effect);
	}

	/**
	 * Returns a list the caller may change; the server's firework meta returns an unmodifiable
	 * list.
	 */
	public List<FireworkEffect> getEffects() {
		return new ArrayList<>(effects);
	}

	@Override
	public FireworkMeta clone() {
		FireworkMeta copy = (FireworkMeta) super.clone();
		copy.effects = new ArrayList<>(effects);
		return copy;
	}

	@Override
	public boolean equals(Object obj) {
		return super.equals(obj) && ((FireworkMeta) obj).effects.equals(effects);
	}

	@Override
	public int hashCode() {
		return Objects.hash(super.hashCode(), effects);
	}
}

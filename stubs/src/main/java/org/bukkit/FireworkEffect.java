// Stand-in for the Spigot 1.10 server API: one firework burst (type, colours, fade colours, flicker, trail).
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class FireworkEffect {

	public enum Type {
		BALL, BALL_LARGE, STAR, BURST, CREEPER
	}

	private final Type type;
	private final boolean flicker;
	private final boolean trail;
	private final List<Color> colors;
	private final List<Color> fadeColors;

	private FireworkEffect(Builder builder) {
		this.type = builder.type;
		this.flicker = builder.flicker;
		this.trail = builder.trail;
		this.colors = Collections.unmodifiableList(new ArrayList<>(builder.colors));
		this.fadeColors = Collections.unmodifiableList(new ArrayList<>(builder.fadeColors));
	}

	public static Builder builder() {
		return new Builder();
	}

	public Type getType() {
		return type;
	}

	public boolean hasFlicker() {
		return flicker;
	}


	public List<Color> getColors() {
		return colors;
	}

	public List<Color> getFadeColors() {
		return fadeColors;
	}

	public static final class Builder {

		private Type type = Type.BALL;
		private boolean flicker;
		private boolean trail;
		private final List<Color> colors = new ArrayList<>();
		private final List<Color> fadeColors = new ArrayList<>();

		public Builder with(Type type) {
			this.type = type;
			return this;
		}

		public Builder flicker(boolean flicker) {
			this.flicker = flicker;
			return this;
		}

		public Builder trail(boolean trail) {
			this.trail = trail;
			return this;
		}

		public Builder withColor(Color... colors) {
			this.colors.addAll(Arrays.asList(colors));
			return this;
		}

		public Builder withFade(Color... colors) {
			this.fadeColors.addAll(Arrays.asList(colors));
			return this;
		}

		/** A burst needs at least one colour. */
		public FireworkEffect build() {
			if (colors.isEmpty())
				throw new IllegalStateException("A firework effect needs a colour");
			return new FireworkEffect(this);
		}
	}
}

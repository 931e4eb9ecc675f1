// Stand-in for the Spigot 1.10 server API: one firework burst; its looks (type, colours, flicker) are not shown on the console.
package org.bukkit;

public final class FireworkEffect {

	public enum Type {
		BALL_LARGE
	}

	private FireworkEffect() {
	}

	public static Builder builder() {
		return new Builder();
	}

	public static final class Builder {

		public Builder with(Type type) {
			return this;
		}

		public Builder flicker(boolean flicker) {
			return this;
		}

		public Builder withColor(Color... colors) {
			return this;
		}

		public Builder withFade(Color... colors) {
			return this;
		}

		public FireworkEffect build() {
			return new FireworkEffect();
		}
	}
}

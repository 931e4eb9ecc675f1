/*
 * Gives a random colour from one shared Random, each channel drawn from 0 to 255.
 */
package fr.ixneno.arrow.core.utils;

import java.util.Random;

import org.bukkit.Color;

public class RandomUtils {

    private static final Random RANDOM = new Random();

    public static Color getRandomColor() {
        return Color.fromRGB(RANDOM.nextInt(256), RANDOM.nextInt(256), RANDOM.nextInt(256));
    }
}

package fr.ixneno.arrow.core.handler;

import org.bukkit.Bukkit;

/**
 * The server revisions, oldest first, named like the server's implementation package.
 */
public enum MinecraftVersion {

    UNKNOWN,
    v1_8_R3,
    v1_9_R1,
    v1_9_R2,
    v1_10_R1;

    /**
     * The revision of the running server, the last segment of its implementation package, or
     * UNKNOWN when it can't be read.
     */
    public static MinecraftVersion getVersion() {
        try {
            String name = Bukkit.getServer().getClass().getPackage().getName();
            return valueOf(name.substring(name.lastIndexOf('.') + 1));
        } catch (RuntimeException e) {
            return UNKNOWN;
        }
    }

    public boolean inRange(MinecraftVersion... versions) {
        for (MinecraftVersion version : versions) {
            if (this == version) {
                return true;
            }
        }
        return false;
    }

    public boolean newerThan(MinecraftVersion version) {
        return compareTo(version) > 0;
    }
}

package fr.ixneno.arrow.core.utils;

import org.bukkit.ChatColor;
import org.bukkit.Location;

public class Utils {

    public static String line = "-----------------";

    /**
     * The identifier of an arena name: colour codes stripped, lower case, spaces to underscores.
     */
    public static String getRaw(String name) {
        return ChatColor.stripColor(name).toLowerCase().replace(' ', '_');
    }

    /**
     * "world,x,y,z,yaw,pitch"
     */
    public static String toString(Location location) {
        return location.getWorld().getName() + "," + location.getX() + "," + location.getY() + "," + location.getZ()
                + "," + location.getYaw() + "," + location.getPitch();
    }
}

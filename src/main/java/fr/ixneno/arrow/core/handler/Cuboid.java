/*
 * An axis-aligned box of whole blocks in one world. The constructor sorts the two corners' block
 * coordinates into a minimum and a maximum per axis. Both membership tests convert their subject
 * to block coordinates and compare them inclusively against those bounds.
 */
package fr.ixneno.arrow.core.handler;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;

/**
 * The blocks between two positions given in any order, walls included.
 */
public class Cuboid {

    private World world;
    private int xmin, ymin, zmin, xmax, ymax, zmax;

    public Cuboid(Location pos1, Location pos2) {
        // Only the first corner's world is kept.
        this.world = pos1.getWorld();
        // Sorting makes corner order irrelevant: corners at x 10 and x 4 give xmin 4 and xmax 10,
        // so blocks 4 through 10, seven wide, are inside.
        this.xmin = Math.min(pos1.getBlockX(), pos2.getBlockX());
        this.ymin = Math.min(pos1.getBlockY(), pos2.getBlockY());
        this.zmin = Math.min(pos1.getBlockZ(), pos2.getBlockZ());
        this.xmax = Math.max(pos1.getBlockX(), pos2.getBlockX());
        this.ymax = Math.max(pos1.getBlockY(), pos2.getBlockY());
        this.zmax = Math.max(pos1.getBlockZ(), pos2.getBlockZ());
    }

    public World getWorld() {
        return world;
    }

    public int getXmin() {
        return xmin;
    }

    public int getYmin() {
        return ymin;
    }

    public int getZmin() {
        return zmin;
    }

    public int getXmax() {
        return xmax;
    }

    public int getYmax() {
        return ymax;
    }

    public int getZmax() {
        return zmax;
    }

    public boolean hasBlockInsideWalls(Block block) {
        return contains(block.getWorld(), block.getX(), block.getY(), block.getZ());
    }

    public boolean hasPlayerInside(Player player) {
        Location location = player.getLocation();
        return contains(location.getWorld(), location.getBlockX(), location.getBlockY(), location.getBlockZ());
    }

    private boolean contains(World world, int x, int y, int z) {
        // A different world fails at once. Equal bounds still contain one layer: with ymin = ymax
        // = 64, only y 64 is inside.
        return this.world.equals(world) && x >= xmin && x <= xmax && y >= ymin && y <= ymax && z >= zmin && z <= zmax;
    }
}

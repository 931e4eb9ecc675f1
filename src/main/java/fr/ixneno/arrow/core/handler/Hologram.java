/*
 * Shows a floating text label as a small, invisible armor stand with no gravity whose custom name
 * stays visible; it can be renamed or removed, and runHologramTask spawns one and removes it after
 * a delay.
 */
package fr.ixneno.arrow.core.handler;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.EntityType;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitRunnable;

public class Hologram {

    private ArmorStand as = null;
 
    public Hologram(String name, Location loc) {
        World world = loc.getWorld();
        as = (ArmorStand) world.spawnEntity(loc.subtract(0, 1, 0), EntityType.ARMOR_STAND);
        as.setVisible(false);
        as.setBasePlate(false);
        as.setCustomName(name);
        as.setCustomNameVisible(true);
        as.setGravity(false);
        as.setSmall(true);
    }
 
    public void remove(){
    	as.remove();
    }
    
    public void setName(String s) {
    	as.setCustomName(s);
    }
    
   
    /**
     * delai counts seconds and is turned into ticks at 20 per second, so 5 removes the label 100
     * ticks later.
     */
    public static void runHologramTask(String name, Location loc, Integer delai, Plugin plugin) {
    	final Hologram holo = new Hologram(name, loc);
        new BukkitRunnable() {
            public void run() {
            holo.remove();
            }
        }.runTaskLater(plugin, delai * 20);
}
}

/*
 * Turns the plugin's particle kind into the server's particle through getParticle and spawns it
 * with the world's spawnParticle.
 */
package fr.ixneno.arrow.v1_10_R1;

import fr.ixneno.arrow.core.handler.Particles;
import fr.ixneno.arrow.core.version.IParticleSpawner;

import org.bukkit.Location;

public class ParticleSpawner implements IParticleSpawner {

    @Override
    public void playParticles(Particles particle, Location location, float offsetX, float offsetY, float offsetZ, int count, float speed) {
        // The arguments are reordered here: count comes before the offsets, and speed goes last as
        // the extra value.
        location.getWorld().spawnParticle(particle.getParticle(), location, count, offsetX, offsetY, offsetZ, speed);
    }
}

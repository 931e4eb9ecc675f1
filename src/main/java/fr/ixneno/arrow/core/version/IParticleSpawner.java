/*
 * One call that spawns count particles of one kind at a location, spread by the offsets, at the
 * given speed.
 */
package fr.ixneno.arrow.core.version;

import fr.ixneno.arrow.core.handler.Particles;

import org.bukkit.Location;

public interface IParticleSpawner {

    void playParticles(Particles particle, Location location, float offsetX, float offsetY, float offsetZ, int count, float speed);
}

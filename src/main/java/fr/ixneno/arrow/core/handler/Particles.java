/*
 * Maps each of the plugin's particle names to the Bukkit Particle constant it wraps, exposed
 * through getParticle.
 */
package fr.ixneno.arrow.core.handler;

import org.bukkit.Particle;

public enum Particles {

    FLAME(Particle.FLAME),
    SMOKE_LARGE(Particle.SMOKE_LARGE),
    VILLAGER_HAPPY(Particle.VILLAGER_HAPPY);

    private Particle particle;

    Particles(Particle particle) {
        this.particle = particle;
    }

    public Particle getParticle() {
        return particle;
    }
}

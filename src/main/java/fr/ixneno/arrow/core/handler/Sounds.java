package fr.ixneno.arrow.core.handler;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Player;

public enum Sounds {

    VILLAGER_NO(Sound.ENTITY_VILLAGER_NO),
    VILLAGER_YES(Sound.ENTITY_VILLAGER_YES),
    GHAST_FIREBALL(Sound.ENTITY_GHAST_SHOOT),
    NOTE_SNARE_DRUM(Sound.BLOCK_NOTE_SNARE),
    CLICK(Sound.UI_BUTTON_CLICK);

    private Sound sound;

    Sounds(Sound sound) {
        this.sound = sound;
    }

    /**
     * Plays the sound to the player, at the location or, when it is null, at the player's own.
     */
    public static void playSound(Player player, Location location, Sounds sound, float volume, float pitch) {
        player.playSound(location == null ? player.getLocation() : location, sound.sound, volume, pitch);
    }
}

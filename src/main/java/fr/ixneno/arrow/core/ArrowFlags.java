/*
 * Stores and checks boolean markers on players as Bukkit metadata owned by the plugin instance,
 * either until they are removed or for a set number of ticks. Each flag is keyed by one of the
 * string constants. hasFlag reports only whether the key is present, never its value.
 */
package fr.ixneno.arrow.core;

import org.bukkit.entity.Player;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Just a class to ease all player metadata (temporary or not)
 *
 */
public class ArrowFlags {

  public static final String MOVING_METADATA = "arrow_player_move";
  public static final String KILLSTREAK_METADATA = "arrow_killstreak";
  public static final String KILLCAMS_METADATA = "arrow_killscams";
  public static final String spamSign = "spam_sign";
  public static final String FINISH_METADATA = "arrow_finish_player";
  public static final String PARTICLES_METADATA = "arrow_particles_player";

  public static boolean hasFlag(Player player, String flags) {
    return player.hasMetadata(flags);
  }

  /**
   * The flag is set at once, and a task scheduled `ticks` later removes it. Calling this again
   * before then replaces the value but leaves the earlier removal pending, so the flag still ends
   * at the first deadline.
   */
  public static void setTemporaryFlag(final Player player, final String flags, int ticks) {
    player.setMetadata(flags, new FixedMetadataValue(ArrowPlugin.INSTANCE, true));
    new BukkitRunnable() {
      @Override
      public void run() {
        player.removeMetadata(flags, ArrowPlugin.INSTANCE);        
      }
    }.runTaskLater(ArrowPlugin.INSTANCE, ticks);
  }

  public static void setFlag(Player player, String flags) {
    player.setMetadata(flags, new FixedMetadataValue(ArrowPlugin.INSTANCE, true));
  }

  public static void removeFlag(Player player, String flags) {
    player.removeMetadata(flags, ArrowPlugin.INSTANCE);
  }
}

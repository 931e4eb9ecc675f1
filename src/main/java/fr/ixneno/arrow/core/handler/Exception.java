package fr.ixneno.arrow.core.handler;

import java.util.logging.Level;

import org.bukkit.plugin.Plugin;

/**
 * Reports an error in the plugin's log.
 */
public class Exception {

    private Throwable throwable;

    public Exception(Throwable throwable) {
        this.throwable = throwable;
    }

    /**
     * @param full whether the full stack trace is logged with the message.
     */
    public void register(Plugin plugin, boolean full) {
        plugin.getLogger().log(Level.SEVERE, throwable.toString(), full ? throwable : null);
    }
}

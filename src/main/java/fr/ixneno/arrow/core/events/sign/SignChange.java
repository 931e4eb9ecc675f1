package fr.ixneno.arrow.core.events.sign;

import fr.ixneno.arrow.core.ArrowPlugin;
import fr.ixneno.arrow.core.arena.Arena;
import fr.ixneno.arrow.core.events.EventListener;
import fr.ixneno.arrow.core.handler.Messages;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.block.SignChangeEvent;

public class SignChange extends EventListener {

    public SignChange(ArrowPlugin plugin) {
        super(plugin);
    }

    /**
     * An op or arrow.admin player who writes "[Arrow]" on the first line and an arena name on the
     * second links the sign to that arena; UpdateSign then writes its lines.
     */
    @EventHandler
    public void onSignChange(SignChangeEvent e) {
        Player player = e.getPlayer();
        if (!player.isOp() && !player.hasPermission("arrow.admin")) {
            return;
        }
        if (!"[Arrow]".equalsIgnoreCase(e.getLine(0))) {
            return;
        }
        Arena arena = Arena.getArena(e.getLine(1));
        if (arena == null) {
            player.sendMessage(Messages.SIGN_NOT_LINK_TO_ARENA.getMessage());
            return;
        }
        arena.updateSigns(e.getBlock());
    }

}

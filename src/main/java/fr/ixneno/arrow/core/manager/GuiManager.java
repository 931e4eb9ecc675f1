package fr.ixneno.arrow.core.manager;

import fr.ixneno.arrow.core.ArrowPlugin;
import fr.ixneno.arrow.core.gui.base.GuiScreen;

import java.util.HashMap;

import org.bukkit.entity.Player;

/**
 * Remembers the menu each player opened last, so InventoryClick can hand its clicks to it.
 */
public class GuiManager {

	private static HashMap<Player, GuiScreen> openGuis = new HashMap<>();

	public static GuiScreen openGui(ArrowPlugin plugin, GuiScreen screen) {
		screen.open(false);
		return screen;
	}

	/**
	 * Called by GuiScreen.open, so a menu reopened without openGui is remembered too.
	 */
	public static void setOpenGui(Player player, GuiScreen screen) {
		openGuis.put(player, screen);
	}

	public static GuiScreen getOpenGui(Player player) {
		return openGuis.get(player);
	}
}

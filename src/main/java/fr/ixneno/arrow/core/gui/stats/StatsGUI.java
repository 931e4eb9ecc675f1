/*
 * Builds a read-only inventory screen that shows one player's deaths, kills, wins, kill ratio,
 * game count and win rate as named items, read from that player's PlayerData. drawScreen puts each
 * item in a fixed slot and fills slots 18 to 26 with glass panes, onOpen plays a sound to the
 * viewer, and onClick cancels every click.
 */
package fr.ixneno.arrow.core.gui.stats;

import fr.ixneno.arrow.core.ArrowPlugin;
import fr.ixneno.arrow.core.gui.base.GuiScreen;
import fr.ixneno.arrow.core.handler.PlayerData;
import fr.ixneno.arrow.core.handler.Sounds;
import fr.ixneno.arrow.core.utils.ItemBuilder;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public class StatsGUI extends GuiScreen {
	
	private PlayerData data;
	private Player player;
	
	public StatsGUI(ArrowPlugin plugin, Player player) {
		super(plugin, ChatColor.GOLD+"Stats: "+ChatColor.RED+player.getName(), 3, player, false);
		this.player = player;
		this.data = PlayerData.getData(player);
	}

	@Override
	public void drawScreen() {
		int i = 0;
		// Post-increment puts deaths, kills and wins in slots 0, 1 and 2 and leaves i at 3, so the
		// pre-increment below moves the ratio item to slot 4.
		this.setItem(new ItemBuilder(Material.BED).setName(ChatColor.RED+"Death: §e"+data.getDeaths()).toItemStack(), i++);
		this.setItem(new ItemBuilder(Material.DIAMOND_SWORD).setName(ChatColor.RED+"Kills: §e"+data.getKills()).toItemStack(), i++);
		this.setItem(new ItemBuilder(Material.FIREWORK).setName(ChatColor.RED+"Wins: §e"+data.getWins()).toItemStack(), i++);
		
		// skips slot 3
		this.setItem(new ItemBuilder(Material.GOLD_AXE).setName(ChatColor.RED+"RatioKills: §e"+data.getKDRatio()).toItemStack(), ++i);
		
		this.setItem(new ItemBuilder(Material.ACACIA_DOOR_ITEM).setName(ChatColor.RED+"Games: §2"+data.getGames()).toItemStack(), 13);
		this.setItem(new ItemBuilder(Material.APPLE).setName(ChatColor.RED+"RatioWins: §e"+data.getWinRate()).toItemStack(), 17);
		
		for(i = 18; i <= 26; i++) {
			this.setItem(new ItemBuilder(Material.STAINED_GLASS_PANE).setData((byte) 2).setName(" ").toItemStack(), i);
		}
		
	}

	@Override
	public void onOpen() {
		Sounds.playSound(player, player.getLocation(), Sounds.VILLAGER_YES, 2, 3);
	}

	@Override
	public void onClick(ItemStack item, InventoryClickEvent event) {
		// Cancelling the event stops the viewer from taking or moving the display items.
		event.setCancelled(true);
	}

}

/*
 * Handles the arrow command for players only, and console senders get a notice and nothing more.
 * With no arguments it prints a help listing, and the admin lines show only to operators or
 * holders of arrow.admin. With an argument, admin words are tried first and player words after.
 * Each match either runs a sub-command object or opens the arena list menu in one action mode,
 * then returns true. An unrecognised first argument returns false.
 */
package fr.ixneno.arrow.core.command;

import fr.ixneno.arrow.core.ArrowPlugin;
import fr.ixneno.arrow.core.arena.Arena;
import fr.ixneno.arrow.core.command.sub.ArrowCreate;
import fr.ixneno.arrow.core.command.sub.ArrowJoin;
import fr.ixneno.arrow.core.command.sub.ArrowLeave;
import fr.ixneno.arrow.core.command.sub.ArrowReload;
import fr.ixneno.arrow.core.command.sub.ArrowStats;
import fr.ixneno.arrow.core.command.sub.ArrowUltimate;
import fr.ixneno.arrow.core.gui.arena.ArenaListGUI;
import fr.ixneno.arrow.core.handler.Messages;
import fr.ixneno.arrow.core.manager.GuiManager;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ArrowCommand implements CommandExecutor {

	public ArrowPlugin plugin;

	public ArrowCommand(ArrowPlugin plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Every branch below needs a Player for menus and arena lookup, so other senders stop
		// here; returning true keeps the server from adding usage text.
		if (!(sender instanceof Player)) {
			sender.sendMessage("Please connect on the server, then use this command again.");
			return true;
		}
		final Player p = (Player) sender;

		if (args.length > 0) {
			// Admin words are matched only inside this check. A non-admin typing create skips it,
			// matches none of the player words and ends with false.
			if (p.isOp() || p.hasPermission("arrow.admin")) {
				if (args[0].equalsIgnoreCase("create")) {
					new ArrowCreate(p).execute();
					return true;
				} else if (args[0].equalsIgnoreCase("delete")) {
					// delete, edit, tp and rename all open the same arena list menu; only the
					// action passed in decides what a click in it does.
					GuiManager.openGui(plugin, new ArenaListGUI(plugin, p, ArenaListGUI.GuiAction.DELETE));
					return true;
				} else if (args[0].equalsIgnoreCase("edit")) {
					GuiManager.openGui(plugin, new ArenaListGUI(plugin, p, ArenaListGUI.GuiAction.EDIT));
					return true;
				} else if (args[0].equalsIgnoreCase("tp")) {
					GuiManager.openGui(plugin, new ArenaListGUI(plugin, p, ArenaListGUI.GuiAction.TELEPORT));
					return true;
				} else if (args[0].equalsIgnoreCase("rename")) {
					GuiManager.openGui(plugin, new ArenaListGUI(plugin, p, ArenaListGUI.GuiAction.RENAME));
					return true;
				} else if (args[0].equalsIgnoreCase("reload")) {
					new ArrowReload(plugin).execute();
					return true;
				} else if (args[0].equalsIgnoreCase("start")) {
					// Forces a start of the sender's own arena: the pending countdown is cancelled
					// before start is called, and a sender outside any arena gets the start error
					// message.
					if (Arena.isPlayerInArena(p)) {
						final Arena a = Arena.getPlayerArena(p);
						a.cancelCountdown();
						a.start();
					} else {
						p.sendMessage(Messages.START_MESSAGES_ERROR.getMessage());
					}
					return true;
				} else if (args[0].equalsIgnoreCase("tt")) {
					new ArrowUltimate(p).execute();
					return true;
				} else if (args[0].equalsIgnoreCase("ultimate")) {
					new ArrowUltimate(p).execute();
					return true;
				}
			}
			// Player words are also reached by admins whose argument matched none of the admin
			// branches above.
			if (args[0].equalsIgnoreCase("join")) {
				new ArrowJoin(p, args).execute();
				return true;
			} else if (args[0].equalsIgnoreCase("leave")) {
				new ArrowLeave(p).execute();
				return true;
			} else if (args[0].equalsIgnoreCase("info")) {
				p.sendMessage(ChatColor.GREEN + "The LiteArrow was created by " + "§c§n@ExampleStudio");
				p.sendMessage(ChatColor.GOLD + "§nTanks to play on our game =)");
				return true;
			} else if (args[0].equalsIgnoreCase("stats")) {
				new ArrowStats(p).execute();
				return true;
			}
		} else {
			// The help header and footer are drawn from struck-through gold dashes; admin lines
			// come first, followed by a blank line, then the lines every player sees.
			p.sendMessage(ChatColor.GOLD + "" + ChatColor.STRIKETHROUGH + "+----------+ " + ChatColor.DARK_RED + " Arrow " + ChatColor.GOLD + ChatColor.STRIKETHROUGH + "+-----------+");
			if (p.isOp() || p.hasPermission("arrow.admin")) {
				p.sendMessage("/ar create " + ChatColor.YELLOW + ChatColor.ITALIC + "» " + ChatColor.RED + "Create a new arena");
				p.sendMessage("/ar delete " + ChatColor.YELLOW + ChatColor.ITALIC + "» " + ChatColor.RED + "Delete an arena");
				p.sendMessage("/ar edit " + ChatColor.YELLOW + ChatColor.ITALIC + "» " + ChatColor.RED + "Edit an arena");
				p.sendMessage("/ar tp " + ChatColor.YELLOW + ChatColor.ITALIC + "» " + ChatColor.RED + "Teleport to an arena");
				p.sendMessage("/ar info " + ChatColor.YELLOW + ChatColor.ITALIC + "» " + ChatColor.RED + "Information on the team was created this game");
				p.sendMessage("/ar ultimate " + ChatColor.YELLOW + ChatColor.ITALIC + "» " + ChatColor.RED + "Infomation about @UltimateArrow");
				p.sendMessage("/ar tp " + ChatColor.YELLOW + ChatColor.ITALIC + "» " + ChatColor.RED + "Teleport to an arena");
				p.sendMessage(" ");
			}
			p.sendMessage("/ar join " + ChatColor.YELLOW + ChatColor.ITALIC + "» " + ChatColor.GREEN + "Open a GUI to join an arena");
			p.sendMessage("/ar leave " + ChatColor.YELLOW + ChatColor.ITALIC + "» " + ChatColor.GREEN + "Quit your current arena");
			p.sendMessage("/ar stats " + ChatColor.YELLOW + ChatColor.ITALIC + "» " + ChatColor.GREEN + "Display stats of player.");
			p.sendMessage(ChatColor.GOLD + "" + ChatColor.STRIKETHROUGH + "+----------------------------------+");
			return true;
		}
		// An unknown first argument returns false, which makes Bukkit send the usage text from the
		// plugin description.
		return false;

	}
}

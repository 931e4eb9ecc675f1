package fr.ixneno.arrow.core.handler;

import fr.ixneno.arrow.core.ArrowPlugin;
import fr.ixneno.arrow.core.arena.Arena;

import java.io.File;
import java.io.IOException;
import java.util.EnumMap;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

/**
 * Utility to eliminate hard coded messages from code.
 */
public enum Messages {

	/**
	 * Allow to customize the prefix for all messages to send
	 */
	GAME_PREFIX(ChatColor.GRAY+"["+ChatColor.DARK_BLUE+"LiteArrow"+ChatColor.GRAY+"] "+ChatColor.RESET),
	/**
	 * Allow to fix the name of ordering inventory item
	 */
	INVENTORY_ORDERING_ITEM_NAME("§nOrdering by ..."),
	/**
	 * Allow to customize the help pop-up in the item of ordering inventory
	 */
	INVENTORY_ORDERING_ITEM_INSTRUCTIONS("§eLeft-Click: switch order\n§eRight-Click: increasing/descending"),
	/**
	 * Allow to customize the close button item name in the inventory
	 */
	INVENTORY_CLOSE_ITEM_NAME("§cClose"),
	/**
	 * Allow to customize all names of arenas items in the inventory
	 * Place holder :
	 *     - %ARENA_NAME%
	 */
	INVENTORY_ARENA_ITEM_NAME("&f&l&n%ARENA_NAME%"),
	/**
	 * Allow to customize the lore of arenas items in the inventory, when the game state is WAITING
	 * Place holders :
	 *     - %PLAYERS_IN_ARENA%
	 *     - %MAX_PLAYERS_IN_ARENA%
	 */
	INVENTORY_ARENA_ITEM_LORE_WAITING("\n&7Players: &e&l%PLAYERS_IN_ARENA%§f / §e§l%MAX_PLAYERS_IN_ARENA%\n&aWaiting for players...\n\n§d§n» Click to join"),
	/**
	 * Allow to customize the lore of arenas items in the inventory, when the game state is STARTING
	 * Place holders :
	 *     - %PLAYERS_IN_ARENA%
	 *     - %MAX_PLAYERS_IN_ARENA%
	 */
	INVENTORY_ARENA_ITEM_LORE_STARTING("\n&7Players: &e&l%PLAYERS_IN_ARENA%§f / §e§l%MAX_PLAYERS_IN_ARENA%\n&2Starting...\n\n&e• &e6Starting ..."),
	/**
	 * Allow to customize the lore of arenas items in the inventory, when the game state isn't WAITING or STARTING
	 * Place holders :
	 *     - %PLAYERS_IN_ARENA%
	 *     - %MAX_PLAYERS_IN_ARENA%
	 *     - %PLAYER_SCORE%
	 */
	INVENTORY_ARENA_ITEM_LORE_INGAME("\n&7Players: &e&l%PLAYERS_IN_ARENA%§f / §e§l%MAX_PLAYERS_IN_ARENA%\n&7Score: &9&l%PLAYER_SCORE%\n\n&c✖ &4Ingame ..."),
	/**
	 * Allow to customize the lore of arenas items in the inventory, when the game state is ENDING
	 * Place holders :
	 *     - %PLAYERS_IN_ARENA%
	 *     - %MAX_PLAYERS_IN_ARENA%
	 *     - %PLAYER_SCORE%
	 */
	INVENTORY_ARENA_ITEM_LORE_ENDING("\n&7Players: &e&l%PLAYERS_IN_ARENA%§f / §e§l%MAX_PLAYERS_IN_ARENA%\n&7Score: &9&l%PLAYER_SCORE%\n\n&e☠ &6Ending ..."),
	/**
	 * Change the name of particules items in items menu 
	 */
	ITEM_INVENTORY_PARTICLES("&6&oParticles death"),
	/**
	 * Change the name of stats items in items menu 
	 */
	ITEM_INVENTORY_STATS("&6&oAchivements"),
	/**
	 * Change the arena's title message, send when player joins to the arena
	 * Place holder : 
	 * 	 - %VICTIM_NAME%
	 */
	TITLE_ARENA_MESSAGE("&7Welcome %VICTIM_NAME%"),
	/**
	 * Change the arena's subtitle message, send when player joins to the arena
	 */
	SUBTITLE_ARENA_MESSAGE("&eAnd good luck !"),
	/**
	 * Change the name of Next page icon in inventorys
	 */
	INVENTORY_NEXT_PAGE("Next slide"),
	/**
	 * Change the name of Previous page icon in inventorys
	 */
	INVENTORY_PREVIOUS_PAGE("Previous slide"),
	/**
	 * Change this message when an admin use an /ar (teleport) command but player isn't in any arena.
	 * No place holder
	 */
	START_MESSAGES_ERROR("&cYou must be in arena to execute this command !"),
	/**
	 * Fix the ordering mode by default when you open the inventory menu
	 */
	ORDERING_BY_DEFAULT("Default"),
	/**
	 * Fix the ordering mode by Name when you open the inventory menu
	 */
	ORDERING_BY_NAME("Name"),
	/**
	 * Fix the ordering mode by Game State when you open the inventory menu
	 */
	ORDERING_BY_GAME_STATE("Game State"),
	/**
	 * Fix the ordering mode by Players when you open the inventory menu
	 */
	ORDERING_BY_PLAYERS("Players"),
	/**
	 * Fix the message for KillStreak and DOUBLE Kills
	 * No place holder
	 */
	DOUBLE_KILLS("&6Double Kills"),
	/**
	 * Fix the message for KillStreak and TRIPLE Kills
	 * No place holder
	 */
	TRIPLE_KILLS("&e&lTriple Kills"),
	/**
	 * Fix the message for KillStreak and Multi Kills
	 * No place holder
	 */
	MULTI_KILLS("&b&lMulti Kills"),
	/**
	 * Fix the message when arena has only one player (send message only to him) 
	 * Place holder :
	 *     - %ARENA_NAME%
	 */
	PLAYER_ALONE_ARENA("&b&l%ARENA_NAME% &aYou are single in arena, so you win !"),
	/**
	 * Fix the winner message (send to all arena's players)
	 * Place holders :
	 *     - %WINNER_NAME%
	 *     - %ARENA_NAME%
	 */
	WINNER_MESSAGE("&e%WINNER_NAME% &6&lwin the game in &b&l%ARENA_NAME% &6!"),
	/**
	 * Fix the Scoreboard Game State (send to all arena's players)
	 * Place holders :
	 *     - %ARENA_GAME_STATE%
	 */
	SCOREBOARD_GAMESTATE("%ARENA_GAME_STATE%"),
	/**
	 * Fix the message send to player when he quit an arena
	 * Place holders :
	 *    - %PLAYER_NAME%
	 *    - %PLAYERS_IN_ARENA%
	 *    - %MAX_PLAYERS_IN_ARENA%
	 *    - %ARENA_NAME%
	 */
	PLAYER_QUIT_ARENA_MESSAGE("&cThanks for playing and see you next time !"),
	/**
	 * Fix the message send to player when he try to break (destruction protection) the arena's floor
	 * Place holder
	 *    - %ARENA_NAME%
	 *    - %PLAYER_NAME%
	 */
	PLAYER_CANT_BREAK_ARENA_WALLS("&cYou can't break arena's floor blocks !"),
	/**
	 * Fix the message send to player when he try to start the arena and there isn't enough players to play
	 * No place holders
	 */
	NOT_ENOUGH_PLAYERS_TO_START("&cThere isn't enough players to start the game."),
	/**
	 * Fix the message send to player when he try to join an arena but he's already in one
	 * No place holder
	 */
	ALREADY_IN_ARENA("&cYou're already in an arena. Do &n/ar leave&c first."),
	/**
	 * Fix the message send to player where he ty to join an arena but this one don't exist
	 * No place holder
	 */
	CANT_JOIN_THIS_ARENA("&cYou can't join arena this arena."),
	/**
	 * Fix the message send when player was kill by sword
	 * Place holders
	 * 		- %KILLER_NAME%
	 * 		- %VICTIM_NAME%
	 */
	KILL_BY_SWORD("&2%VICTIM_NAME% &6has been slayed by &4%KILLER_NAME%"),
	/**
	 * Fix the message send when player was kill by arrow
	 * Place holders
	 * 		- %KILLER_NAME%
	 * 		- %VICTIM_NAME%
	 */
	KILL_BY_ARROW("&2%VICTIM_NAME% &6has been shot by &4%KILLER_NAME%"),
	/**
	 * Fix the message send to player when he use the double jump option
	 * Place holder
	 * 		- %PLAYER_NAME%
	 */
	DOUBLEJUMP_USED("&cYou use your double jump"),
	/**
	 * Fix the item name of double jump option to open the inventory
	 * No place holder
	 */
	DOUBLEJUMP_NAME("&6Double Jump"),
	/**
	 * Fix the message send to all players arena whe player join the game
	 * Place holder
	 * 		- %PLAYER_NAME%
	 */
	PLAYER_JOIN_GAME("&a%PLAYER_NAME% &7join the game ! &e(%PLAYERS_IN_ARENA%/%MAX_PLAYERS_IN_ARENA%)"),
	/**
	 * Fix the message send to all players arena whe player leave the game
	 * Place holder
	 * 		- %PLAYER_NAME%
	 */
	PLAYER_QUIT_GAME("&a%PLAYER_NAME% &7left the game ! &e(%PLAYERS_STAY_IN_ARENA%/%MAX_PLAYERS_IN_ARENA%)"),
	/**
	 * Fix the countdown message when game's starting
	 * Place holder
	 * 		- %SECONDS%
	 */
	COUNTDOWN_MESSAGE("&6Game starts in &e%SECONDS% &6second(s)."),
	/**
	 * Fix the countdown title when game's starting
	 * Place holder
	 * 		- %SECONDS%
	 */
	COUNTDOWN_TITLE("&e%SECONDS%"),
	/**
	 * Fix the countdown subtitle when game's starting
	 * No place holder
	 */
	COUNTDOWN_SUBTITLE("&6Prepare to fight !"),
	/**
	 * Fix the name of the item to leave the game
	 * No place holder
	 */
	LEAVE_GAME_ITEM_NAME("&6Leave"),
	/**
	 * Winner's ranking
	 * Place holder
	 * 		- %RANKING%
	 */
	RANKING_BY("&bRanking by %RANKING%"),
	/**
	 * Fix the symbol to now the player you see the ranking to the right
	 * No place holder
	 */
	RANKING_GOTO_RIGHT("§b»"),
	/**
	 * Fix the symbol to now the player you see the ranking to the left
	 * No place holder
	 */
	RANKING_GOTO_LEFT("§b«"),
	/**
	 * Fix the message to know information about the player's ranking
	 * Place holders
	 * 		- %RANK%
	 * 		- %PLAYER%
	 * 		- %VALUE%
	 */
	RANKING_FORMAT("&e%RANK%§7> &a%PLAYER% &7(&f%VALUE%&7)"),
	/**
	 * Fix generic ranking when player filled his number of kills on winning screen
	 * No place holder
	 */
	RANKING_KILL("&eKills"),
	/**
	 * Fix generic ranking when player filled his total time on winning screen
	 * No place holder
	 */
	RANKING_TOTAL_TIME("&eTotal Time"),
	/**
	 * Fix generic ranking when player filled his number of deaths on winning screen
	 * No place holder
	 */
	RANKING_DEATH("&eDeaths"),
	/**
	 * Fix generic ranking when player filled his number of victories on winning screen
	 * No place holder
	 */
	RANKING_VICTORY("&eVictories"),
	/**
	 * Fix generic ranking when player filled his number of game played on winning screen
	 * No place holder
	 */
	RANKING_GAME_PLAYED("&eGame Played"),
	/**
	 * Change the name of Arrow item in items menu 
	 */
	ARROW_NAME("&6Arrow who kill"),
	/**
	 * Change the name of weapons item in items menu 
	 */
	WEAPONS_NAME("&6Weapons simple"),
	/**
	 * Change the name of bow item in items menu 
	 */
	BOW_NAME("&6Bow of archer"),
	DEATH_BY_MAGIC("&2%VICTIM_NAME% &6has been killed by &4Magic"),
	ALREADY_IN_GAME("&cYou are already in game."),
	SIGN_NOT_LINK_TO_ARENA("This sign isn't linked to any Arrow arena."),
	SIGN_HEADER("&6Arrow"),
	SIGN_LINE_2("&b%ARENA_NAME%"),
	SIGN_LINE_3_PLAYERS("&a%PLAYERS_IN_ARENA%/%MAX_PLAYERS_IN_ARENA%"),
	SIGN_LINE_3_SCORE_ONLY("&c&l%RED_SCORE% &8&l- &9&l%BLUE_SCORE%"),
	SIGN_LINE_3_SCORE("&c&lX"),
	SIGN_LINE_4("%ARENA_GAME_STATE%"),
	WAITING("&2➲ &a&lWaiting ..."),
	STARTING("&6• &e&lStarting ..."),
	INGAME("&4✖ &c&lIngame"),
	ENDING("&5☠ &d&lEnding ..."),
	TOP_DECO("&eYou plays on arena &4&l%ARENA_NAME%"),
	ERROR_ARENA_QUIT("&cYou must become in game to use this item !"),
	LEAVE_GAME_TIMING("&4&nPlease, wait 2 seconds before teleport..."),
	LEAVE_GAME("&cYou left the game !");
	
	
	/**
	 * Values loaded from messages.yml, already colour-translated. An entry here takes precedence
	 * over the built-in default.
	 */
	private static EnumMap<Messages, String> messages = new EnumMap<Messages, String>(Messages.class);
	private String value;

    /**
     * Defaults may mix & and § colour codes. FileManager.init translates the & codes.
     */
    Messages(String value) {
    	this.value = value;
    }
    
    public void sendMessage(Player player, Player target) {
    	target = (target == null ? player : target); // "Permet d'éviter null"
    	String message = getMessage();
    	
    	
	    // Name placeholders use target, which is the victim when one is given and otherwise the
	    // player.
	    message = message.replaceAll("%PLAYER_NAME%", target.getName()); // Victime, sinon owner
	    message = message.replace("%PLAYER_DISPLAY_NAME%", target.getDisplayName());
	    // With no custom name, %PLAYER_CUSTOM_NAME% stays in the text unreplaced.
	    if (target.getCustomName() != null) {
	    	message = message.replace("%PLAYER_CUSTOM_NAME%", target.getCustomName());
	    }
	    
    	// Arena placeholders are filled only when player, not target, is in an arena. Otherwise
    	// they stay as literal text.
    	if(Arena.isPlayerInArena(player)) {
    		Arena arena = Arena.getPlayerArena(player);
    		message = message.replace("%ARENA_NAME%", arena.getRawName()); // Arène du joueur
    		// The first pass replaces every occurrence, so the first listed player's name is the
    		// one that ends up in the text.
    		for(Player arenaPlayer : arena.getPlayers()) {
        		message = message.replaceAll("%PLAYERS_NAME%", arenaPlayer.getName()); // Donnée des joueurs dans l'arène
    		}
    		message = message.replaceAll("%WINNING_SCORE%", Integer.toString(arena.getWinningScore())); // Score d'arène
    		// Both counts use the current list size, so PLAYERS_STAY gives the same number as
    		// PLAYERS_IN_ARENA at the moment of sending.
    		message = message.replaceAll("%PLAYERS_IN_ARENA%", Integer.toString(arena.getPlayers().size()));
    		message = message.replaceAll("%PLAYERS_STAY_IN_ARENA%", Integer.toString(arena.getPlayers().size()));
    		message = message.replaceAll("%MAX_PLAYERS_IN_ARENA%", Integer.toString(arena.getMaxPlayers()));
    		// %KILLER% and %VICTIM% differ from the %KILLER_NAME% and %VICTIM_NAME% keys filled by
    		// getMessage(Player, Player).
    		message = message.replaceAll("%KILLER%", player.getName());
    		message = message.replaceAll("%VICTIM%", target.getName());
    	}
	    // The message goes to player, never to target. The prefix is the one set by
	    // FileManager.init from game-prefix.
	    player.sendMessage(ArrowPlugin.PREFIX + message);
    }
    
    public String getMessage() {
		// Before init has run, the raw default is returned with its & codes untranslated. After
		// init, every constant has an entry.
		return messages.containsKey(this) ? messages.get(this) : value;
	}
    
    /**
     * Uses the arena's display name, while sendMessage uses its raw name.
     */
    public String getMessage(Arena arena) {
    	String message = getMessage();
	    message = message.replace("%ARENA_NAME%", arena.getDisplayName());
	    message = message.replaceAll("%PLAYER_SCORE%", Integer.toString(arena.getPlayerScore()));
	    message = message.replaceAll("%PLAYERS_IN_ARENA%", Integer.toString(arena.getPlayers().size()));
	    message = message.replaceAll("%MAX_PLAYERS_IN_ARENA%", Integer.toString(arena.getMaxPlayers()));
	    // The game state refers to one of the WAITING to ENDING constants, and its resolved text
	    // is inserted here.
	    message = message.replaceAll("%ARENA_GAME_STATE%", arena.getGameState().getMessage().getMessage());
		return message;
	}
    
    /**
     * player fills the killer slot and victim the victim slot. No other placeholder is touched.
     */
    public String getMessage(Player player, Player victim) {
    	String message = getMessage();
	    message = message.replaceAll("%KILLER_NAME%", player.getName());
	    message = message.replaceAll("%VICTIM_NAME%", victim.getName());
		return message;
    }
    
    public String getMessage(Player victim) {
    	String message = getMessage();
	    message = message.replaceAll("%VICTIM_NAME%", victim.getName());
		return message;
    }
    
    
    /**
     * Fills the winner and arena placeholders used by WINNER_MESSAGE.
     */
    public String getMessage(Player player, Arena arena) {
    	String message = getMessage();
	    message = message.replaceAll("%WINNER_NAME%", player.getName());
	    message = message.replace("%ARENA_NAME%", arena.getDisplayName());
		return message;
    }
	
	
	/**
	 * Splits on newlines to make lore lines. Java's split keeps a leading empty piece, so the lore
	 * templates that start with "\n" give a blank first line. Trailing empty pieces are dropped.
	 */
	public String[] getMessageSplitted(Arena arena) {
		return getMessage(arena).split("\n");
	}
	
	public String[] getMessageSplitted() {
		return getMessage().split("\n");
	}
	
	/**
	 * Returns the live map, so changes made through it affect every later getMessage call.
	 */
	public static EnumMap<Messages, String> getMap() {
		return messages;
	}
	
	/**
	 * Loads messages.yml and writes back any missing keys, so the file always lists every message.
	 */
	public static class FileManager {
		
		/**
		 * Initialise messages EnumMap and messages.yml file
		 */
		public static void init(ArrowPlugin instance) {
			File file = new File(instance.getDataFolder(), "messages.yml");
			
			// If the file cannot be created, the config starts empty and the loop below falls back
			// to the defaults for every key.
			if (!file.exists()) {
				try {
					file.createNewFile();
					
				} catch (IOException e) {
					new Exception(e).register(instance, true);
				}
			}
			FileConfiguration config = YamlConfiguration.loadConfiguration(file);
			
			for (Messages m : values()) {
				// The key is the constant name in lower case with '-' for '_', e.g. KILL_BY_SWORD
				// becomes kill-by-sword. Renaming a constant orphans its entry in the file.
				final String key = m.toString().toLowerCase().replace('_', '-');
				final String value = config.getString(key);
				
				// A value from the file wins and has its & codes translated.
				if (value != null) 
					messages.put(m, ChatColor.translateAlternateColorCodes('&', value));
				
				else {
					// The default is written to the file with & in place of §, so the file only
					// holds & codes. The map gets the translated default.
					config.set(key, m.value.replaceAll("§", "&"));
					messages.put(m, ChatColor.translateAlternateColorCodes('&', m.value));
				}
			}
			
			// The file is saved on every start, even when no key was added.
			try {
				config.save(file);
			} catch (IOException e) {
				new Exception(e).register(instance, true);
			}
			
			// The loop above has already set game-prefix if it was missing, so this lookup finds a
			// value unless saving or the set failed.
			String game_prefix = config.getString(GAME_PREFIX.toString().toLowerCase().replace('_', '-'));
			ArrowPlugin.updatePrefix(ChatColor.translateAlternateColorCodes('&', game_prefix));
		}
		
	}

}

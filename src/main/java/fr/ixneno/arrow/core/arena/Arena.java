package fr.ixneno.arrow.core.arena;

import fr.ixneno.arrow.core.ArrowFlags;
import fr.ixneno.arrow.core.ArrowPlugin;
import fr.ixneno.arrow.core.arena.event.ArenaCreatedEvent;
import fr.ixneno.arrow.core.arena.event.PlayerJoinArenaEvent;
import fr.ixneno.arrow.core.arena.event.PlayerQuitArenaEvent;
import fr.ixneno.arrow.core.arena.event.PlayerSwitchTeamEvent;
import fr.ixneno.arrow.core.arena.event.UpdateGameStateEvent;
import fr.ixneno.arrow.core.arena.event.UpdateSignEvent;
import fr.ixneno.arrow.core.exception.arena.AlreadyExistArenaException;
import fr.ixneno.arrow.core.exception.arena.InvalidArgumentException;
import fr.ixneno.arrow.core.exception.arena.InvalidCuboidException;
import fr.ixneno.arrow.core.exception.arena.InvalidNumberOfMaxPlayersException;
import fr.ixneno.arrow.core.exception.arena.NotEnoughSpawnsException;
import fr.ixneno.arrow.core.gui.arena.CheckGUI;
import fr.ixneno.arrow.core.handler.Cuboid;
import fr.ixneno.arrow.core.handler.GameState;
import fr.ixneno.arrow.core.handler.KillStreak;
import fr.ixneno.arrow.core.handler.Messages;
import fr.ixneno.arrow.core.handler.Particles;
import fr.ixneno.arrow.core.handler.PlayerData;
import fr.ixneno.arrow.core.handler.Team;
import fr.ixneno.arrow.core.manager.GameManager;
import fr.ixneno.arrow.core.manager.GuiManager;
import fr.ixneno.arrow.core.manager.ScoreboardManager;
import fr.ixneno.arrow.core.task.ArrowTask;
import fr.ixneno.arrow.core.task.BeginCountdown;
import fr.ixneno.arrow.core.task.ScoreboardTask;
import fr.ixneno.arrow.core.utils.ItemBuilder;
import fr.ixneno.arrow.core.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Arena class representing a game arena within the UltimateArrow plugin.
 * <p>
 * This class handles all the arena-related functions like maintaining arena state, 
 * managing player interactions within the arena, and handling game logic.
 * </p>
 */
public class Arena extends Game {

    // Static list to store all created arenas
    private static ArrayList<Arena> arenas = new ArrayList<>();
    
    // Blocks representing signs related to the arena
    private List<Block> signs = new ArrayList<>();
    
    // List of spawn locations for players within the arena
    private List<Location> playersLocation = new ArrayList<>();
    
    // List of scoreboards for displaying arena-related information
    private List<ScoreboardManager> scoreboards = new ArrayList<>();
    
    // Game-related settings
    private int maxPlayers = 2;  // The maximum number of players allowed in the arena
    private int winningScore = 15;  // The score required to win the game
    private int cooldown = 60;  // Time to wait before starting the game
    private boolean team = false;  // Flag indicating if the arena supports team gameplay
    private boolean updated = false;  // Flag to track if arena settings have been updated
    
    // Lobby location for players waiting to join the arena
    private Location lobby;

    // Tasks for managing the arena's scoreboard and game actions
    public ScoreboardTask scoreboardTask;
    public ArrowTask arrowTask;
    
    // Arena display name and raw name
    private String displayName;
    private String rawName;
    
    // Cuboid representing the arena's defined area in the world
    private Cuboid cubo;
    
    // Utility objects for managing scoreboard and game state
    private ScoreboardManager scoreboard_wrapper;
    private FileManager fileManager;

    // Task to handle the countdown before the game starts
    private BeginCountdown beginCountdown = new BeginCountdown();
    
    // Game manager handling the flow and state of the game within the arena
    private GameManager gameManager = new GameManager();

    // Debugging flag for development purposes
    private Boolean DEBUG = false;

    /**
     * Constructor for creating a new Arena instance.
     * <p>
     * This constructor initializes the arena with a name, boundaries (cuboid), and other properties.
     * It also performs various checks to ensure the arena setup is valid.
     * </p>
     *
     * @param plugin The main plugin instance.
     * @param creator The player who created the arena.
     * @param name The name of the arena.
     * @param pos1 The first location of the cuboid.
     * @param pos2 The second location of the cuboid.
     * @throws AlreadyExistArenaException If an arena with the same name already exists.
     * @throws InvalidCuboidException If the defined cuboid does not meet the minimum size.
     * @throws IllegalArgumentException If any input argument is null or invalid.
     */
    public Arena(final ArrowPlugin plugin, final Player creator, final String name, final Location pos1, final Location pos2)
            throws AlreadyExistArenaException, InvalidCuboidException, IllegalArgumentException {
        // Java requires the superclass constructor to run first, so the checks below only apply
        // after Game has already received the name.
        super(plugin, name);

        // Validate inputs
        if (plugin == null || name == null || pos1 == null || pos2 == null || name.trim().isEmpty()) {
            throw new IllegalArgumentException("Input arguments can't be null.");
        }
        this.displayName = name;
        // The raw name must be derived before the duplicate check, because alreadyExistArena
        // compares raw names only.
        this.rawName = Utils.getRaw(name);

        // Ensure no duplicate arena names
        if (alreadyExistArena()) {
            throw new AlreadyExistArenaException("An arena with that name already exists.");
        }

        // Initialize file management for saving arena data
        this.fileManager = new FileManager(this.rawName);
        this.cubo = new Cuboid(pos1, pos2);

        // Ensure the cuboid is within the minimum required size
        if (this.cubo.getXmax() - this.cubo.getXmin() < 7
                || this.cubo.getYmax() - this.cubo.getYmin() < 7
                || (this.cubo.getZmax() - this.cubo.getZmin() < 7 && !this.DEBUG)) {
            throw new InvalidCuboidException("The selected cuboid is smaller than minimum size allowed (< 7*7*7).");
        }

        // Add the new arena to the list of arenas
        arenas.add(this);

        // Fire an ArenaCreatedEvent to notify other systems
        ArenaCreatedEvent event = new ArenaCreatedEvent(creator, this);
        plugin.getServer().getPluginManager().callEvent(event);
        ArrowFlags.setFlag(creator, ArrowFlags.PARTICLES_METADATA);
    }

    /**
     * Gets the cuboid representing the boundaries of the arena.
     * <p>
     * The cuboid defines the area of the arena in the game world.
     * </p>
     *
     * @return The {@link Cuboid} that defines the arena's boundaries.
     */
    public Cuboid getCuboid() {
        return cubo;
    }

    /**
     * Gets the display name of the arena.
     *
     * @return The display name of the arena.
     */
    public String getDisplayName() {
        return displayName;
    }

    /**
     * Gets the raw name of the arena.
     * <p>
     * The raw name is used internally for identification purposes.
     * </p>
     *
     * @return The raw name of the arena.
     */
    public String getRawName() {
        return rawName;
    }

    /**
     * Sets the raw name of the arena.
     * <p>
     * This raw name is processed to ensure it is suitable for internal identification.
     * </p>
     *
     * @param rawName The new raw name for the arena.
     */
    public void setRawName(String rawName) {
        this.rawName = Utils.getRaw(rawName);
    }

    /**
     * Gets the spawn location for a player or team member in the arena.
     * <p>
     * Indices beyond the number of spawns wrap around.
     * </p>
     *
     * @param index The index of the spawn location.
     * @param team The team the player or team member belongs to.
     * @return The spawn location.
     */
    public Location getSpawn(int index, Team team) {
        if (team == Team.NONE) {
            final int size = playersLocation.size();
            // Repeated subtraction wraps the index like index % size. For example, with 5 spawns,
            // index 12 becomes 7 and then 2. At least one spawn must exist, which saveArena
            // enforces for non-team arenas.
            while (index >= size) {
                index = index - size;
            }
            return playersLocation.get(index);
        }
        // Any team other than NONE gets a fixed location at the origin of the first loaded world.
        return new Location(Bukkit.getWorlds().get(0), 0, 0, 0);
    }

    /**
     * Gets a list of spawn locations for a team or all players in the arena.
     * <p>
     * This method returns the spawn points based on the team provided.
     * </p>
     *
     * @param team The team whose spawn points are required.
     * @return A list of spawn locations.
     */
    public List<Location> getSpawns(Team team) {
        switch (team) {
            case NONE:
                // This returns the live list, so changes made by callers alter the arena's spawns
                // directly.
                return playersLocation;
        }
        return new ArrayList<Location>();
    }

    /**
     * Gets all players in the arena.
     * <p>
     * This method returns a set of players currently in the arena.
     * </p>
     *
     * @return A set of players in the arena.
     */
    public Set<Player> getPlayers() {
        // A key set is a live view of the players map, so it reflects later joins and quits and
        // removing from it removes the player.
        return players.keySet();
    }

    /**
     * Gets the lobby location for the arena.
     * <p>
     * The lobby is where players wait before the game starts.
     * </p>
     *
     * @return The lobby location.
     */
    public Location getLobby() {
        return lobby;
    }

    /**
     * Gets the maximum number of players allowed in the arena.
     *
     * @return The maximum number of players.
     */
    public int getMaxPlayers() {
        return maxPlayers;
    }

    /**
     * Gets the minimum number of players required to start the game.
     * <p>
     * This value is calculated based on the maximum number of players allowed.
     * </p>
     *
     * @return The minimum number of players.
     */
    public int getMinPlayers() {
        // Integer division rounds down. A max of 2 gives 1, 5 gives 2, and 0 or 1 gives 0, in
        // which case any join meets the threshold.
        return this.maxPlayers / 2;
    }

    /**
     * Gets the winning score required to win the game.
     * <p>
     * The winning score is the numeric score that a team or player must reach to win.
     * </p>
     *
     * @return The winning score.
     */
    public int getWinningScore() {
        return winningScore;
    }

    /**
     * Gets the cooldown time before the game starts.
     *
     * @return The cooldown time.
     */
    public int getCooldown() {
        return cooldown;
    }

    /**
     * Gets the game manager responsible for controlling the game state and actions.
     *
     * @return The game manager.
     */
    public GameManager getGameManager() {
        return this.gameManager;
    }

    /**
     * Marks the arena as updated.
     * <p>
     * This method is called when any arena settings are modified.
     * </p>
     */
    public void update() {
        // Only the max players, winning score, cooldown, spawn and lobby setters call this.
        // setTeam and setDisplayName leave the flag unchanged.
        this.updated = true;
    }

    /**
     * Sets whether the arena supports team play.
     * <p>
     * If team play is enabled, players can be divided into teams.
     * </p>
     *
     * @param team True if the arena supports team play, false otherwise.
     */
    public void setTeam(boolean team) {
        this.team = team;
    }

    /**
     * Sets the display name of the arena.
     *
     * @param name The new display name for the arena.
     */
    public void setDisplayName(String name) {
        displayName = name;
    }

    /**
     * Sets the maximum number of players allowed in the arena.
     *
     * @param max The maximum number of players.
     * @throws InvalidNumberOfMaxPlayersException If the number of max players is invalid.
     */
    public void setMaxPlayers(int max) throws InvalidNumberOfMaxPlayersException {
        // Zero is accepted here, which makes getMinPlayers return 0.
        if (max < 0) {
            throw new InvalidNumberOfMaxPlayersException("The number of max players is invalid");
        }
        maxPlayers = max;
        update();
    }

    /**
     * Sets the winning score required to win the game.
     * <p>
     * This method determines how many points are needed for a player or team to win the game.
     * </p>
     *
     * @param score The winning score.
     * @throws InvalidArgumentException If the score is less than or equal to 0.
     */
    public void setWinningScore(int score) throws InvalidArgumentException {
        if (score <= 0) {
            // Only strictly positive scores are kept. The default of 15 already satisfies this.
            throw new InvalidArgumentException("The number of points to scored is less or equal to 0.");
        }
        winningScore = score;
        update();
    }

    /**
     * Sets the cooldown time before the game starts.
     * <p>
     * This method enforces a minimum cooldown time before the game begins.
     * </p>
     *
     * @param cooldown The cooldown time.
     * @throws InvalidArgumentException If the cooldown is less than 5.
     */
    public void setCooldown(int cooldown) throws InvalidArgumentException {
        // Values 0 to 4 are rejected. The default of 60 satisfies the minimum of 5.
        if (cooldown < 5) {
            throw new InvalidArgumentException("The number of cooldown can't be less than 5.");
        }
        this.cooldown = cooldown;
        update();
    }

    /**
     * Sets the spawn locations for players or teams in the arena.
     *
     * @param team The team for which the spawns are set.
     * @param locations A list of spawn locations.
     */
    public void setSpawns(Team team, List<Location> locations) {
        if (team == Team.NONE) {
            // A copy is stored so that later changes to the caller's list do not alter the spawns.
            // Teams other than NONE are ignored, but the arena is still marked updated.
            playersLocation = new ArrayList<Location>(locations);
        }
        update();
    }

    /**
     * Sets the lobby location for the arena.
     * <p>
     * This location is where players wait for the game to start.
     * </p>
     *
     * @param newLobby The new lobby location.
     */
    public void setLobby(Location newLobby) {
        lobby = newLobby;
        update();
    }

    /**
     * {@inheritDoc}
     * <p>
     * Starts the game manager for this arena.
     * </p>
     */
    @Override
    public void start() {
        // This replaces the manager created by the field initializer with one bound to this plugin
        // and arena.
        gameManager = new GameManager(plugin, this);
    }

    /**
     * {@inheritDoc}
     * <p>
     * Allows a player to join the arena.
     * </p>
     */
    @Override
    public void join(final Player player) {
        PlayerJoinArenaEvent event = new PlayerJoinArenaEvent(player, this);
        // Player data is registered before the event fires, so it happens even when a listener
        // cancels the join.
        PlayerData.setPlayer(player);
        plugin.getServer().getPluginManager().callEvent(event);
        if (!event.isCancelled()) {
            // This only checks membership of this arena. Joining a different arena is not detected
            // here.
            if (getPlayers().contains(player)) {
                player.sendMessage("§cYou're already in an arena. Do §n/ar leave§c first.");
                return;
            }
            // Properties are saved before the inventory is changed and the player is teleported,
            // so quit can restore the pre-join state.
            playerRestorer.saveProperties(player);
            if (ArrowFlags.hasFlag(player, ArrowFlags.FINISH_METADATA)) {
                ArrowFlags.removeFlag(player, ArrowFlags.FINISH_METADATA);
            }
            final Inventory inv = player.getInventory();
            inv.setItem(0, new ItemBuilder(Material.NETHER_STAR).setName(ChatColor.RED + "Particles §a(UltimateArrow premium)").toItemStack());
            inv.setItem(8, new ItemBuilder(Material.BED).setName(Messages.LEAVE_GAME_ITEM_NAME.getMessage()).toItemStack());
            ArrowPlugin.getVersionManager().getTitleUtils().tabPacket(player, ChatColor.YELLOW + "play.server.example", Messages.TOP_DECO.getMessage(this));
            // The lobby must have been set through setLobby before anyone joins.
            player.teleport(this.lobby);
            players.put(player, Team.NONE);
            KillStreak.getByPlayer(player).setArena(this);
            // Each join creates a fresh wrapper and overwrites the field, so the field always
            // holds the most recent joiner's scoreboard.
            scoreboard_wrapper = new ScoreboardManager(ChatColor.DARK_GREEN + this.getDisplayName(), this.getRawName());
            // initScoreboard writes to the field assigned just above, so this order must stay.
            initScoreboard(player);
            player.setScoreboard(this.scoreboard_wrapper.getScoreboard());
            this.scoreboardTask = new ScoreboardTask(plugin, this, true);
            this.scoreboards.add(scoreboard_wrapper);
            sendAnimationTitle(player);
            broadcastMessage(Messages.PLAYER_JOIN_GAME, player);
            updateSigns(null);
            // While a countdown is running, further joins never restart it.
            if (this.beginCountdown.isActive()) {
                return;
            }
            // The countdown is replaced with one built from the configured cooldown once the
            // player count reaches the minimum. For example, with max 4, the second player
            // triggers it.
            if (players.size() >= this.getMinPlayers() && !this.beginCountdown.isActive()) {
                this.beginCountdown = new BeginCountdown(plugin, this, this.cooldown);
                updateGameState(GameState.STARTING);
            }
            return;
        }
    }

    /**
     * Initializes the scoreboard for a player within the arena.
     * <p>
     * This method sets the initial values on the scoreboard, such as the player's name
     * and game state.
     * </p>
     *
     * @param player The player whose scoreboard is being initialized.
     */
    public void initScoreboard(Player player) {
        // This writes lines 4, 2, 1 and 0 to the current scoreboard_wrapper field, which callers
        // must assign before calling.
        this.scoreboard_wrapper.setLine(4, ChatColor.GOLD + "Name: " + player.getName(), false);
        this.scoreboard_wrapper.setLine(2, Messages.SCOREBOARD_GAMESTATE.getMessage(this), false);
        this.scoreboard_wrapper.setLine(1, " ", false);
        this.scoreboard_wrapper.setLine(0, ChatColor.YELLOW + "play.server.example", false);
    }

    /**
     * Gets the scoreboard manager for the arena.
     * <p>
     * This method provides access to the {@link ScoreboardManager} for updating scoreboard information.
     * </p>
     *
     * @return The scoreboard manager for the arena.
     */
    public ScoreboardManager getScoreboard_wrapper() {
        return this.scoreboard_wrapper;
    }

    /**
     * Gets all scoreboards associated with the arena.
     * <p>
     * This includes the scoreboards for all players currently in the arena.
     * </p>
     *
     * @return A list of all scoreboards for the arena.
     */
    public List<ScoreboardManager> getScoreboards() {
        return this.scoreboards;
    }

    /**
     * Allows a player to quit the arena.
     * <p>
     * This method restores player properties, resets their scoreboard, and removes them from the arena.
     * If one or no player remains in the arena, the game state is reset.
     * </p>
     *
     * @param quitP The player who is quitting the arena.
     */
    @Override
    public void quit(final Player quitP) {
        try {
            // The player is removed first, so the quit broadcast and the size checks below no
            // longer count them.
            players.remove(quitP);
            playerRestorer.restoreProperties(quitP);
            ArrowPlugin.getVersionManager().getTitleUtils().tabPacket(quitP, null, null);
            if (KillStreak.getByPlayer(quitP) != null) {
                KillStreak.getByPlayer(quitP).setKillWithoutDeath(0);
                KillStreak.getByPlayer(quitP).setKills(0);
            }
            this.scoreboardTask.setActive(false);
            // The quitter's own scoreboard leaves the list; the field holds the latest joiner's.
            this.scoreboards.removeIf(scoreboard -> scoreboard.getScoreboard() == quitP.getScoreboard());
            // This puts the player back on the server's main scoreboard, away from the arena
            // scoreboard.
            quitP.setScoreboard(Bukkit.getScoreboardManager().getMainScoreboard());
            broadcastMessage(Messages.PLAYER_QUIT_GAME, quitP);
            if (getGameState() == GameState.INGAME) {
                getGameManager().actionBarTask.cancelPlayer();
            }
            // An empty arena returns to WAITING and refreshes its signs.
            if (getPlayers().size() == 0) {
                updateGameState(GameState.WAITING);
                updateSigns(null);
            }
            // In a running game, a lone remaining player is credited one win and then removed
            // through a nested quit. That nested call finds the arena empty and also resets it to
            // WAITING. In the lobby the remaining player stays.
            if (getPlayers().size() == 1 && getGameState() == GameState.INGAME) {
                for (final Player player : getPlayers()) {
                    player.sendMessage(Messages.PLAYER_ALONE_ARENA.getMessage(this));
                    PlayerData.getData(player).incrementWins(1);
                    quit(player);
                    updateGameState(GameState.WAITING);
                    updateSigns(null);
                }
            }
            // A running countdown is stopped once the count falls below the minimum. For example,
            // with max 6, it stops when the count drops under 3.
            if (this.beginCountdown.isActive() && getPlayers().size() < this.getMinPlayers()) {
                this.beginCountdown.stop(this);
            }
            PlayerData.getData(quitP).resetSOTD();
            updateSigns(null);
            plugin.getServer().getPluginManager().callEvent(new PlayerQuitArenaEvent(quitP, this));
        } catch (Exception e) {
            new fr.ixneno.arrow.core.handler.Exception(e).register(plugin, false);
        }
    }

    /**
     * {@inheritDoc}
     * <p>
     * Broadcasts a message to all players in the arena.
     * </p>
     */
    @Override
    public void broadcastMessage(final Messages message, final Player target) {
        // With a null target, every player gets the arena-formatted text. Otherwise the message is
        // formatted around the target for each recipient.
        for (final Player player : players.keySet()) {
            if (target == null) {
                player.sendMessage(message.getMessage(this));
            } else {
                message.sendMessage(player, target);
            }
        }
    }

    /**
     * Cancels the countdown to game start.
     * <p>
     * This method stops the game start countdown, preventing the game from beginning until conditions are met.
     * </p>
     */
    public void cancelCountdown() {
        this.beginCountdown.stop(this);
    }

    /**
     * Sends animated title and subtitle messages to a player.
     * <p>
     * Displays a title with animated text effects around the arena name.
     * </p>
     *
     * @param player The player to receive the animated title.
     */
    public void sendAnimationTitle(final Player player) {
        // The first frame runs after 10 ticks and later frames run every 6 ticks. Cancelling after
        // frame 23 gives 10 + 22 × 6 = 142 ticks, about 7.1 seconds.
        new BukkitRunnable() {
            private int iterations = 0;
            
            @Override
            public void run() {
                this.iterations++;
                String title = null;
                
                // Build animated title
                switch (this.iterations) {
                case 1:
                    title = ChatColor.WHITE + "◀◀◀ " + ChatColor.GOLD
                            + Arena.this.getRawName() + ChatColor.WHITE + " ▶▶▶";
                    break;
                case 2:
                    title = ChatColor.WHITE + "◀◀" + ChatColor.YELLOW + "◀ "
                            + ChatColor.GOLD + Arena.this.getRawName()
                            + ChatColor.YELLOW + " ▶" + ChatColor.WHITE + "▶▶";
                    break;
                case 3:
                    title = ChatColor.WHITE + "◀" + ChatColor.YELLOW + "◀"
                            + ChatColor.LIGHT_PURPLE + "◀ " + ChatColor.GOLD
                            + Arena.this.getRawName() + ChatColor.LIGHT_PURPLE
                            + " ▶" + ChatColor.YELLOW + "▶" + ChatColor.WHITE
                            + "▶";
                    break;
                case 4:
                    title = ChatColor.YELLOW + "◀" + ChatColor.LIGHT_PURPLE
                            + "◀" + ChatColor.GRAY + "◀ " + ChatColor.GOLD
                            + Arena.this.getRawName() + ChatColor.GRAY
                            + " ▶" + ChatColor.LIGHT_PURPLE + "▶"
                            + ChatColor.YELLOW + "▶";
                    break;
                case 5:
                    title = ChatColor.LIGHT_PURPLE + "◀" + ChatColor.GRAY
                            + "◀" + ChatColor.WHITE + "◀ " + ChatColor.GOLD
                            + Arena.this.getRawName() + ChatColor.WHITE + " ▶"
                            + ChatColor.GRAY + "▶" + ChatColor.LIGHT_PURPLE
                            + "▶";
                    break;
                case 6:
                    title = ChatColor.GRAY + "◀" + ChatColor.WHITE
                            + "◀◀ " + ChatColor.GOLD + Arena.this.getRawName()
                            + ChatColor.WHITE + " ▶▶" + ChatColor.GRAY + "▶";
                    break;
                case 7:
                    title = ChatColor.WHITE + "◀◀◀ " + ChatColor.GOLD
                            + Arena.this.getRawName() + ChatColor.WHITE + " ▶▶▶";
                    break;
                case 8:
                    title = ChatColor.WHITE + "◀◀ " + ChatColor.GOLD
                            + Arena.this.getRawName() + ChatColor.WHITE + " ▶▶";
                    break;
                case 9:
                    title = ChatColor.WHITE + "◀ " + ChatColor.GOLD
                            + Arena.this.getRawName() + ChatColor.WHITE + " ▶";
                    break;
                case 10:
                    title = "" + ChatColor.GOLD + Arena.this.getRawName();
                    break;
                default:
                    title = "";
                    break;
                }
                
                String subtitle = null;
                
                // Build animated subtitle
                if (this.iterations < 15) {
                    subtitle = Messages.TITLE_ARENA_MESSAGE.getMessage(player);
                } else if (this.iterations == 13) {
                    subtitle = Messages.TITLE_ARENA_MESSAGE.getMessage(player);
                } else if (this.iterations % 2 == 0) {
                    subtitle = Messages.SUBTITLE_ARENA_MESSAGE.getMessage();
                } else {
                    subtitle = Messages.SUBTITLE_ARENA_MESSAGE.getMessage();
                }
                
                // Only the first frame passes 5 in the first timing slot, and only the final frame
                // passes 5 in the third. Every other frame passes 0 in both.
                ArrowPlugin.getVersionManager().getTitleUtils().titlePacket(player, (this.iterations == 1) ? 5 : 0, 10, (this.iterations >= 23) ? 5 : 0, title, subtitle);
                
                if (this.iterations >= 23) {
                    cancel();
                }
            }
        }.runTaskTimer(this.plugin, 10L, 6L);
    }

    /**
     * Checks if the arena has been updated.
     * 
     * @return True if the arena was updated, false otherwise.
     */
    public boolean wasUpdated() {
    	return this.updated;
    }
    /**
     * Checks if this arena supports team gameplay.
     * 
     * @return True if team play is enabled, false otherwise.
     */
    public boolean wasTeam() {
        return team;
    }

    /**
     * Deletes the arena.
     * <p>
     * Optionally, a confirmation GUI is shown before deletion.
     * </p>
     * 
     * @param player The player requesting the deletion.
     * @param sure   True if the deletion is confirmed, false to show a confirmation GUI.
     */
    public void delete(final Player player, final boolean sure) {
        if (sure) {
            // Confirmed deletion removes the file and unregisters the arena. The arena is
            // unregistered even if the file could not be deleted.
            this.fileManager.delete();
            arenas.remove(this);
        } else {
            // This shows a confirmation GUI. Deletion happens only through the callback, and only
            // when the player validates.
            GuiManager.openGui(plugin,
                    new CheckGUI(this.plugin, player, ChatColor.GREEN + "Are you sure to delete this arena ?",
                            new CheckGUI.Action() {
                                @Override
                                public void then(boolean validate) {
                                    if (validate) {
                                        Arena.this.delete(player, true);
                                    }
                                }
                            }));
        }
    }

    /**
     * Updates the current game state of the arena.
     * 
     * @param state The new game state.
     */
    public void updateGameState(final GameState state) {
        // The event fires before the field changes, so listeners still see the previous state on
        // this arena.
        UpdateGameStateEvent event = new UpdateGameStateEvent(this, state);
        plugin.getServer().getPluginManager().callEvent(event);
        this.state = state;
    }

    /**
     * Checks if an arena with the same name already exists.
     * 
     * @return True if the arena already exists, false otherwise.
     */
    public boolean alreadyExistArena() {
        for (final Arena a : arenas) {
            if (a.getRawName().equals(this.getRawName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Updates the signs associated with the arena.
     * <p>
     * This method ensures all signs are refreshed with the current game state
     * and particle effects when invalid signs are found.
     * </p>
     * 
     * @param newSign A new sign to add to the arena, or null to refresh all signs.
     */
    public void updateSigns(final Block newSign) {
        if (newSign != null) {
            // A new sign is added straight away, but its refresh is delayed.
            signs.add(newSign);
        }
        new BukkitRunnable() {
            @Override
            public void run() {
                // Invalid signs are removed from a copy, because removing from the list being
                // iterated would throw a ConcurrentModificationException.
                final ArrayList<Block> signsCopy = new ArrayList<Block>(signs);
                for (final Block signBlock : signs) {
                    // Only blocks that are still sign types get an update event. Anything else has
                    // been replaced and is pruned.
                    if (signBlock.getType() == Material.SIGN_POST || signBlock.getType() == Material.WALL_SIGN
                            || signBlock.getType() == Material.SIGN) {
                        final Sign sign = (Sign) signBlock.getState();
                        UpdateSignEvent event = new UpdateSignEvent(sign, Arena.this);
                        plugin.getServer().getPluginManager().callEvent(event);
                    } else {
                        // A block that is no longer a sign is dropped, and a small flame burst is
                        // shown at its location.
                        signsCopy.remove(signBlock);
                        ArrowPlugin.getVersionManager().getParticleFactory().playParticles(Particles.FLAME, signBlock.getLocation(),
                                0.1F, 0.1F, 0.1F, 5, 0F);
                    }
                }
                // The pruned copy replaces the list, so removed blocks are neither refreshed nor
                // saved later.
                signs = signsCopy;
            }
        }.runTaskLater(plugin, newSign == null ? 0 : 15);
    }

    /**
     * Get the number of players currently in the arena.
     *
     * @return The number of players in the arena.
     */
    public int getPlayersSize() {
        return this.players.size();
    }

    /**
     * Sends a player to the arena using a slow or direct method.
     * <p>
     * Slow mode includes a delay, while direct mode immediately sends the player.
     * </p>
     *
     * @param p     The player to send to the arena.
     * @param speed The transfer speed: "slow" or "direct".
     */
    public void sendToServer(final Player p, final String speed) {
        // This checks every registered arena, not only this one.
        if (!isPlayerInArena(p)) {
            // The speed is matched by substring, so any text containing "direct" or "slow"
            // qualifies. Any other value does nothing.
            if (speed.contains("direct")) {
                // Joining goes through the player's own chat command, so it is handled exactly
                // like a typed /ar join.
                p.chat("/ar join " + getRawName());
            } else if (speed.contains("slow")) {
                new BukkitRunnable() {
                    @Override
                    public void run() {
                        p.sendMessage("Slow mode send server.");
                        p.chat("/ar join " + getRawName());
                    }
                }.runTaskLater(plugin, 40L);
            }
        } else {
            p.sendMessage(Messages.ALREADY_IN_GAME.getMessage());
        }
    }

    /**
     * Get the list of signs associated with the arena.
     *
     * @return The list of sign blocks.
     */
    public List<Block> getSigns() {
        return this.signs;
    }

    /**
     * Saves the arena data to a file.
     * <p>
     * Ensures at least one spawn location is defined if the arena does not support teams.
     * </p>
     * 
     * @throws NotEnoughSpawnsException If no spawns are defined in a non-team arena.
     */
    public void saveArena() throws NotEnoughSpawnsException {
        // Team arenas skip this check. Non-team arenas need at least one spawn, which getSpawn
        // relies on when it wraps indices.
        if (!wasTeam() && playersLocation.isEmpty()) {
            throw new NotEnoughSpawnsException("You need at least 1 spawn for each player.");
        }
        fileManager.save();
    }

    /**
     * Sets the team for a player in the arena.
     * <p>
     * The method handles switching teams and fires a {@link PlayerSwitchTeamEvent}.
     * </p>
     *
     * @param player    The player to assign to the team.
     * @param teamEnum  The team to assign the player to.
     */
    public void setTeam(final Player player, final Team teamEnum) {
        Team previousTeam = Team.NONE;
        // A player not yet in the arena is treated as having no previous team.
        if (players.containsKey(player)) {
            previousTeam = players.get(player);
        }
        // Outside team mode the call does nothing, and no event is fired.
        if (wasTeam()) {
            PlayerSwitchTeamEvent event = new PlayerSwitchTeamEvent(player, teamEnum, previousTeam, this);
            plugin.getServer().getPluginManager().callEvent(event);
            if (!event.isCancelled()) {
                if (previousTeam != Team.NONE) {
                    players.remove(player);
                }
                // A put also adds a player who was not already in the arena.
                players.put(player, teamEnum);
            }
        }
    }

    /**
     * Gets the team assigned to a player.
     *
     * @param player The player to get the team for.
     * @return The player's assigned team.
     */
    public Team getTeam(final Player player) {
        return players.get(player);
    }

    /**
     * Gets the size of a team in the arena.
     *
     * @param teamEnum The team to get the size of.
     * @return The number of players in the specified team.
     */
    public int getTeamSize(final Team teamEnum) {
        int output = 0;
        for (final Map.Entry<Player, Team> entry : players.entrySet()) {
            if (entry.getValue() == teamEnum) {
                output++;
            }
        }
        return output;
    }

    /**
     * Gets the index of a player within their team.
     *
     * @param targetPlayer The player to find the index for.
     * @return The index of the player within their team.
     */
    public int getPlayerIndex(final Player targetPlayer) {
        int output = 0;
        final Team team = getTeam(targetPlayer);
        // This counts same-team entries that come before the player in the map's iteration order,
        // matching by name. For example, with A, B and C all on NONE, C gets 2.
        for (final Map.Entry<Player, Team> entry : players.entrySet()) {
            if (entry.getKey().getName().equals(targetPlayer.getName())) {
                break;
            } else if (entry.getValue() == team) {
                output++;
            }
        }
        return output;
    }

    /**
     * Gets the arena icon associated with this arena.
     *
     * @return The arena icon.
     */
    public ArenaIcon getArenasIcon() {
        return new ArenaIcon(this);
    }

    /**
     * Checks if a player is currently in an arena.
     *
     * @param player The player to check.
     * @return True if the player is in an arena, false otherwise.
     */
    public static boolean isPlayerInArena(final Player player) {
        if (getPlayerArena(player) != null) {
            return true;
        }
        return false;
    }

    /**
     * Gets the arena that a player is currently in.
     *
     * @param player The player to find the arena for.
     * @return The arena the player is in, or null if they are not in one.
     */
    public static Arena getPlayerArena(final Player player) {
        for (final Arena arena : arenas) {
            if (arena.getPlayers().contains(player)) {
                return arena;
            }
        }
        return null;
    }

    /**
     * Gets the arena by its sign's location.
     *
     * @param loc The location of the sign.
     * @return The arena associated with the sign location, or null if not found.
     */
    public static Arena getByLocation(final Location loc) {
        for (final Arena arena : arenas) {
            // Signs are matched by the block at the given location, not by the exact location.
            if (arena.getSigns().contains(loc.getBlock())) {
                return arena;
            }
        }
        return null;
    }

    /**
     * Gets an arena by its name.
     *
     * @param name The raw name of the arena to get.
     * @return The arena with the given name, or null if not found.
     */
    public static Arena getArena(String name) {
        // The input goes through the same normalization as stored raw names, so lookup matches
        // what the constructor stored.
        name = Utils.getRaw(name);
        for (final Arena arena : arenas) {
            if (arena.getRawName().equals(name)) {
                return arena;
            }
        }
        return null;
    }

    /**
     * Gets a list of all arenas.
     *
     * @return A list of all arenas.
     */
    public static List<Arena> getArenas() {
        // This returns the live static list, so callers can change the set of registered arenas.
        return arenas;
    }

    /**
     * Class for managing arena files and data.
     * <p>
     * This class handles saving arena configuration to files.
     * </p>
     */
    private class FileManager {

        private File file;
        private FileConfiguration config;

        private final String name_id = "name";
        private final String maxplayers_id = "maxplayers";
        private final String winningScore_id = "winning-score";
        private final String countdown_id = "countdown";
        private final String lobby_id = "lobby";
        private final String cuboid_pos1_id = "cuboid.pos1";
        private final String cuboid_pos2_id = "cuboid.pos2";
        private final String signs_id = "signs";
        private final String player_spawns_id = "player-spawns";

        /**
         * Constructor for the FileManager class.
         * 
         * @param fileName The file name to use for saving the arena data.
         */
        public FileManager(String fileName) {
            // The file lives under the plugin data folder in an "arenas" subfolder named after the
            // raw name. File.createNewFile throws IOException if that folder does not exist.
            this.file = new File(plugin.getDataFolder(), "arenas/" + fileName + ".yml");
            if (!file.exists()) {
                try {
                    file.createNewFile();
                } catch (final IOException e) {
                    new fr.ixneno.arrow.core.handler.Exception(e).register(plugin, true);
                }
            }
            // Loading runs even if creation failed. A new or missing file yields an empty
            // configuration.
            this.config = YamlConfiguration.loadConfiguration(file);
        }

        /**
         * Saves the arena's data to a file.
         * 
         * @return True if the file was saved successfully, false otherwise.
         */
        public boolean save() {
            this.config.set(name_id, displayName);
            this.config.set(maxplayers_id, maxPlayers);
            this.config.set(winningScore_id, winningScore);
            this.config.set(countdown_id, cooldown);
            this.config.set(lobby_id, Utils.toString(lobby));
            // pos1 always stores the max corner and pos2 the min corner, whatever order the
            // constructor received them in.
            this.config.set(cuboid_pos1_id, Utils.toString(new Location(cubo.getWorld(), cubo.getXmax(), cubo.getYmax(), cubo.getZmax())));
            this.config.set(cuboid_pos2_id, Utils.toString(new Location(cubo.getWorld(), cubo.getXmin(), cubo.getYmin(), cubo.getZmin())));
            List<String> signsList = new ArrayList<String>();
            for (int i = 0; i < signs.size(); i++) {
                signsList.add(Utils.toString(signs.get(i).getLocation()));
            }
            this.config.set(signs_id, signsList);
            List<String> playerSpawnsList = new ArrayList<String>();
            // Spawns are written in list order. That order decides which index getSpawn maps to
            // each location.
            for (int i = 0; i < playersLocation.size(); i++) {
                playerSpawnsList.add(Utils.toString(playersLocation.get(i)));
            }
            this.config.set(player_spawns_id, playerSpawnsList);
            try {
                // This returns true only when the write succeeds. An IOException is registered
                // with the plugin and false is returned.
                this.config.save(file);
                return true;
            } catch (final IOException e) {
                new fr.ixneno.arrow.core.handler.Exception(e).register(plugin, true);
            }
            return false;
        }

        /**
         * Deletes the arena's file.
         * 
         * @return True if the file was successfully deleted, false otherwise.
         */
        public boolean delete() {
            // File.delete returns false when the file is absent or cannot be removed.
            return file.delete();
        }

    }
}

/*
 * Starts the plugin. It checks the server build and version, loads version-specific support,
 * creates two executor pools, registers the command and event listeners by reflection, clears
 * stored arena files and starts an asynchronous update check. INSTANCE is set first so that
 * listeners, ArrowFlags and scheduled tasks can reach the plugin. A failed check disables the
 * plugin and returns before the executors exist. onDisable shuts the pools down, empties every
 * arena and removes particle flags from online players.
 */
package fr.ixneno.arrow.core;

import fr.ixneno.arrow.core.arena.Arena;
import fr.ixneno.arrow.core.command.ArrowCommand;
import fr.ixneno.arrow.core.command.sub.ArrowReload;
import fr.ixneno.arrow.core.events.EventListener;
import fr.ixneno.arrow.core.events.arena.PlayerClickArenaSign;
import fr.ixneno.arrow.core.events.arena.PlayerJoinArena;
import fr.ixneno.arrow.core.events.arena.PlayerQuitArena;
import fr.ixneno.arrow.core.events.arena.UpdateScore;
import fr.ixneno.arrow.core.events.arena.UpdateSign;
import fr.ixneno.arrow.core.events.block.BlockBreak;
import fr.ixneno.arrow.core.events.doublejump.DoubleJumpListener;
import fr.ixneno.arrow.core.events.inventory.InventoryClick;
import fr.ixneno.arrow.core.events.player.PlayerChatListener;
import fr.ixneno.arrow.core.events.player.PlayerDamage;
import fr.ixneno.arrow.core.events.player.PlayerDeath;
import fr.ixneno.arrow.core.events.player.PlayerDrop;
import fr.ixneno.arrow.core.events.player.PlayerFoodListener;
import fr.ixneno.arrow.core.events.player.PlayerInteract;
import fr.ixneno.arrow.core.events.player.PlayerInteractListener;
import fr.ixneno.arrow.core.events.player.PlayerInteractWithBed;
import fr.ixneno.arrow.core.events.player.PlayerMove;
import fr.ixneno.arrow.core.events.player.PlayerQuit;
import fr.ixneno.arrow.core.events.player.PlayerSwap;
import fr.ixneno.arrow.core.events.projectile.ArrowProjectilleEvent;
import fr.ixneno.arrow.core.events.sign.SignChange;
import fr.ixneno.arrow.core.handler.Messages;
import fr.ixneno.arrow.core.handler.MinecraftVersion;
import fr.ixneno.arrow.core.manager.URLManager;
import fr.ixneno.arrow.core.manager.VersionManager;
import fr.ixneno.arrow.core.utils.Utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ConcurrentModificationException;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.logging.Level;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class ArrowPlugin extends JavaPlugin {

    /**
     * Static handle assigned at the start of onEnable. Code that reads it before enabling gets
     * null.
     */
    public static ArrowPlugin INSTANCE;

    public static String USER_ID = "%%__USER__%%";
    public static String DOWNLOAD_ID = "%%__NONCE__%%";

    public final static String PACKAGE = "fr.ixneno.arrow";
    public static String PREFIX = ChatColor.GRAY + "[" + ChatColor.DARK_BLUE + "LiteArrow" + ChatColor.GRAY + "] " + ChatColor.RESET;

    private ScheduledExecutorService executorMonoThread;
    private ScheduledExecutorService scheduledExecutorService;

    /**
     * upToDate starts true and is set false only by the asynchronous version check. This class
     * never changes localhost or SETUP_MODE.
     */
    public Boolean upToDate = true;
    public Boolean localhost = true;
    public Boolean SETUP_MODE = false;
    

    /**
     * Built when the class loads, from the running server version. load() must succeed in onEnable
     * before any listener is registered.
     */
    private static VersionManager versionManager = new VersionManager(MinecraftVersion.getVersion());

    public void onEnable() {
        INSTANCE = this;
        // Each failed check logs, disables the plugin and returns, so the rest of onEnable is
        // skipped and both executors stay null.
        if (!isSpigotServer()) {
            disablePlugin(Level.WARNING, "This server isn't running with Spigot build. The plugin can't be load.");
            return;
        } if (!MinecraftVersion.getVersion().inRange(MinecraftVersion.v1_9_R1, MinecraftVersion.v1_9_R2, MinecraftVersion.v1_10_R1)) {
            disablePlugin(Level.WARNING, "Arrow plugin doesn't support your server version (" + MinecraftVersion.getVersion().toString() + ")");
            return;
        } try {
            versionManager.load();
        } catch (ReflectiveOperationException e) {
        	new fr.ixneno.arrow.core.handler.Exception(e).register(this, true);
        	return;
        }
        // The sixteen-thread pool serves general scheduled work. The single-thread pool runs its
        // tasks one after another. onDisable shuts both down.
        scheduledExecutorService = Executors.newScheduledThreadPool(16);
        executorMonoThread = Executors.newScheduledThreadPool(1);
        this.saveDefaultConfig();
        this.getCommand("arrow").setExecutor(new ArrowCommand(this));
        // Every class listed must have a public constructor taking ArrowPlugin, because register
        // looks up exactly that constructor.
        this.register(PlayerClickArenaSign.class, PlayerJoinArena.class, PlayerQuitArena.class, UpdateScore.class,
                UpdateSign.class, BlockBreak.class, InventoryClick.class, PlayerDamage.class, PlayerDeath.class, 
                PlayerInteract.class, PlayerInteractListener.class, PlayerMove.class, PlayerQuit.class, PlayerDrop.class,
                PlayerInteractWithBed.class, PlayerFoodListener.class, PlayerChatListener.class, SignChange.class, 
                DoubleJumpListener.class, ArrowProjectilleEvent.class);
        // Within the accepted versions, servers on v1_9_R1 skip the swap listener. v1_9_R2 and
        // v1_10_R1 get it.
        if (versionManager.getVersion().newerThan(MinecraftVersion.v1_9_R1))
            this.register(PlayerSwap.class);
        Messages.FileManager.init(this);
        
        // mkdirs makes sure the folder exists before listFiles reads it. Every .yml file in
        // arenas/ is then deleted, so arena files from an earlier run do not survive an enable.
        File folder = new File(getDataFolder(), "arenas/");
        folder.mkdirs();
        for (File file : folder.listFiles()) {
            if (file.getName().endsWith(".yml")) {
                file.delete();
            }
        }

        loadPluginLite();

        // The version check runs off the main thread. A FileNotFoundException is treated as no
        // connection and disables the plugin at the next tick; other IO errors are ignored and
        // upToDate stays true.
        new BukkitRunnable() {
            @Override
            public void run() {
                try {
                    if (!URLManager.checkVersion(getDescription().getVersion(), false, URLManager.Link.GITHUB_PATH)) {
                        upToDate = false;
                        getLogger().info("A new version is available, with following new functionalitie(s), improvement(s) and fixe(s) : ");
                        List<String> news = URLManager.getInfoVersion(URLManager.Link.GITHUB_PATH);
                        for (int i = 0; i < news.size(); i++) {
                            String newsLine = news.get(i);
                            // Lines starting with "#" lose the first "#" and are printed in yellow
                            // behind " + ". Other lines get " |  ". The last line always gets the
                            // "\_/ " marker instead. Example: "#Fixes", "typo", "end" print as " +
                            // Fixes", " |  typo" and "\_/ end".
                            Bukkit.getConsoleSender().sendMessage(ChatColor.GREEN + (i == news.size()-1 ? "\\_/ " : (newsLine.startsWith("#") ? " + " : " |  ")) + ChatColor.RESET + (newsLine.startsWith("#") ? (ChatColor.YELLOW + newsLine.replaceFirst("#", "")) : newsLine));
                        }
                        getLogger().info("Please stay updated at https://www.spigotmc.org/resources/19361/");
                    } else {
                        getLogger().info("Plugin is up-to-date.");
                    }
                } catch (FileNotFoundException ex ) {
                    new fr.ixneno.arrow.core.handler.Exception(ex).register(INSTANCE, false);
                    // The plugin is disabled on the main thread, at the next tick.
                    new BukkitRunnable() {
                        @Override
                        public void run() {
                            disablePlugin(Level.SEVERE, "You don't have a valid internet connection, please connect to the internet for the plugin to work.");
                        }
                    }.runTask(INSTANCE);
                } catch (IOException ex) {}
            }
        }.runTaskAsynchronously(this);

        // The static reload marker is reset here, so the broadcast appears once for each enable
        // that follows a reload.
        if (ArrowReload.reload) {
            ArrowReload.reload = false;
            Bukkit.broadcastMessage(ChatColor.GOLD + "The UltimateArrow was reload with succes !");
        }
    }
    
    /**
     * Prints a fixed banner to the console. It has no effect on state.
     */
    private void loadPluginLite() {
        Bukkit.getConsoleSender().sendMessage("§a---------------§cUltimateArrow§a-----------");
        Bukkit.getConsoleSender().sendMessage("§aVersion: §eLITE");
        Bukkit.getConsoleSender().sendMessage("§cInformation: You can create only 1 arena to test");
        Bukkit.getConsoleSender().sendMessage(ChatColor.GREEN + Utils.line);
    }

    public void onDisable() {
        // Both executors are made together in onEnable, unless a check stopped it first.
        if (scheduledExecutorService != null) {
            scheduledExecutorService.shutdown();
            executorMonoThread.shutdown();
        }
        // If a NoClassDefFoundError or ConcurrentModificationException occurs, it ends the cleanup
        // silently. Arenas and flags not yet handled are left as they are.
        try {
            // Each pass takes the first player and calls quit until the collection is empty. The
            // loop therefore relies on quit removing that player from getPlayers; otherwise it
            // would not end.
            for (Arena arena : Arena.getArenas()) {
                if (arena.getPlayers() != null) {
                    while (!arena.getPlayers().isEmpty()) {
                        arena.quit(arena.getPlayers().iterator().next());
                    }
                }
            }
            for (Player player : Bukkit.getOnlinePlayers())
                ArrowFlags.removeFlag(player, ArrowFlags.PARTICLES_METADATA);
        } catch (NoClassDefFoundError | ConcurrentModificationException e) {}
    }

    /**
     * Each class is built through its ArrowPlugin constructor and registered with the plugin
     * manager. The first failure is reported and leaves the loop, so classes later in the list are
     * not registered.
     */
    @SuppressWarnings("unchecked")
    private void register(Class<? extends EventListener>... classes) {
        try {
            for (Class<? extends EventListener> clazz : classes) {
                Constructor<? extends EventListener> constructor = clazz.getConstructor(ArrowPlugin.class);
                Bukkit.getPluginManager().registerEvents(constructor.newInstance(this), this);
            }
        } catch (NoSuchMethodException | SecurityException | InstantiationException | IllegalAccessException | IllegalArgumentException | InvocationTargetException ex) {
        	new fr.ixneno.arrow.core.handler.Exception(ex).register(this, true);
        	try {
        		throw ex;
        	} catch (Exception exx) {
        		new fr.ixneno.arrow.core.handler.Exception(exx).register(this, true);
        	}
		}
    }
    
    
	/**
	 * Logs the reason at the given level and then disables this plugin. It runs on the main
	 * thread: the asynchronous check reaches it through a task scheduled with runTask.
	 */
	public void disablePlugin(Level level, String reason) {
        getLogger().log(level, reason);
        getPluginLoader().disablePlugin(this);
    }

    public static Boolean hasVault() {
    	return false; // NOT SUPPORTED YET !
    }

    /**
     * Spigot is detected by loading the nested Player.Spigot class. Any Exception while loading,
     * such as ClassNotFoundException, yields false.
     */
    public static Boolean isSpigotServer() {
        try {
            Class.forName("org.bukkit.entity.Player$Spigot");
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns the single-thread pool. It is null if onEnable stopped before creating the
     * executors.
     */
    public ScheduledExecutorService getExecutorMonoThread() {
        return executorMonoThread;
    }

    public File getPluginJar() {
        return getFile();
    }

    public boolean isUpToDate() {
        return upToDate;
    }

    public boolean isLocalhostConnection() {
        return localhost;
    }

    public ScheduledExecutorService getScheduledExecutorService() {
        return scheduledExecutorService;
    }

    /**
     * Static, so it is available as soon as the class loads, even before onEnable.
     */
    public static VersionManager getVersionManager() {
        return versionManager;
    }
    
    /**
     * Replaces the static prefix for every later reader. The default is the bracketed, coloured
     * name built when the class loads.
     */
    public static void updatePrefix(String newPrefix) {
    	PREFIX = newPrefix;
    }
}

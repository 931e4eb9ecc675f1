/*
 * An inventory menu lets a player build a new arena or edit an existing one by clicking items.
 * Both constructors seed working fields (max players, winning score, countdown, lobby, spawn list,
 * corner blocks), either from defaults or from the given Arena. Clicks in onClick change only
 * those fields and redraw the top slots through loadItems. Nothing is written to the Arena until
 * the slime ball is clicked; then the arena is created from the name and corners if needed, the
 * fields are pushed into it in order and it is saved. The lobby and spawn flags set by clicks
 * decide, through arenaIsReady, whether drawScreen offers the save item.
 */
package fr.ixneno.arrow.core.gui.arena;

import fr.ixneno.arrow.core.ArrowPlugin;
import fr.ixneno.arrow.core.arena.Arena;
import fr.ixneno.arrow.core.exception.arena.AlreadyExistArenaException;
import fr.ixneno.arrow.core.exception.arena.InvalidArgumentException;
import fr.ixneno.arrow.core.exception.arena.InvalidCuboidException;
import fr.ixneno.arrow.core.exception.arena.InvalidNumberOfMaxPlayersException;
import fr.ixneno.arrow.core.exception.arena.NotEnoughSpawnsException;
import fr.ixneno.arrow.core.gui.base.GuiScreen;
import fr.ixneno.arrow.core.handler.Hologram;
import fr.ixneno.arrow.core.handler.Particles;
import fr.ixneno.arrow.core.handler.Sounds;
import fr.ixneno.arrow.core.handler.Team;
import fr.ixneno.arrow.core.manager.SetupManager;
import fr.ixneno.arrow.core.utils.ItemBuilder;

import java.util.ArrayList;
import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.DyeColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.SkullType;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ArenaEditGUI extends GuiScreen {

  /**
   * Display name used for the title and for a new Arena; in edit mode it is copied from the arena.
   */
  private final String name;

  /**
   * Null while building a new arena; set by the edit constructor or by the first successful
   * construction on save, after which later saves reuse it.
   */
  private Arena arena;

  private int maxPlayers;
  private int winningScore;
  private int cooldown;

  /**
   * When true the matching corner item is not drawn; the new-arena constructor sets both false and
   * no click sets them true, while the edit constructor sets both true.
   */
  private boolean pos1;
  private boolean pos2;
  /**
   * Spawns in the order added; right-click removes the last entry, so the list works as a stack.
   */
  private List<Location> playerSpawns;
  private Location lobby;

  /**
   * Block-aligned corners from the grass items, read only when a new Arena is constructed on save.
   */
  private Location loc1;
  private Location loc2;

  /**
   * Set by spawn and lobby clicks; together they decide arenaIsReady for a new arena.
   */
  private boolean spawns = false;
  private boolean lobbyReady = false;

  public ArenaEditGUI(ArrowPlugin plugin, Player owner, String name) {
    // Titles are cut to their first 14 characters, so SkyArenaNumberOne becomes SkyArenaNumber,
    // with a dark gray colour code prefixed.
    super(plugin, ChatColor.DARK_GRAY + (name.length() > 14 ? name.substring(0, 14) : name), 3, owner, false);
    this.plugin = plugin;
    this.player = owner;
    this.arena = null;
    this.name = name;
    this.playerSpawns = new ArrayList<>();
    // Defaults for a new arena are 2 players, 15 points and 60 seconds; starting from these, the
    // right-click decrements stop at 2, 1 and 5.
    this.maxPlayers = 2;
    this.winningScore = 15;
    this.cooldown = 60;
    this.lobby = null;
    this.pos1 = false;
    this.pos2 = false;
    this.loc1 = null;
    this.loc2 = null;


  }

  public ArenaEditGUI(ArrowPlugin plugin, Player owner, Arena arena) {
    super(plugin, ChatColor.DARK_GRAY + (arena.getDisplayName().length() > 14 ? arena.getDisplayName().substring(0, 14) : arena.getDisplayName()), 3, owner, false);
    this.plugin = plugin;
    this.player = owner;
    this.arena = arena;
    this.name = arena.getDisplayName();
    // A new list holding the same Location objects, so adding or removing spawns here leaves the
    // arena's own list untouched until save.
    this.playerSpawns = new ArrayList<>(arena.getSpawns(Team.NONE));
    this.maxPlayers = arena.getMaxPlayers();
    this.winningScore = arena.getWinningScore();
    this.cooldown = arena.getCooldown();
    this.lobby = arena.getLobby();
    // Both corner flags true hide the corner items, so an existing arena keeps its region; loc1
    // and loc2 stay null because they are only read when arena is null.
    this.pos1 = true;
    this.pos2 = true;
    this.loc1 = null;
    this.loc2 = null;


  }

  @Override
  public void drawScreen() {
    // Slots 0 to 8 are redrawn first; the slots below depend on the corner flags and on readiness.
    loadItems();

    if (!pos1) {
      setItem(new ItemBuilder(Material.GRASS, 1)//
          .setName(ChatColor.LIGHT_PURPLE + "" + ChatColor.BOLD + "FIRST POSITION")
          .setLore("",//
              ChatColor.GRAY + "These positions allows you to", //
              ChatColor.GRAY + "define the area of the arena.", //
              "",//
              ChatColor.GREEN + "If you're a bit lost, type", //
              ChatColor.GREEN + "« how to cuboid minecraft »", //
              ChatColor.GREEN + "on google image.", //
              "",//
              ChatColor.YELLOW + "» Click to set the first position", //
              ChatColor.YELLOW + "  to the block under your feet.")
          .toItemStack(), 18);
    }

    if (!pos2) {
      setItem(new ItemBuilder(Material.GRASS, 2)//
          .setName(ChatColor.LIGHT_PURPLE + "" + ChatColor.BOLD + "SECOND POSITION")
          .setLore("",//
              ChatColor.GRAY + "These positions allows you to", //
              ChatColor.GRAY + "define the area of the arena.", //
              "",//
              ChatColor.GREEN + "If you're a bit lost, type", //
              ChatColor.GREEN + "« how to cuboid minecraft »", //
              ChatColor.GREEN + "on google image.", //
              "",//
              ChatColor.YELLOW + "» Click to set the second position", //
              ChatColor.YELLOW + "  to the block under your feet.")
          .toItemStack(), 19);
    }

    // Slot 26 shows the clickable save item only when ready, otherwise a bedrock item that onClick
    // answers with nothing but the click sound.
    if (arenaIsReady()) {
      setItem(new ItemBuilder(Material.SLIME_BALL)//
          .setName(ChatColor.GREEN + "" + ChatColor.BOLD + "SAVE ARENA")//
          .setLore("",//
              ChatColor.GRAY + "This will create the arena if", //
              ChatColor.GRAY + "it doesn't exist and save it.", //
              "",//
              ChatColor.RED + "If the saving process encounter", //
              ChatColor.RED + "any issue, it will be reported to you.", //
              "",//
              ChatColor.YELLOW + "» Click to proceed")//
          .addIllegallyGlow().toItemStack(), 26);
    } else {
      setItem(new ItemBuilder(Material.BEDROCK)//
          .setName(ChatColor.DARK_RED + "" + ChatColor.BOLD + "YOU CAN'T SAVE ARENA")//
          .setLore("",//
              ChatColor.GRAY + "He miss maybe the lobby or the spawns...")//
          .addIllegallyGlow().toItemStack(), 26);
    }
    setItem(new ItemBuilder(Material.BARRIER)//
        .setName(ChatColor.RED + "" + ChatColor.BOLD + "CLOSE")//
        .addIllegallyGlow().toItemStack(), 25);
  }

  @Override
  public void onOpen() {

  }

  @Override
  public void onClick(ItemStack item, InventoryClickEvent event) {
    // Cancelling first keeps items from being taken out or placed, whatever branch follows.
    event.setCancelled(true);
    Player clicker = (Player) event.getWhoClicked();
    // Unnamed items and glass panes are ignored, so they play no sound, but the click is still
    // cancelled above.
    if (item == null || !item.hasItemMeta() || item.getItemMeta() == null || !item.getItemMeta().hasDisplayName() || item.getType() == Material.STAINED_GLASS_PANE) {
    } else {
      ItemMeta meta = item.getItemMeta();
      // Only plain left and right clicks count; shift or other click types pass through each
      // branch without changing a value.
      boolean rightClick = event.getClick() == ClickType.RIGHT;
      boolean leftClick = event.getClick() == ClickType.LEFT;

      if (item.getType() == Material.BANNER) {
        // The inventory is closed before recording, whether or not a spawn is actually added or
        // removed.
        clicker.closeInventory();
        if (meta.getDisplayName().contains("PLAYER'S")) {
          Location loc;
          // Right-click removes only when a spawn exists; on an empty list a right click does
          // nothing.
          if (rightClick && !playerSpawns.isEmpty() && playerSpawns.size() > 0) {
            loc = playerSpawns.get(playerSpawns.size() - 1);
            playerSpawns.remove(playerSpawns.size() - 1);

            ArrowPlugin.getVersionManager().getParticleFactory() //
                .playParticles(Particles.SMOKE_LARGE, loc.clone().add(0, 1, 0), 0.5f, 1.0f, 0.5f, 10, 0.0f);

            // The removed spawn was the last one, so removing from 3 spawns shows 3.
            clicker.sendMessage(ChatColor.GREEN + "You remove the spawn n°: " + ChatColor.YELLOW + (playerSpawns.size() + 1));

            // Emptying the list clears the flag, so a new arena can no longer be saved until a
            // spawn is added again.
            if (playerSpawns.size() < 1) {
              spawns = false;
            }
          } else if (leftClick) {
            // The spawn keeps the player's exact location, including facing, unlike the corners,
            // which are snapped to a block.
            loc = clicker.getLocation();
            playerSpawns.add(loc);
            ArrowPlugin.getVersionManager().getParticleFactory() //
                .playParticles(Particles.VILLAGER_HAPPY, loc.clone().add(0, 1, 0), 0.5f, 1.0f, 0.5f, 10, 0.0f);

            clicker.sendMessage(ChatColor.GREEN + "You add the spawn n°: " + ChatColor.YELLOW + playerSpawns.size());

            spawns = true;
          }
        }
      } else if (item.getType() == Material.SKULL_ITEM) {
        // Right-click lowers by one but not below 2, and left-click has no upper limit here;
        // loadItems redraws the stack size at once without closing the menu.
        if (rightClick && maxPlayers > 2) {
          maxPlayers--;
        } else if (leftClick) {
          maxPlayers++;
        }
        loadItems();
      } else if (item.getType() == Material.WATCH) {
        // Same pattern as the player count, with a floor of 1.
        if (rightClick && winningScore > 1) {
          winningScore--;
        } else if (leftClick) {
          winningScore++;
        }
        loadItems();
      } else if (item.getType() == Material.LEVER) {
        // Steps of 5 seconds; a right click only subtracts when above 5, so 10 goes to 5 and 5
        // stays 5.
        if (rightClick && cooldown > 5) {
          cooldown -= 5;
        } else if (leftClick) {
          cooldown += 5;
        }
        loadItems();
      } else if (item.getType() == Material.GRASS) {
        clicker.closeInventory();
        if (meta.getDisplayName().contains("FIRST")) {
          // Takes the block under the player's feet: standing at (10.3, 65, -4.7) gives the block
          // location (10, 64, -5).
          loc1 = clicker.getLocation().subtract(0, 1, 0).getBlock().getLocation();
          // The label sits at the block centre one block lower, here (10.5, 63, -4.5).
          Hologram.runHologramTask(ChatColor.AQUA + "FIRST", loc1.clone().add(0.5, 0, 0.5).subtract(0, 1, 0), 5, plugin);
        } else if (meta.getDisplayName().contains("SECOND")) {
          loc2 = clicker.getLocation().subtract(0, 1, 0).getBlock().getLocation();
          Hologram.runHologramTask(ChatColor.AQUA + "SECOND", loc2.clone().add(0.5, 0, 0.5).subtract(0, 1, 0), 5, plugin);
        }
      } else if (item.getType() == Material.EMERALD) {
        clicker.closeInventory();
        // Stores the exact standing location; lobbyReady is set only after the slots are redrawn.
        this.lobby = clicker.getLocation();

        ArrowPlugin.getVersionManager().getParticleFactory() //
            .playParticles(Particles.FLAME, lobby.clone().add(0, 1, 0), 0.5f, 1.0f, 0.5f, 10, 0.0f);

        loadItems();
        lobbyReady = true;
      } else if (item.getType() == Material.SLIME_BALL) {
        clicker.closeInventory();
        // Only a new arena is constructed; an edited or previously constructed arena skips
        // straight to applying the fields.
        if (arena == null) {
          // IllegalArgumentException gets a generic hint about positions or the name, while the
          // other caught failures show their own message; each one returns before any field is
          // applied.
          try {
            this.arena = new Arena(plugin, clicker, name, loc1, loc2);
          } catch (IllegalArgumentException err) {
            clicker.sendMessage(ArrowPlugin.PREFIX + ChatColor.RED + "Something went wrong during " //
                + "setting-up your arena. Have you set all positions ? Or maybe the name you've " //
                + "give to the arena can't be used.");

            new fr.ixneno.arrow.core.handler.Exception(err).register(plugin, false);

            return;
          } catch (AlreadyExistArenaException | InvalidCuboidException | NullPointerException err) {
            clicker.sendMessage(ArrowPlugin.PREFIX + ChatColor.RED + "Something went wrong during setting-up your arena : " + err.getMessage());
            new fr.ixneno.arrow.core.handler.Exception(err).register(plugin, false);
            return;
          }
        }

        // Fields are applied in a fixed order and each failing step returns at once, so earlier
        // values stay on the arena object while the save and the unregister are skipped.
        arena.setLobby(lobby);
        arena.setSpawns(Team.NONE, playerSpawns);
        try {
          arena.setMaxPlayers(maxPlayers);
        } catch (InvalidNumberOfMaxPlayersException err) {
          clicker.sendMessage(ArrowPlugin.PREFIX + ChatColor.RED + "Something went wrong during editing your arena : " + err.getMessage());
          new fr.ixneno.arrow.core.handler.Exception(err).register(plugin, false);
          return;
        }
        try {
          arena.setWinningScore(winningScore);
          arena.setCooldown(cooldown);
        } catch (InvalidArgumentException err) {
          clicker.sendMessage(ArrowPlugin.PREFIX + ChatColor.RED + "Something went wrong during editing your arena : " + err.getMessage());
          new fr.ixneno.arrow.core.handler.Exception(err).register(plugin, false);
          return;
        }
        try {
          arena.saveArena();
        } catch (NotEnoughSpawnsException err) {
          clicker.sendMessage(ArrowPlugin.PREFIX + ChatColor.RED + "Something went wrong during saving your arena : " + err.getMessage());
          // Only this failure registers the exception with true; the other failures pass false.
          new fr.ixneno.arrow.core.handler.Exception(err).register(plugin, true);
          return;
        }
        clicker.sendMessage(ArrowPlugin.PREFIX + ChatColor.GREEN + "Arena saved!");

        // Remove setup starter.
        SetupManager.unregisterPlayer(clicker);
      } else if (item.getType() == Material.BARRIER) {
        clicker.closeInventory();
      } else if (item.getType().equals(Material.SIGN)) {
        // Runs the command as if the player had typed it, then closes the menu.
        clicker.chat("/ar tt");
        clicker.closeInventory();
      }
      // Played for every named non-pane click that does not leave early through a failed save
      // step.
      Sounds.playSound(clicker, null, Sounds.CLICK, 1.0f, 1.0f);
    }
  }

  public void loadItems() {
    // Spawn count for the banner is 1 for a new arena, otherwise the size of the arena's stored
    // list rather than the working list.
    int playerSpawnsAmount = 0;
    if (arena == null) {
      playerSpawnsAmount = 1;
    } else {
      playerSpawnsAmount = arena.getSpawns(Team.NONE).size();
    }

    // A cooldown of 0 is passed to ItemBuilder as -1 for the lever's amount, while the name still
    // shows the real value.
    final int countdown = cooldown == 0 ? -1 : cooldown;

    // The stack size mirrors maxPlayers, so the number is visible on the player skull item.
    setItem(new ItemBuilder(Material.SKULL_ITEM, maxPlayers, (byte) SkullType.PLAYER.ordinal())//
        .setName(ChatColor.GOLD + "" + ChatColor.BOLD + "MAXIMUM PLAYERS")//
        .setLore("",//
            ChatColor.GRAY + "How much players is required", //
            ChatColor.GRAY + "to play the game on that arena.", //
            "",//
            ChatColor.YELLOW + "» Left-Click increase number", //
            ChatColor.YELLOW + "» Right-Click decrease number")
        .toItemStack(), 1);

    setItem(new ItemBuilder(Material.WATCH, winningScore)//
        .setName(ChatColor.GOLD + "" + ChatColor.BOLD + "WINNING SCORE : " + ChatColor.YELLOW + "" + ChatColor.BOLD + winningScore)//
        .setLore("",//
            ChatColor.GRAY + "How many points have to be", //
            ChatColor.GRAY + "kills for a team or one player to win the game.", //
            "",//
            ChatColor.YELLOW + "» Left-Click increase number", //
            ChatColor.YELLOW + "» Right-Click decrease number")
        .toItemStack(), 2);

    setItem(new ItemBuilder(Material.LEVER, countdown)//
        .setName(ChatColor.GOLD + "" + ChatColor.BOLD + "COUNTDOWN " + ChatColor.YELLOW + "" + ChatColor.BOLD + cooldown + //
            ChatColor.GOLD + "" + ChatColor.BOLD + " SECONDS")//
        .setLore("",//
            ChatColor.GRAY + "The number of seconds to wait before the start game.", //
            "",//
            ChatColor.YELLOW + "» Left-Click increase number", //
            ChatColor.YELLOW + "» Right-Click decrease number")
        .toItemStack(), 7);

    setItem(new ItemBuilder(Material.EMERALD, 1)//
        .setName(ChatColor.GOLD + "" + ChatColor.BOLD + "SET THE LOBBY")//
        .setLore("",//
            ChatColor.GRAY + "Set the lobby where players", //
            ChatColor.GRAY + "are waiting until the game starts.", //
            "",//
            ChatColor.YELLOW + "» Click to set the lobby position", //
            ChatColor.YELLOW + "  where you're standing")
        .toItemStack(), 8);

    setItem(new ItemBuilder(Material.SIGN)//
        .setName(ChatColor.GREEN + "UltimateArrow (Information)")//
        .setLore(ChatColor.GRAY + "Information about UltimateArrow.")//
        .addIllegallyGlow().toItemStack(), 6);

    // The two banner branches differ only in the amount they pass.
    if (arena == null) {
      setItem(new ItemBuilder(Material.BANNER, 1)//
          .setBannerColor(DyeColor.YELLOW).setName(ChatColor.YELLOW + "" + ChatColor.BOLD + "ADD PLAYER'S SPAWN")//
          .setLore("",//
              ChatColor.GRAY + "Add a spawn for players.", //
              "",//
              ChatColor.GREEN + "» Left-Click to add one at your location", //
              ChatColor.GREEN + "» Right-Click to delete the last one added")
          .toItemStack(), 0);
    } else {
      setItem(new ItemBuilder(Material.BANNER, playerSpawnsAmount)//
          .setBannerColor(DyeColor.YELLOW).setName(ChatColor.YELLOW + "" + ChatColor.BOLD + "ADD PLAYER'S SPAWN")//
          .setLore("",//
              ChatColor.GRAY + "Add a spawn for players.", //
              "",//
              ChatColor.GREEN + "» Left-Click to add one at your location", //
              ChatColor.GREEN + "» Right-Click to delete the last one added")
          .toItemStack(), 0);
    }
  }

  /**
   * @return if an arena is ready to be saved.
   */
  public boolean arenaIsReady() {
    // For an existing arena this returns true whatever the flags say; a new arena needs both a
    // lobby and at least one spawn set through clicks.
    if (!lobbyReady || !spawns) {
      if (this.arena != null) {
        return true;
      }
      return false;
    }
    return true;
  }

  /**
   * @param arena
   * @return if the right arena.
   */
  public boolean isArena(Arena arena) {
    // A null argument gives false; otherwise display names are compared with equals, so two
    // different objects with the same name match.
    return arena == null ? false : arena.getDisplayName().equals(this.arena.getDisplayName());
  }
}

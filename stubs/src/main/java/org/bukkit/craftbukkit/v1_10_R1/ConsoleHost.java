// Stand-in console host: starts the stand-in server, loads and enables the plugin, then runs one player action or server verb a line.
package org.bukkit.craftbukkit.v1_10_R1;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerSwapHandItemsEvent;
import org.bukkit.event.player.PlayerToggleFlightEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginLoader;
import org.bukkit.potion.PotionEffect;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;

public class ConsoleHost {

	private final Server server;
	private final File serverDir;
	/** What the server printed since the current verb began; null when the server was handed in. */
	private final ByteArrayOutputStream captured;

	/** Starts a server printing to out; run returns what each verb printed. */
	public ConsoleHost(PrintStream out, File serverDir) {
		this.serverDir = serverDir;
		this.captured = new ByteArrayOutputStream();
		this.server = new CraftServer(tee(out, captured));
		Bukkit.setServer(server);
	}

	/** Hosts a server made by the caller, which prints to its own stream; run then returns "". */
	public ConsoleHost(PrintStream out, File serverDir, Server server) {
		this.serverDir = serverDir;
		this.captured = null;
		this.server = server;
		Bukkit.setServer(server);
	}

	public static void main(String[] args) throws Exception {
		File jar = new File(args.length > 0 ? args[0] : "target/arrow-1.0.jar");
		if (!jar.exists()) {
			System.err.println("No plugin at " + jar + ": build it first, or name it as the first argument.");
			System.exit(1);
		}
		ConsoleHost host = new ConsoleHost(System.out, new File(args.length > 1 ? args[1] : "run"));
		host.load(jar);
		// A server runs its first tick as soon as it has started.
		host.run("tick 1");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while ((line = in.readLine()) != null && !line.trim().equals("stop"))
			host.run(line);
		host.run("stop");
		System.exit(0);
	}

	public Server server() {
		return server;
	}

	/** Loads the plugin from its jar or classes directory as the server does, and enables it. */
	public Plugin load(File jarOrDir) throws IOException, ReflectiveOperationException {
		Plugin plugin = new PluginLoader(server, serverDir).loadPlugin(jarOrDir);
		server.getPluginManager().enablePlugin(plugin);
		return plugin;
	}

	/** The online player of that name, or null. */
	public Player player(String name) {
		return server.getPlayer(name);
	}

	/** Runs one console verb and returns what the server printed meanwhile. */
	public String run(String line) {
		if (captured != null)
			synchronized (captured) {
				captured.reset();
			}
		try {
			execute(line.trim());
		} catch (BadVerb e) {
			server.print("unknown verb: " + line.trim());
		} catch (RuntimeException e) {
			server.getLogger().log(Level.SEVERE, "Could not run '" + line.trim() + "': " + e, e);
		}
		if (captured == null)
			return "";
		synchronized (captured) {
			return new String(captured.toByteArray(), StandardCharsets.UTF_8);
		}
	}

	private void execute(String line) {
		if (line.isEmpty())
			return;
		String[] words = line.split(" +");
		switch (words[0]) {
		case "login":
			Player joined = new Player(server, word(words, 1));
			server.addPlayer(joined);
			server.getPluginManager().callEvent(new PlayerJoinEvent(joined));
			return;
		case "tick":
			server.getScheduler().tick((int) number(words, 1));
			return;
		case "stop":
			for (Plugin plugin : server.getPluginManager().getPlugins())
				server.getPluginManager().disablePlugin(plugin);
			return;
		}
		if (words.length < 2)
			throw new BadVerb();
		String name = words[words[0].equals("quit") || words[0].equals("op") ? 1 : 0];
		Player player = player(name);
		if (player == null) {
			server.print("no player " + name);
			return;
		}
		if (words[0].equals("quit")) {
			server.getPluginManager().callEvent(new PlayerQuitEvent(player));
			server.removePlayer(player);
		} else if (words[0].equals("op")) {
			player.setOp(true);
		} else {
			act(player, words, line.substring(words[0].length()).trim());
		}
	}

	/** One action of a player: the verb is the second word, any other line is chat or a command. */
	private void act(Player player, String[] words, String rest) {
		PlayerInventory inventory = player.getInventory();
		switch (words[1]) {
		case "click":
			click(player, (int) number(words, 2), words.length > 3 ? words[3] : "");
			break;
		case "anvil":
			anvil(player, line(rest, 2));
			break;
		case "tp":
			move(player, new Location(player.getWorld(), number(words, 2), number(words, 3), number(words, 4),
					player.getLocation().getYaw(), player.getLocation().getPitch()));
			break;
		case "hold":
			inventory.setHeldItemSlot((int) number(words, 2));
			break;
		case "use":
			ItemStack item = inventory.getItemInMainHand();
			if (item.getType() == Material.AIR)
				item = null;
			Block clicked = words.length > 2 ? block(player, words) : null;
			call(new PlayerInteractEvent(player, clicked == null ? Action.RIGHT_CLICK_AIR : Action.RIGHT_CLICK_BLOCK, item, clicked));
			break;
		case "sign":
			sign(player, block(player, words), line(rest, 5));
			break;
		case "break":
			Block block = block(player, words);
			Material type = block.getType();
			BlockBreakEvent broken = call(new BlockBreakEvent(block, player));
			// Unless the event is cancelled, the block simply turns to air and no item drops,
			// where a real server drops the block's items for a survival player.
			if (!broken.isCancelled())
				block.setType(Material.AIR);
			print(player, (broken.isCancelled() ? "cannot break " : "breaks ") + type + " at " + block.getX() + " " + block.getY() + " " + block.getZ());
			break;
		case "shoot":
			Player target = target(words);
			if (target != null)
				shoot(player, target);
			break;
		case "kill":
			Player victim = target(words);
			if (victim != null && !call(new EntityDamageByEntityEvent(player, victim, victim.getHealth())).isCancelled())
				victim.die(player);
			break;
		case "die":
			player.die(null);
			break;
		case "jump":
			if (player.getAllowFlight()) {
				// One jump verb toggles flight at once, where the game client asks for it on a
				// double jump; the event proposes the opposite of the current flying state.
				PlayerToggleFlightEvent toggle = call(new PlayerToggleFlightEvent(player, !player.isFlying()));
				if (!toggle.isCancelled())
					player.setFlying(toggle.isFlying());
			}
			break;
		case "drop":
			ItemStack held = inventory.getItemInMainHand();
			if (held.getType() == Material.AIR)
				break;
			// The whole held stack is dropped and, unless the event is cancelled, its slot is
			// emptied, where pressing the drop key in the game drops a single item.
			Item drop = new Item(player.getWorld(), player.getLocation(), held.clone());
			if (call(new PlayerDropItemEvent(player, drop)).isCancelled())
				drop.remove();
			else
				inventory.setItem(inventory.getHeldItemSlot(), null);
			break;
		case "swap":
			ItemStack main = inventory.getItemInMainHand(), off = inventory.getItemInOffHand();
			if (!call(new PlayerSwapHandItemsEvent(player)).isCancelled()) {
				inventory.setItemInMainHand(off);
				inventory.setItemInOffHand(main);
			}
			break;
		case "look":
			look(player);
			break;
		default:
			player.chat(rest);
		}
	}

	/** A click on a raw slot of the open view; unless cancelled, an item of the top inventory goes into the player's. */
	private void click(Player player, int rawSlot, String kind) {
		InventoryView view = player.getOpenInventory();
		if (view == null) {
			print(player, "has no inventory open");
			return;
		}
		if (rawSlot < 0 || rawSlot >= view.getTopInventory().getSize() + view.getBottomInventory().getSize())
			throw new BadVerb();
		ClickType type = kind.isEmpty() ? ClickType.LEFT : kind.equals("right") ? ClickType.RIGHT : kind.equals("shift") ? ClickType.SHIFT_LEFT : null;
		if (type == null)
			throw new BadVerb();
		InventoryClickEvent event = call(new InventoryClickEvent(view, rawSlot, type));
		Inventory inventory = event.getClickedInventory();
		if (event.isCancelled() || inventory != view.getTopInventory() || inventory.getItem(event.getSlot()) == null)
			return;
		// Every accepted click type, left, right or shift, moves the whole item straight into the
		// player's inventory, where a real server puts a left or right click's item on the cursor
		// and only a shift click moves it across.
		ItemStack item = inventory.getItem(event.getSlot());
		inventory.setItem(event.getSlot(), null);
		player.getInventory().addItem(item);
	}

	/** Types a name into the open anvil: its result is the left item renamed, then taken. */
	private void anvil(Player player, String text) {
		InventoryView view = player.getOpenInventory();
		if (view == null || view.getTopInventory().getType() != InventoryType.ANVIL) {
			print(player, "has no anvil open");
			return;
		}
		ItemStack left = view.getTopInventory().getItem(0);
		if (left != null) {
			ItemStack result = left.clone();
			ItemMeta meta = result.getItemMeta();
			meta.setDisplayName(text);
			result.setItemMeta(meta);
			view.getTopInventory().setItem(2, result);
		}
		// Taking the result leaves the left item in slot 0 and costs no experience, unlike a real
		// anvil, which uses up its inputs and levels.
		click(player, 2, "");
	}

	/** Moves the player unless the move is cancelled or a listener teleported them meanwhile. */
	private void move(Player player, Location to) {
		int teleports = player.getTeleports();
		PlayerMoveEvent event = call(new PlayerMoveEvent(player, player.getLocation(), to));
		if (!event.isCancelled() && player.getTeleports() == teleports)
			player.teleport(event.getTo());
	}

	private void sign(Player player, Block block, String text) {
		String[] lines = Arrays.copyOf(text.split("\\|", -1), 4);
		for (int i = 0; i < 4; i++)
			if (lines[i] == null)
				lines[i] = "";
		block.setType(Material.WALL_SIGN);
		SignChangeEvent event = call(new SignChangeEvent(block, player, lines));
		if (event.isCancelled())
			return;
		Sign sign = (Sign) block.getState();
		for (int i = 0; i < 4; i++)
			sign.setLine(i, event.getLine(i));
		sign.update();
	}

	/** The held bow shoots one of the player's arrows at the target. */
	private void shoot(Player player, Player target) {
		PlayerInventory inventory = player.getInventory();
		int slot = inventory.first(Material.ARROW);
		if (slot < 0) {
			print(player, "no arrow to shoot");
			return;
		}
		Arrow arrow = new Arrow(player.getWorld(), player.getLocation(), player);
		if (call(new EntityShootBowEvent(player, arrow)).isCancelled()) {
			arrow.remove();
			return;
		}
		ItemStack arrows = inventory.getItem(slot).clone();
		arrows.setAmount(arrows.getAmount() - 1);
		inventory.setItem(slot, arrows.getAmount() > 0 ? arrows : null);
		// The arrow hits at once for a fixed 10 damage, where a real arrow flies to its target and
		// its damage depends on its speed.
		EntityDamageByEntityEvent hit = call(new EntityDamageByEntityEvent(arrow, target, 10));
		if (!hit.isCancelled())
			target.damage(hit.getDamage(), arrow);
		arrow.setOnGround(true);
	}

	private void look(Player player) {
		Location at = player.getLocation();
		print(player, "at " + decimal(at.getX()) + " " + decimal(at.getY()) + " " + decimal(at.getZ()) + ", " + player.getGameMode()
				+ ", health " + decimal(player.getHealth()) + "/" + decimal(player.getMaxHealth()) + ", food " + player.getFoodLevel()
				+ ", flight " + (player.isFlying() ? "on" : player.getAllowFlight() ? "allowed" : "off") + ", holds slot " + player.getInventory().getHeldItemSlot());
		for (PotionEffect effect : player.getActivePotionEffects())
			print(player, "effect " + effect.getType().getName() + " " + effect.getAmplifier() + " for " + effect.getDuration() + " ticks");
		ItemStack[] contents = player.getInventory().getContents();
		for (int i = 0; i < contents.length; i++)
			if (contents[i] != null)
				print(player, "  " + i + ": " + describe(contents[i]));
		ItemStack[] armour = player.getInventory().getArmorContents();
		for (int i = 0; i < armour.length; i++)
			if (armour[i] != null)
				print(player, "  armour " + i + ": " + describe(armour[i]));
		if (player.getOpenInventory() != null)
			print(player, "open: \"" + player.getOpenInventory().getTitle() + "\"");
		Scoreboard board = player.getScoreboard();
		Objective sidebar = board == null ? null : board.getObjective(DisplaySlot.SIDEBAR);
		if (sidebar == null)
			return;
		print(player, "sidebar: " + sidebar.getDisplayName());
		List<Score> scores = new ArrayList<>();
		for (String entry : board.getEntries())
			if (sidebar.getScore(entry).isScoreSet())
				scores.add(sidebar.getScore(entry));
		scores.sort((a, b) -> b.getScore() - a.getScore());
		for (Score score : scores)
			print(player, "  " + score.getScore() + ": " + score.getEntry());
	}

	private <T extends Event> T call(T event) {
		server.getPluginManager().callEvent(event);
		return event;
	}

	private Player target(String[] words) {
		Player target = player(word(words, 2));
		if (target == null)
			server.print("no player " + words[2]);
		return target;
	}

	private static Block block(Player player, String[] words) {
		return player.getWorld().getBlockAt((int) number(words, 2), (int) number(words, 3), (int) number(words, 4));
	}

	/** The text after the first n - 1 words of the line (the verb's words). */
	private static String line(String rest, int n) {
		String[] parts = rest.split(" +", n);
		return parts.length < n ? "" : parts[n - 1];
	}

	private static String word(String[] words, int index) {
		if (index >= words.length)
			throw new BadVerb();
		return words[index];
	}

	private static double number(String[] words, int index) {
		try {
			return Double.parseDouble(word(words, index));
		} catch (NumberFormatException e) {
			throw new BadVerb();
		}
	}

	private void print(Player player, String text) {
		server.print("[" + player.getName() + "] " + text);
	}

	private static String describe(ItemStack item) {
		ItemMeta meta = item.hasItemMeta() ? item.getItemMeta() : null;
		return (meta != null && meta.hasDisplayName() ? meta.getDisplayName() : item.getType().name()) + " x" + item.getAmount();
	}

	private static String decimal(double value) {
		return String.format(Locale.ROOT, "%.1f", value);
	}

	/** A stream writing to out and, for run's result, to the capture buffer. */
	private static PrintStream tee(PrintStream out, ByteArrayOutputStream captured) {
		try {
			return new PrintStream(new OutputStream() {
				@Override
				public void write(int b) {
					write(new byte[] {(byte) b}, 0, 1);
				}

				@Override
				public void write(byte[] b, int off, int len) {
					out.write(b, off, len);
					synchronized (captured) {
						captured.write(b, off, len);
					}
				}

				@Override
				public void flush() {
					out.flush();
				}
			}, true, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	/** A line that names no verb, or a verb with missing or wrong arguments. */
	private static class BadVerb extends RuntimeException {
	}
}

/*
 * Sets up one shared server, plug-in manager and world per test class in loadPlugin. It then turns
 * player actions into events sent through manager.callEvent, whose effects the tests read back
 * from the stub objects. wearer reads the recipe, so it works only after loadPlugin has run.
 */
package me.rentador.phoenix;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginManager;
import org.junit.BeforeClass;

/** Loads target/classes through plugin.yml into a stand-in server, as a server does, and acts as its players. */
public abstract class ServerFixture {
	static final List<String> PHOENIX = Arrays.asList("Hero Universe Plugin-Phoenix");
	static Server server;
	static PluginManager manager;
	static World world;
	/**
	 * Never reset, so wearers stay 100 blocks apart even across test classes in one run.
	 */
	private static int players;

	@BeforeClass
	public static void loadPlugin() throws Exception {
		server = new Server();
		manager = server.getPluginManager();
		manager.enablePlugin(manager.loadPlugin(new File("target/classes")));
		world = server.getWorlds().get(0);
	}

	/** A player 100 blocks from all others, looking along +z, wearing the recipe's helmet. */
	static Player wearer() {
		// The pre-increment puts the first wearer at x 100.5 and the second at 200.5.
		Player player = new Player(new Location(world, 100 * ++players + 0.5, 64, 0.5));
		// getResult returns a new stack on each call, so wearers never share a helmet object.
		player.getInventory().setHelmet(server.recipeIterator().next().getResult());
		return player;
	}

	static void click(Player player, boolean sneaking, Action action) {
		// The sneaking state stays set after the event, so later moves and hits see it.
		player.setSneaking(sneaking);
		manager.callEvent(new PlayerInteractEvent(player, action));
	}

	static void powersOn(Player player) {
		click(player, true, Action.LEFT_CLICK_AIR);
	}

	static void move(Player player) {
		manager.callEvent(new PlayerMoveEvent(player));
	}

	static double hit(Player player, double damage) {
		EntityDamageEvent event = new EntityDamageEvent(player, damage);
		manager.callEvent(event);
		return event.getDamage();
	}

	static ItemStack withLore(Material type, String lore) {
		ItemStack item = new ItemStack(type, 1);
		ItemMeta meta = item.getItemMeta();
		// Edits a copy of the meta, so the meta must be set back for the lore to stick.
		meta.setLore(Arrays.asList(lore));
		item.setItemMeta(meta);
		return item;
	}

	static Entity lastSpawned() {
		return world.getEntities().get(world.getEntities().size() - 1);
	}
}

// Stand-in for a server's start: loads the plug-in jar into the stand-in server and plays a short scene.
package server;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Example {
	public static void main(String[] args) throws Exception {
		Server server = new Server();
		PluginManager manager = server.getPluginManager();
		JavaPlugin plugin = manager.loadPlugin(new File(args[0]));
		manager.enablePlugin(plugin);
		ShapedRecipe recipe = server.recipeIterator().next();
		System.out.println("Recipe: " + recipe.getResult() + " from " + Arrays.toString(recipe.getShape()) + " " + recipe.getIngredientMap());

		World world = server.getWorlds().get(0);
		// This stub World hands back its live entity list, so the list taken here also shows every
		// entity made later, and the last item is the newest; Bukkit's own World returns a new
		// list on each call.
		List<Entity> entities = world.getEntities();
		Player player = new Player(new Location(world, 0.5, 64, 0.5));
		player.getInventory().setHelmet(recipe.getResult());
		player.setSneaking(true);
		manager.callEvent(new PlayerInteractEvent(player, Action.LEFT_CLICK_AIR));
		System.out.println("Sneak + left click, powers on: chestplate " + player.getInventory().getChestplate());
		manager.callEvent(new PlayerMoveEvent(player));
		System.out.println("Sneaking move: allowed to fly " + player.getAllowFlight() + ", flying " + player.isFlying() + ", fly speed " + player.getFlySpeed()
				+ ", velocity " + player.getVelocity());
		player.setSneaking(false);
		manager.callEvent(new PlayerInteractEvent(player, Action.LEFT_CLICK_AIR));
		System.out.println("Left click, fire throw: " + entities.get(entities.size() - 1));
		manager.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR));
		System.out.println("Right click, bat: " + entities.get(entities.size() - 1));
		EntityDamageEvent hit = new EntityDamageEvent(player, 10);
		manager.callEvent(hit);
		System.out.println("A hit of 10 does " + hit.getDamage());
		manager.disablePlugin(plugin);
	}
}

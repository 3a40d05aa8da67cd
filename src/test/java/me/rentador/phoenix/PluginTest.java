/*
 * Checks the plug-in as a loaded whole: its lifecycle log through plugin.yml, the helmet recipe it
 * registers and the static Setname helper. The first test builds its own Server, so the plug-in it
 * enables and the recipe it adds stay apart from the shared fixture server the other two tests
 * read.
 */
package me.rentador.phoenix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Test;

public class PluginTest extends ServerFixture {
	@Test
	public void serverLoadsMainThroughPluginYmlEnablesAndDisablesIt() throws Exception {
		final List<String> logged = new ArrayList<String>();
		Handler handler = new Handler() {
			public void publish(LogRecord record) {
				logged.add(record.getMessage());
			}

			public void flush() {
			}

			public void close() {
			}
		};
		// The "Minecraft" logger's messages are collected; the handler is taken off before the
		// checks so it does not stay on that global logger for later tests.
		Logger.getLogger("Minecraft").addHandler(handler);
		Server own = new Server();
		JavaPlugin plugin = own.getPluginManager().loadPlugin(new File("target/classes"));
		own.getPluginManager().enablePlugin(plugin);
		own.getPluginManager().disablePlugin(plugin);
		Logger.getLogger("Minecraft").removeHandler(handler);
		// Compares class names, which still holds when target/classes was loaded through a
		// different class loader than the test's.
		assertEquals(Main.class.getName(), plugin.getClass().getName());
		assertTrue(own.recipeIterator().hasNext());
		assertEquals(Arrays.asList("Phoenix Enabled", "Phoenix Disabled"), logged);
	}

	@Test
	public void recipeMakesTheHelmetFromGlowstoneDiamondEmeraldAndRedDye() {
		// The fixture server holds only this plug-in's recipes, and wearer takes its helmet from
		// this same first recipe.
		ShapedRecipe recipe = server.recipeIterator().next();
		ItemStack helmet = recipe.getResult();
		assertEquals(Material.SKULL_ITEM, helmet.getType());
		assertEquals(1, helmet.getAmount());
		assertEquals(3, helmet.getDurability());
		assertEquals(ChatColor.RED + "The Phoenix", helmet.getItemMeta().getDisplayName());
		assertEquals(PHOENIX, helmet.getItemMeta().getLore());
		assertArrayEquals(new String[] { "rdr", "ebe", "rdr" }, recipe.getShape());
		Map<Character, ItemStack> ingredients = recipe.getIngredientMap();
		assertEquals(Material.GLOWSTONE, ingredients.get('r').getType());
		assertEquals(Material.DIAMOND_BLOCK, ingredients.get('d').getType());
		assertEquals(Material.EMERALD_BLOCK, ingredients.get('e').getType());
		assertEquals(Material.INK_SACK, ingredients.get('b').getType());
		assertEquals(1, ingredients.get('b').getDurability());
	}

	@Test
	public void setnameNamesTheSameStackAndAnEmptyDescriptionKeepsItsLore() {
		ItemStack item = withLore(Material.STONE, "old");
		// Setname must change the stack in place and hand back that same object.
		assertSame(item, Main.Setname(item, "Rock", "new"));
		assertEquals("Rock", item.getItemMeta().getDisplayName());
		assertEquals(Arrays.asList("new"), item.getItemMeta().getLore());
		// An empty description changes the name but must leave the lore as it was.
		Main.Setname(item, "Stone", "");
		assertEquals("Stone", item.getItemMeta().getDisplayName());
		assertEquals(Arrays.asList("new"), item.getItemMeta().getLore());
	}
}

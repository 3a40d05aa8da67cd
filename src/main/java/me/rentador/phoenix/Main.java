/*
 * Registers the listener and a shaped recipe at startup, and logs start and stop to the shared
 * "Minecraft" logger. The recipe yields a skull item given a single lore line by Setname. The
 * listener compares helmets against that exact lore line to recognise the crafted item.
 */
package me.rentador.phoenix;

import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	Logger Log = Logger.getLogger("Minecraft");

	@Override
	public void onEnable() {
		Log.info("Phoenix Enabled");

		PluginManager manager = getServer().getPluginManager();
		manager.registerEvents(new PhoenixListener(), this);
		ItemStack helmet = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
		// The name and lore are written into this stack's metadata. new ItemStack(helmet) at the
		// next line then copies it as the recipe result.
		helmet = Setname(helmet, ChatColor.RED + "The Phoenix", "Hero Universe Plugin-Phoenix");
		ShapedRecipe recipe = new ShapedRecipe(new ItemStack(helmet)).shape("rdr", "ebe", "rdr").setIngredient('r', Material.GLOWSTONE).setIngredient('b', Material.INK_SACK, 15 - DyeColor.RED.getData())
				.setIngredient('e', Material.EMERALD_BLOCK).setIngredient('d', Material.DIAMOND_BLOCK);
		getServer().addRecipe(recipe);

	}

	public void onDisable() {
		Log.info("Phoenix Disabled");
	}

	/**
	 * Edits the stack's metadata and stores it back on the same stack, which is then returned. An
	 * empty description leaves any existing lore untouched instead of setting a blank line.
	 */
	public static ItemStack Setname(ItemStack iss, String Name, String Description) {
		ItemMeta meta = iss.getItemMeta();
		List<String> lore = Arrays.asList(Description);
		if (!Description.equals("")) {
			meta.setLore(lore);
		}
		meta.setDisplayName(Name);
		iss.setItemMeta(meta);
		return iss;
	}
}

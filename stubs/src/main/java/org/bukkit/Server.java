// Stand-in for Bukkit's Server: one world, the recipes added to it and the PluginManager.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.PluginManager;

public class Server {
	private final PluginManager pluginManager = new PluginManager(this);
	private final List<ShapedRecipe> recipes = new ArrayList<ShapedRecipe>();
	private final World world = new World();

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public boolean addRecipe(ShapedRecipe recipe) {
		return recipes.add(recipe);
	}

	public Iterator<ShapedRecipe> recipeIterator() {
		return recipes.iterator();
	}

	/**
	 * Always one world here; Bukkit lists every loaded world.
	 */
	public List<World> getWorlds() {
		return Collections.singletonList(world);
	}
}

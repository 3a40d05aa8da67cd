// Stand-in for Bukkit's World: blocks (air where nothing was set) and the entities in it, all in memory.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.LivingEntity;

public class World {
	private final Map<String, Block> blocks = new HashMap<String, Block>();
	private final List<Entity> entities = new ArrayList<Entity>();

	public Block getBlockAt(int x, int y, int z) {
		String key = x + "," + y + "," + z;
		if (!blocks.containsKey(key)) {
			blocks.put(key, new Block(this, x, y, z));
		}
		return blocks.get(key);
	}

	/** The live list: entities add themselves when made and leave it when removed. */
	public List<Entity> getEntities() {
		return entities;
	}

	public Entity spawnEntity(Location location, EntityType type) {
		return type.isAlive() ? new LivingEntity(location, type) : new Entity(location, type);
	}

	public FallingBlock spawnFallingBlock(Location location, Material material, byte data) {
		return new FallingBlock(location, material, data);
	}

	public FallingBlock spawnFallingBlock(Location location, int blockId, byte data) {
		return spawnFallingBlock(location, Material.getMaterial(blockId), data);
	}
}

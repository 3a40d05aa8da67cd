// Stand-in for Bukkit's LivingEntity: a living entity that can look at blocks.
package org.bukkit.entity;

import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.util.Vector;

public class LivingEntity extends Entity {
	public LivingEntity(Location location, EntityType type) {
		super(location, type);
	}

	/**
	 * Walks from the eyes, 1.62 above the feet, along the look direction: the first non-air block
	 * within maxDistance, else the block maxDistance away. Only air is seen through.
	 */
	public Block getTargetBlock(Set<Material> transparent, int maxDistance) {
		Location eyes = getLocation();
		Vector look = eyes.getDirection();
		Block block = null;
		for (int step = 0; step <= maxDistance * 20; step++) {
			double d = step / 20.0;
			block = getWorld().getBlockAt((int) Math.floor(eyes.getX() + look.getX() * d), (int) Math.floor(eyes.getY() + 1.62 + look.getY() * d),
					(int) Math.floor(eyes.getZ() + look.getZ() * d));
			if (block.getType() != Material.AIR) {
				return block;
			}
		}
		return block;
	}
}

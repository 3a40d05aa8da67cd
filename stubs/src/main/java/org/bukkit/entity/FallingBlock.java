// Stand-in for Bukkit's FallingBlock: an entity that carries a block's material and data.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Material;

public class FallingBlock extends Entity {
	private final Material material;
	private final byte data;

	public FallingBlock(Location location, Material material, byte data) {
		super(location, EntityType.FALLING_BLOCK);
		this.material = material;
		this.data = data;
	}

	public Material getMaterial() {
		return material;
	}

	public byte getBlockData() {
		return data;
	}

	@Override
	public String toString() {
		return material + ":" + data + " " + super.toString();
	}
}

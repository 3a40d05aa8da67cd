// Stand-in for Bukkit's Material: the materials this plug-in and its world use, with the game's numeric ids.
package org.bukkit;

public enum Material {
	AIR(0), STONE(1), FIRE(51), DIAMOND_BLOCK(57), GLOWSTONE(89), EMERALD_BLOCK(133), LEATHER_CHESTPLATE(299), LEATHER_LEGGINGS(300), LEATHER_BOOTS(301), INK_SACK(351), SKULL_ITEM(397);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public static Material getMaterial(int id) {
		for (Material material : values()) {
			if (material.id == id) {
				return material;
			}
		}
		return null;
	}
}

// Stand-in for Bukkit's PlayerInventory: the four armour slots, null when empty.
package org.bukkit.inventory;

public class PlayerInventory {
	private ItemStack helmet, chestplate, leggings, boots;

	public ItemStack getHelmet() {
		return helmet;
	}

	public void setHelmet(ItemStack helmet) {
		this.helmet = helmet;
	}

	public ItemStack getChestplate() {
		return chestplate;
	}

	public void setChestplate(ItemStack chestplate) {
		this.chestplate = chestplate;
	}

	public ItemStack getLeggings() {
		return leggings;
	}

	public void setLeggings(ItemStack leggings) {
		this.leggings = leggings;
	}

	public ItemStack getBoots() {
		return boots;
	}

	/**
	 * Keeps this very stack, where CraftBukkit stores a copy.
	 */
	public void setBoots(ItemStack boots) {
		this.boots = boots;
	}
}

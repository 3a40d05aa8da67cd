// Stand-in for Bukkit's EntityType: the kinds of entity this plug-in meets.
package org.bukkit.entity;

public enum EntityType {
	PLAYER(true), BAT(true), FALLING_BLOCK(false);

	private final boolean living;

	EntityType(boolean living) {
		this.living = living;
	}

	public boolean isAlive() {
		return living;
	}
}

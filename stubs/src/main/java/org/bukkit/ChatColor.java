// Stand-in for Bukkit's ChatColor: the colours this plug-in writes, with the game's colour codes.
package org.bukkit;

public enum ChatColor {
	GRAY('7'), RED('c'), YELLOW('e');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00A7" + code;
	}
}

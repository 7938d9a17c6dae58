package org.bukkit;

public enum ChatColor {
	/**
	 * Only three of Bukkit's colours.
	 */
	BLUE, GREEN, RED;

	public String toString() { return "\u00a7" + "9ac".charAt(ordinal()); }
}

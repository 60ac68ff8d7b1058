// Stand-in for Bukkit's ChatColor: the colours Mobbuy uses, as Minecraft's colour codes.
package org.bukkit;

public enum ChatColor {
	DARK_GREEN('2'), WHITE('f');

	private final char code;

	ChatColor(char code)
	{
		this.code = code;
	}

	public String toString()
	{
		return "\u00A7" + code;
	}
}

// Stand-in for Bukkit's Effect: the effects Mobbuy plays.
package org.bukkit;

public enum Effect {
	MOBSPAWNER_FLAMES, POTION_BREAK
}

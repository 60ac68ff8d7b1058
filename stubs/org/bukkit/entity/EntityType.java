// Stand-in for Bukkit's EntityType: the mobs Mobbuy sells.
package org.bukkit.entity;

public enum EntityType {
	PIG, COW, SHEEP, CHICKEN
}

// Stand-in for a Bukkit World: keeps and prints what was spawned and played in it.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.EntityType;

public class World {

	private final String name;
	public final List<String> events = new ArrayList<String>();

	public World(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}

	/**
	 * Returns no Entity, unlike Bukkit.
	 */
	public void spawnEntity(Location l, EntityType type)
	{
		happen("spawned " + type + " at " + l);
	}

	public void playEffect(Location l, Effect effect, int data)
	{
		happen("effect " + effect + " at " + l);
	}

	private void happen(String event)
	{
		events.add(event);
		System.out.println("[" + name + "] " + event);
	}
}

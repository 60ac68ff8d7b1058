// Stand-in for a Bukkit Player: a name, a location and permissions; keeps and prints its messages.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {

	private final String name;
	private final Location location;
	private final Collection<String> permissions;
	public final List<String> messages = new ArrayList<String>();

	public Player(String name, Location location, Collection<String> permissions)
	{
		this.name = name;
		this.location = location;
		this.permissions = permissions;
	}

	public String getName()
	{
		return name;
	}

	public Location getLocation()
	{
		return location;
	}

	public World getWorld()
	{
		return location.getWorld();
	}

	public boolean hasPermission(String permission)
	{
		// Only the listed names count here, while Bukkit also grants permissions through their
		// defaults and operator status.
		return permissions.contains(permission);
	}

	public void sendMessage(String message)
	{
		messages.add(message);
		System.out.println(message);
	}
}

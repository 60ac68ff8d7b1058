// Stand-in for Bukkit's JavaPlugin: config.yml lies in the data folder that the server hands it.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

public class JavaPlugin {

	private Server server;
	private File configFile;
	private final FileConfiguration config = new FileConfiguration();

	public void init(Server server, File dataFolder)
	{
		this.server = server;
		configFile = new File(dataFolder, "config.yml");
		reloadConfig();
	}

	public Server getServer()
	{
		return server;
	}

	public FileConfiguration getConfig()
	{
		return config;
	}

	public void saveConfig()
	{
		config.save(configFile);
	}

	public void reloadConfig()
	{
		// Unlike Bukkit, this stub loads no config.yml bundled in the plug-in's jar as defaults.
		config.load(configFile);
	}

	public void onEnable()
	{
	}

	public void onDisable()
	{
	}

	public boolean onCommand(CommandSender sender, Command cmd, String cmdLabel, String[] args)
	{
		return false;
	}
}

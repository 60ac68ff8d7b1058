/*
 * Sells farm animals for in-game money. A player runs a command naming Pig, Cow, Sheep or Chicken,
 * and the price is read from the plugin config. If the Vault economy balance covers that price,
 * the amount is withdrawn and the animal spawns at the player's position with two visual effects.
 * A second command only reports the configured price. On enable the economy provider is looked up
 * and the default prices are written to the config, so both command paths rely on the static
 * economy field and on the price keys existing.
 */
package me.Velnetix.Mobbuy;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class Mobbuy extends JavaPlugin{

	
	/**
	 * Set by setupEconomy during onEnable from Bukkit's service registry and stays null when no
	 * provider is registered; static, so every method here shares it.
	 */
	public static Economy economy = null;
	
	
	
	public void onDisable() 
	{
		System.out.println("Plugin deaktiviert");
	}

	
	public void onEnable() 
	{
		// Runs before loadConfig so the economy field is filled before any command can use it.
		setupEconomy();
		registerEvent();
		loadConfig();
		System.out.println("Plugin aktiviert");		
	}
		
	
	/**
	 * Returning true means the command was handled; false makes Bukkit show the command's usage
	 * text. Prices are read from the config on every call, so a reload takes effect on the next
	 * command.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String cmdLabel, String[] args) {
		
		// The sender is treated as a player; every reply and purchase below goes through p.
		Player p = (Player) sender;
		
		// The info branch needs mobbuy.info; without it, control drops past the mobbuy check,
		// which does not match this command name, and ends at the final return false.
		if(cmd.getName().equalsIgnoreCase("mobbuyinfo") && p.hasPermission("mobbuy.info")){
		
		String Schweinp = getConfig().getString("Config.Prices.Pig");
		// Prices are stored as strings, such as "250" from loadConfig, and parsed here to 250.0; a
		// value that is not a number makes parseDouble throw NumberFormatException.
		double Schweinpreis = Double.parseDouble(Schweinp);
		
		String Kuhp = getConfig().getString("Config.Prices.Cow");
		double Kuhpreis = Double.parseDouble(Kuhp);
		
		String Schaafp = getConfig().getString("Config.Prices.Sheep");
		double Schaafpreis = Double.parseDouble(Schaafp);
		
		String Huhnp = getConfig().getString("Config.Prices.Chicken");
		double Huhnpreis = Double.parseDouble(Huhnp);
    
			
			if(args.length == 0)
			{
				p.sendMessage(ChatColor.DARK_GREEN + "[" + ChatColor.WHITE + "Mobbuy" + ChatColor.DARK_GREEN + "] " + ChatColor.WHITE + "/mbinfo <mobname>");
				return true;
			}
			
			// With two or more arguments this block is skipped and control continues to the mobbuy
			// check below.
			if(args.length == 1)
			{	
			
		
				// Names compare without regard to case, so pig and PIG both match, and the name is
				// echoed back exactly as typed.
				if(args[0].equalsIgnoreCase("Pig"))
				{
					p.sendMessage(ChatColor.DARK_GREEN + "[" + ChatColor.WHITE + "Mobbuy" + ChatColor.DARK_GREEN + "] " + ChatColor.WHITE + args[0]);
					p.sendMessage(ChatColor.DARK_GREEN + "[" + ChatColor.WHITE + "Mobbuy" + ChatColor.DARK_GREEN + "] " + ChatColor.WHITE + "Cost: " + Schweinpreis);
					return true;
				}
				
				else if(args[0].equalsIgnoreCase("Cow"))
				{
					p.sendMessage(ChatColor.DARK_GREEN + "[" + ChatColor.WHITE + "Mobbuy" + ChatColor.DARK_GREEN + "] " + ChatColor.WHITE + args[0]);
					p.sendMessage(ChatColor.DARK_GREEN + "[" + ChatColor.WHITE + "Mobbuy" + ChatColor.DARK_GREEN + "] " + ChatColor.WHITE + "Cost: " + Kuhpreis);
					return true;
				}
				
				else if(args[0].equalsIgnoreCase("Sheep"))
				{
					p.sendMessage(ChatColor.DARK_GREEN + "[" + ChatColor.WHITE + "Mobbuy" + ChatColor.DARK_GREEN + "] " + ChatColor.WHITE + args[0]);
					p.sendMessage(ChatColor.DARK_GREEN + "[" + ChatColor.WHITE + "Mobbuy" + ChatColor.DARK_GREEN + "] " + ChatColor.WHITE + "Cost: " + Schaafpreis);
					return true;
				}
				
				else if(args[0].equalsIgnoreCase("Chicken"))
				{
					p.sendMessage(ChatColor.DARK_GREEN + "[" + ChatColor.WHITE + "Mobbuy" + ChatColor.DARK_GREEN + "] " + ChatColor.WHITE + args[0]);
					p.sendMessage(ChatColor.DARK_GREEN + "[" + ChatColor.WHITE + "Mobbuy" + ChatColor.DARK_GREEN + "] " + ChatColor.WHITE + "Cost: " + Huhnpreis);
					return true;
				}
			
				else{
					// An unknown mob name returns false so the server prints the usage text.
					return false;
				}		
			
			}
			
		}
			
		
///////////////// Mobbuy-Command //////////////////////////	
		
		
		
		if(cmd.getName().equalsIgnoreCase("mobbuy")) 
		{
			
			if(args.length == 0)
			{
				p.sendMessage(ChatColor.DARK_GREEN + "[" + ChatColor.WHITE + "Mobbuy" + ChatColor.DARK_GREEN + "] " + ChatColor.WHITE + "/mb <mobname>     Buy a mob!!!");
				p.sendMessage(ChatColor.DARK_GREEN + "[" + ChatColor.WHITE + "Mobbuy" + ChatColor.DARK_GREEN + "] " + ChatColor.WHITE + "/mbinfo <mobname> Shows the price of a mob!!!");
				return true;
			}
			
			if(args.length == 1)
			{	
			
			economy.getBalance(p.getName());
				
			String Schweinp = getConfig().getString("Config.Prices.Pig");
			double Schweinpreis = Double.parseDouble(Schweinp);
			
			String Kuhp = getConfig().getString("Config.Prices.Cow");
			double Kuhpreis = Double.parseDouble(Kuhp);
			
			String Schaafp = getConfig().getString("Config.Prices.Sheep");
			double Schaafpreis = Double.parseDouble(Schaafp);
			
			String Huhnp = getConfig().getString("Config.Prices.Chicken");
			double Huhnpreis = Double.parseDouble(Huhnp);
				
			
			// Each mob branch also needs mobbuy.buy. If the permission is missing, the else-if
			// chain matches nothing and reaches the return true below without sending any message.
			if(args[0].equalsIgnoreCase("Pig") && p.hasPermission("mobbuy.buy"))
				{
				
					// The purchase only goes ahead when the balance covers the price. For example,
					// a balance of 240 against the default pig price of 250 gets the refusal
					// message, and nothing is withdrawn or spawned.
					if(economy.has(p.getName(), Schweinpreis))	
					{
						economy.withdrawPlayer(p.getName(), Schweinpreis);
						
						World welt = p.getWorld();
						Location l = p.getLocation();
					
						// The animal spawns at the player's own location, and both effects play at
						// that same spot.
						welt.spawnEntity(l, EntityType.PIG);	
						welt.playEffect(l, Effect.MOBSPAWNER_FLAMES, 1);
						welt.playEffect(l, Effect.POTION_BREAK, 1);
						
						p.sendMessage(ChatColor.DARK_GREEN + "[" + ChatColor.WHITE + "Mobbuy" + ChatColor.DARK_GREEN + "] " + ChatColor.WHITE + "You have bought a " + args[0]);
					return true;
					
					}
					
					else
					{
						p.sendMessage("Sry " + p.getName()+ " You dont have enough money!!!");
						
					return true;
					}
					
				}
			
			
			else if(args[0].equalsIgnoreCase("Cow") && p.hasPermission("mobbuy.buy"))
				{
				
					if(economy.has(p.getName(), Kuhpreis))	
					{
						
						economy.withdrawPlayer(p.getName(), Kuhpreis);
						
						World welt = p.getWorld();
						Location l = p.getLocation();
						
						welt.spawnEntity(l, EntityType.COW);	
						welt.playEffect(l, Effect.MOBSPAWNER_FLAMES, 1);
						welt.playEffect(l, Effect.POTION_BREAK, 1);
						
						p.sendMessage(ChatColor.DARK_GREEN + "[" + ChatColor.WHITE + "Mobbuy" + ChatColor.DARK_GREEN + "] " + ChatColor.WHITE + "You have bought a " + args[0]);
					return true;
					
					}
					
					else
					{
						p.sendMessage("Sry " + p.getName()+ " You dont have enough money!!!");
						
					return true;
					}
					
				}
			
			
			else if(args[0].equalsIgnoreCase("Sheep") && p.hasPermission("mobbuy.buy"))
				{
				
				if(economy.has(p.getName(), Schaafpreis))	
				{
					
					economy.withdrawPlayer(p.getName(), Schaafpreis);
					
					World welt = p.getWorld();
					Location l = p.getLocation();
					
					welt.spawnEntity(l, EntityType.SHEEP);	
					welt.playEffect(l, Effect.MOBSPAWNER_FLAMES, 1);
					welt.playEffect(l, Effect.POTION_BREAK, 1);
					
					p.sendMessage(ChatColor.DARK_GREEN + "[" + ChatColor.WHITE + "Mobbuy" + ChatColor.DARK_GREEN + "] " + ChatColor.WHITE + "You have bought a " + args[0]);
				return true;
				
				}
				
				else
				{
					p.sendMessage("Sry " + p.getName()+ " You dont have enough money!!!");
					
				return true;
				}
				
			}
			
			else if(args[0].equalsIgnoreCase("Chicken") && p.hasPermission("mobbuy.buy"))
				{
				
				if(economy.has(p.getName(), Huhnpreis))	
				{
					
					economy.withdrawPlayer(p.getName(), Huhnpreis);
					
					World welt = p.getWorld();
					Location l = p.getLocation();
					
					welt.spawnEntity(l, EntityType.CHICKEN);	
					welt.playEffect(l, Effect.MOBSPAWNER_FLAMES, 1);
					welt.playEffect(l, Effect.POTION_BREAK, 1);
					
					p.sendMessage(ChatColor.DARK_GREEN + "[" + ChatColor.WHITE + "Mobbuy" + ChatColor.DARK_GREEN + "] " + ChatColor.WHITE + "You have bought a " + args[0]);
				return true;
				
				}
				
				else
				{
					p.sendMessage("Sry " + p.getName()+ " You dont have enough money!!!");
					
				return true;
				}
				
			}
			
///////////////// reload Config //////////////
			
			else if(args[0].equalsIgnoreCase("reload") && p.hasPermission("mobbuy.reload"))
			{
				reloadConfig();
				p.sendMessage(ChatColor.DARK_GREEN + "[" + ChatColor.WHITE + "Mobbuy" + ChatColor.DARK_GREEN + "] " + ChatColor.WHITE + "Config reloaded!!!");
				
			return true;
			}
		
}
			
			
		// Reached by mobbuy with two or more arguments or with an unmatched name or permission;
		// true suppresses the usage text.
		return true;
		}
		
		 	// Any other command name ends here, as does mobbuyinfo without its permission or with
		 	// extra arguments.
		 	return false;
}	
	
	
//////////////////////Config////////////////////////////////	
	
	
	private void loadConfig() {
		
	
		// addDefault only registers fallbacks. copyDefaults then adds any missing keys to the
		// config, and saveConfig writes them to config.yml while keeping prices the server owner
		// already set.
		getConfig().addDefault("Config.Prices.Pig", "250");
		
		getConfig().addDefault("Config.Prices.Cow", "300");
	
		getConfig().addDefault("Config.Prices.Sheep", "250");

		getConfig().addDefault("Config.Prices.Chicken", "200");
				
		getConfig().options().copyDefaults(true);
		saveConfig();
	
	}
	
	

///////////////////////Events//////////////////////////////		
	
	private void registerEvent()
	{
		
	}
	
/////////////////////////////Economy////////////////////////////
	
	
    
    private boolean setupEconomy() {
        // Looks up whichever plugin registered the Vault Economy interface; a null registration
        // means no provider is installed and the field keeps its current value.
        RegisteredServiceProvider<Economy> economyProvider = getServer().getServicesManager().getRegistration(net.milkbowl.vault.economy.Economy.class);
        if (economyProvider != null) {
            economy = economyProvider.getProvider();
        }
        if (economy != null) {
        	return true;
        }
        else {
        	return false;
        }
    }
	
	
	
}

// Stand-in for the Bukkit server and its services manager: loads the plug-in from plugin.yml and routes typed commands.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	private final Map<Class<?>, Object> services = new HashMap<Class<?>, Object>();
	private Map<String, Map<String, Object>> commands;
	private JavaPlugin plugin;

	@SuppressWarnings("unchecked")
	public void load(File pluginsFolder) throws Exception
	{
		Map<String, Object> description = new Yaml().load(Server.class.getClassLoader().getResourceAsStream("plugin.yml"));
		commands = (Map<String, Map<String, Object>>) description.get("commands");
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, new File(pluginsFolder, (String) description.get("name")));
		// The Economy is registered after init and before onEnable, so the plug-in can find it in
		// onEnable. In Bukkit, the economy plug-in behind Vault registers it instead.
		services.put(Economy.class, new Economy());
		plugin.onEnable();
	}

	/**
	 * Bukkit returns a separate ServicesManager here, while this stub returns the server itself,
	 * which answers getRegistration.
	 */
	public Server getServicesManager()
	{
		return this;
	}

	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service)
	{
		Object provider = services.get(service);
		return provider == null ? null : new RegisteredServiceProvider<T>(service.cast(provider));
	}

	@SuppressWarnings("unchecked")
	public void dispatch(CommandSender sender, String line)
	{
		String[] words = line.split(" +");
		for (Map.Entry<String, Map<String, Object>> command : commands.entrySet()) {
			List<String> names = new ArrayList<String>((List<String>) command.getValue().get("aliases"));
			names.add(command.getKey());
			for (String name : names) {
				if (name.equalsIgnoreCase(words[0])) {
					if (!plugin.onCommand(sender, new Command(command.getKey()), words[0], Arrays.copyOfRange(words, 1, words.length))) {
						sender.sendMessage(((String) command.getValue().get("usage")).replace("<command>", words[0]));
					}
					return;
				}
			}
		}
		sender.sendMessage("Unknown command");
	}

	// PLAYER BALANCE [PERMISSION,...], then typed lines: /mb cow, ... and stop
	public static void main(String[] args) throws Exception
	{
		Server server = new Server();
		server.load(new File("plugins"));
		List<String> permissions = args.length > 2 ? Arrays.asList(args[2].split(",")) : new ArrayList<String>();
		Player player = new Player(args[0], new Location(new World("world"), 0, 64, 0), permissions);
		Economy economy = server.getRegistration(Economy.class).getProvider();
		economy.depositPlayer(player.getName(), Double.parseDouble(args[1]));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null && !line.equals("stop"); line = in.readLine()) {
			if (line.startsWith("/")) {
				server.dispatch(player, line.substring(1));
				System.out.println("Balance of " + player.getName() + ": " + economy.getBalance(player.getName()));
			}
		}
		server.plugin.onDisable();
	}
}

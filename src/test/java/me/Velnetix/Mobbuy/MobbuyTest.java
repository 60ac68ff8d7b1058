/*
 * Runs the plug-in through the stub Server. Before each test it is loaded into a fresh temporary
 * plugins folder, so config.yml does not exist until enable writes it. Each test then types
 * commands as a player and checks the player's last message, the world's event log, the economy
 * balance or the file on disk. JUnit makes a new instance for each test, so the Server and World
 * fields start empty every time.
 */
package me.Velnetix.Mobbuy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MobbuyTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final Server server = new Server();
	private final World world = new World("world");

	@Before
	public void load() throws Exception
	{
		server.load(folder.getRoot());
	}

	/**
	 * Every player is named Steve, so all of them share one account, and the deposit adds to
	 * whatever balance that account already holds.
	 */
	private Player player(double balance, String... permissions)
	{
		Mobbuy.economy.depositPlayer("Steve", balance);
		return new Player("Steve", new Location(world, 0, 64, 0), Arrays.asList(permissions));
	}

	private static String last(Player p)
	{
		return p.messages.get(p.messages.size() - 1);
	}

	@Test
	public void enableWritesDefaultPrices() throws Exception
	{
		String config = new String(Files.readAllBytes(new File(folder.getRoot(), "Mobbuy/config.yml").toPath()), "UTF-8");
		assertEquals("Config:\n  Prices:\n    Pig: '250'\n    Cow: '300'\n    Sheep: '250'\n    Chicken: '200'\n", config);
	}

	@Test
	public void infoShowsPrice()
	{
		Player p = player(0, "mobbuy.info");
		server.dispatch(p, "mbinfo chicken");
		assertTrue(last(p).endsWith("Cost: 200.0"));
		server.dispatch(p, "mbinfo");
		assertTrue(last(p).endsWith("/mbinfo <mobname>"));
		server.dispatch(p, "mobbuyinfo horse");
		// Server.dispatch sends the usage line only when the command handler returns false, here
		// for an unsold mob. It replaces <command> with the alias that was typed.
		assertEquals("/mobbuyinfo <mobname>", last(p));
	}

	@Test
	public void buySpawnsMobAndTakesMoney()
	{
		Player p = player(500, "mobbuy.buy");
		server.dispatch(p, "mb cow");
		// 500 deposited minus the cow's price of 300 leaves 200.
		assertEquals(200, Mobbuy.economy.getBalance("Steve"), 0);
		List<String> bought = Arrays.asList("spawned COW at world 0,64,0", "effect MOBSPAWNER_FLAMES at world 0,64,0", "effect POTION_BREAK at world 0,64,0");
		assertEquals(bought, world.events);
		assertTrue(last(p).endsWith("You have bought a cow"));
		server.dispatch(p, "mb cow");
		// The 200 left is less than the cow's 300, so the second buy is refused.
		assertEquals("Sry Steve You dont have enough money!!!", last(p));
		// Depositing 0 leaves the balance at 200. Without mobbuy.buy, nothing spawns and nothing
		// is charged.
		server.dispatch(player(0, "mobbuy.info"), "mobbuy pig");
		assertEquals(bought, world.events);
		assertEquals(200, Mobbuy.economy.getBalance("Steve"), 0);
		server.dispatch(p, "mb");
		assertTrue(last(p).endsWith("/mbinfo <mobname> Shows the price of a mob!!!"));
	}

	@Test
	public void reloadReadsEditedConfig() throws Exception
	{
		Player p = player(0, "mobbuy.info", "mobbuy.reload");
		String edited = "Config:\n  Prices:\n    Pig: 400\n    Cow: 300\n    Sheep: 250\n    Chicken: 200\n";
		// Overwrites the file written on enable, raising Pig from 250 to 400.
		Files.write(new File(folder.getRoot(), "Mobbuy/config.yml").toPath(), edited.getBytes("UTF-8"));
		server.dispatch(p, "mb reload");
		server.dispatch(p, "mbinfo pig");
		assertTrue(last(p).endsWith("Cost: 400.0"));
	}
}

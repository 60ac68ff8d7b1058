// Stand-in for Vault with an economy plug-in behind it: balances per player name, kept in memory.
package net.milkbowl.vault.economy;

import java.util.HashMap;
import java.util.Map;

public class Economy {

	private final Map<String, Double> balances = new HashMap<String, Double>();

	public double getBalance(String name)
	{
		Double balance = balances.get(name);
		return balance == null ? 0 : balance;
	}

	public boolean has(String name, double amount)
	{
		return getBalance(name) >= amount;
	}

	/**
	 * Returns nothing, unlike Vault's EconomyResponse.
	 */
	public void withdrawPlayer(String name, double amount)
	{
		balances.put(name, getBalance(name) - amount);
	}

	public void depositPlayer(String name, double amount)
	{
		balances.put(name, getBalance(name) + amount);
	}
}

// Vault stand-in.
package net.milkbowl.vault.economy;

import java.util.*;

import org.bukkit.OfflinePlayer;

/**
 * Map-backed class here; Vault's Economy is an interface.
 */
public class Economy {
    private final Map<String, Double> balances = new HashMap<>();

    public double getBalance(OfflinePlayer player) { return balances.getOrDefault(player.getName(), 0.0); }
    public void depositPlayer(OfflinePlayer player, double amount) { balances.merge(player.getName(), amount, Double::sum); }
    public void withdrawPlayer(OfflinePlayer player, double amount) { depositPlayer(player, -amount); }
}

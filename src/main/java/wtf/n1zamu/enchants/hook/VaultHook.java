/*
 * Looks up the Economy service registered with Bukkit and stores it in a static field that
 * getEconomy reads. With no provider, setupEconomy returns false and leaves the field as it was.
 */
package wtf.n1zamu.enchants.hook;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.plugin.RegisteredServiceProvider;

public class VaultHook {
    private static Economy economy;

    public boolean setupEconomy() {
        RegisteredServiceProvider<Economy> provider = Bukkit.getServicesManager().getRegistration(Economy.class);
        if (provider == null) return false;
        economy = provider.getProvider();
        return true;
    }

    public static Economy getEconomy() {
        return economy;
    }
}

/*
 * Finds the WorldGuard plugin through the Bukkit plugin manager.
 */
package wtf.n1zamu.enchants.hook;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public class WGHook {
    public WorldGuardPlugin getWorldGuard() {
        Plugin plugin = Bukkit.getServer().getPluginManager().getPlugin("WorldGuard");
        // A missing plugin, or one of another type, is logged and yields null.
        if (!(plugin instanceof WorldGuardPlugin)) {
            Bukkit.getLogger().info("[NEnchants] WorldGuard не установлен!");
            return null;
        }
        return (WorldGuardPlugin)plugin;
    }
}

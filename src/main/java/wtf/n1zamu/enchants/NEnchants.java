/*
 * Starts the plugin, which needs a Vault economy and an open enchantment registry and disables
 * itself if either is missing. Once both succeed, it writes the default config and publishes the
 * static instance. It then registers four custom enchantments, both as enchantments and as event
 * listeners. Finally it wires the anvil and inventory listeners and the nEnchants command. The
 * static instance is the shared handle through which other classes read the config.
 */
package wtf.n1zamu.enchants;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.NamespacedKey;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

import wtf.n1zamu.enchants.command.NEnchantsCommand;
import wtf.n1zamu.enchants.enchants.impl.DrillEnchant;
import wtf.n1zamu.enchants.enchants.impl.LightnerEnchant;
import wtf.n1zamu.enchants.enchants.impl.StealerEnchant;
import wtf.n1zamu.enchants.enchants.impl.TelepationEnchant;
import wtf.n1zamu.enchants.hook.VaultHook;
import wtf.n1zamu.enchants.hook.WGHook;
import wtf.n1zamu.enchants.listener.AnvilListener;
import wtf.n1zamu.enchants.listener.InventoryListener;

public final class NEnchants extends JavaPlugin {

    private static NEnchants INSTANCE;

    @Override
    public void onEnable() {
        final VaultHook vaultHook = new VaultHook();
        final WGHook wgHook = new WGHook();
        // The || short-circuits, so the registry is only unlocked once the economy hook succeeds;
        // returning early leaves INSTANCE null.
        if (!vaultHook.setupEconomy() || !setupEnchantmentReflectionTrick()) {
            Bukkit.getPluginManager().disablePlugin(this);
            return;
        }

        wgHook.getWorldGuard();
        saveDefaultConfig();
        // Set before the enchantments and the command are registered, since their handlers read
        // config through getInstance().
        INSTANCE = this;

        getLogger().info("======NEnchantments loaded successfully=====");
        registerEnchantments();

        Bukkit.getPluginManager().registerEvents(new InventoryListener(), this);
        Bukkit.getPluginManager().registerEvents(new AnvilListener(), this);

        // getCommand returns null unless nEnchants is declared in plugin.yml; the executor and the
        // tab completer get separate instances.
        getCommand("nEnchants").setExecutor(new NEnchantsCommand());
        getCommand("nEnchants").setTabCompleter(new NEnchantsCommand());

    }

    // Unlocks Bukkit's enchantment registry so custom enchantments can be registered
    private boolean setupEnchantmentReflectionTrick() {
        try {
            Field f = Enchantment.class.getDeclaredField("acceptingNew");
            f.setAccessible(true);
            // acceptingNew is a static field, hence the null target; a missing field or denied
            // access lands in the catch and disables the plugin.
            f.set(null, true);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private void registerEnchantments() {
        Enchantment[] enchantments = {
                new DrillEnchant(NamespacedKey.minecraft("drill")),
                new LightnerEnchant(NamespacedKey.minecraft("lightner")),
                new TelepationEnchant(NamespacedKey.minecraft("telepation")),
                new StealerEnchant(NamespacedKey.minecraft("stealer"))
        };
        Arrays.stream(enchantments).forEach(Enchantment::registerEnchantment);

        // Each enchantment is registered with the registry before its listener is; the cast throws
        // ClassCastException for any entry that does not implement Listener.
        Arrays.stream(enchantments).forEach(enchantment ->
                Bukkit.getPluginManager().registerEvents((Listener) enchantment, this));

    }

    @Override
    public void onDisable() {
        getLogger().info("======NEnchantments unloaded successfully=====");
    }

    public static NEnchants getInstance() {
        return INSTANCE;
    }
}

// Bukkit API stand-in.
package org.bukkit.enchantments;

import java.util.*;

import org.bukkit.NamespacedKey;
import org.bukkit.inventory.ItemStack;

public abstract class Enchantment {
    private static final Set<NamespacedKey> REGISTERED = new HashSet<>();
    private static boolean acceptingNew;
    private final NamespacedKey key;

    public Enchantment(NamespacedKey key) { this.key = key; }

    public static void registerEnchantment(Enchantment enchantment) {
        // Checks only the key; Bukkit also refuses an already used name.
        if (REGISTERED.contains(enchantment.key)) throw new IllegalArgumentException();
        if (!acceptingNew) throw new IllegalStateException();
        REGISTERED.add(enchantment.key);
    }

    @Override
    public boolean equals(Object other) { return other instanceof Enchantment enchantment && key.equals(enchantment.key); }

    @Override
    public int hashCode() { return key.hashCode(); }

    public abstract boolean canEnchantItem(ItemStack item);
    public abstract boolean conflictsWith(Enchantment other);
    public abstract EnchantmentTarget getItemTarget();
    public abstract boolean isTreasure();
    public abstract boolean isCursed();
    public abstract int getMaxLevel();
    public abstract String getName();
    public abstract int getStartLevel();
}

// Bukkit API stand-in.
package org.bukkit.inventory.meta;

import java.util.*;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.persistence.PersistentDataContainer;

public class ItemMeta {
    private final Map<Enchantment, Integer> enchants = new HashMap<>();
    private final PersistentDataContainer container = new PersistentDataContainer();
    private String displayName;
    private List<String> lore;

    public String getDisplayName() { return displayName; }
    public void setDisplayName(String displayName) { this.displayName = displayName; }
    public List<String> getLore() { return lore; }
    public void setLore(List<String> lore) { this.lore = lore; }
    /**
     * Ignores ignoreLevelRestriction; Bukkit refuses a level above the maximum when it is false.
     */
    public void addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) { enchants.put(enchantment, level); }
    public boolean hasEnchant(Enchantment enchantment) { return enchants.containsKey(enchantment); }
    public PersistentDataContainer getPersistentDataContainer() { return container; }

    @Override
    public ItemMeta clone() {
        ItemMeta copy = new ItemMeta();
        copy.enchants.putAll(enchants);
        copy.container.putAll(container);
        copy.displayName = displayName;
        copy.lore = lore;
        return copy;
    }
}

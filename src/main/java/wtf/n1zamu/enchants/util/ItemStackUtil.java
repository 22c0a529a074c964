/*
 * Creates enchanted copies of items and decides whether a custom enchantment may go onto an item.
 * Both anvil listeners call isItemEligibleToEnchant first and enchantItem only when it returns
 * true.
 */
package wtf.n1zamu.enchants.util;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import wtf.n1zamu.enchants.enchants.CustomEnchantment;

public class ItemStackUtil {
    /**
     * Each entry is a pair that may not share an item; the check tests both directions, so the
     * order within a pair does not matter.
     */
    private static final HashMap<Enchantment, Enchantment> INCOMPATIBLE_ENCHANTS = new HashMap<>();

    static {
        INCOMPATIBLE_ENCHANTS.put(CustomEnchantment.DRILL_BOOK.getEnchantment(),
                CustomEnchantment.TELEPATION_BOOK.getEnchantment());
        INCOMPATIBLE_ENCHANTS.put(CustomEnchantment.LIGHTNER_BOOK.getEnchantment(),
                CustomEnchantment.STEALER_BOOK.getEnchantment());
    }

    public static ItemStack enchantItem(ItemStack itemStack, CustomEnchantment enchant) {
        // Only type and amount come from the source stack; its meta is attached afterwards with
        // the new enchantment added.
        ItemStack newItemStack = new ItemStack(itemStack.getType(), itemStack.getAmount());

        ItemMeta meta = itemStack.getItemMeta();
        Enchantment enchantment = enchant.getEnchantment();

        // Level 1, with level restrictions ignored.
        meta.addEnchant(enchantment, 1, true);
        // Existing lore is replaced, not extended: brackets are stripped from the description's
        // toString, so "[&aLine]" ends as "&aLine" before & colour codes are translated.
        meta.setLore(Collections.singletonList(ChatColor.translateAlternateColorCodes('&',
                enchant.getDesc().toString().replace("[", "")).replace("]","")));

        newItemStack.setItemMeta(meta);
        return newItemStack;
    }

    public static boolean isItemEligibleToEnchant(ItemStack itemStack, CustomEnchantment enchant) {
        Enchantment enchantment = enchant.getEnchantment();
        List<String> materials = enchant.getItems();

        for (Map.Entry<Enchantment, Enchantment> incompatibleEnchant : INCOMPATIBLE_ENCHANTS.entrySet()) {
            if (enchantment.equals(incompatibleEnchant.getKey()) && itemStack.containsEnchantment(incompatibleEnchant.getValue())) {
                return false;
            } else if (enchantment.equals(incompatibleEnchant.getValue()) && itemStack.containsEnchantment(incompatibleEnchant.getKey())) {
                return false;
            }
        }

        // Names match case-insensitively, so "diamond_sword" accepts DIAMOND_SWORD; an empty list
        // rejects every item.
        for (String material : materials) {
            if (itemStack.getType().name().equalsIgnoreCase(material)) {
                return true;
            }
        }

        return false;
    }
}

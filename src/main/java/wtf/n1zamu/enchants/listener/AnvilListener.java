/*
 * Fills the anvil preview slot when the second slot holds a custom enchantment book and the first
 * slot holds an item that enchantment may go on.
 */
package wtf.n1zamu.enchants.listener;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.inventory.PrepareAnvilEvent;
import org.bukkit.inventory.AnvilInventory;
import org.bukkit.inventory.ItemStack;

import wtf.n1zamu.enchants.enchants.CustomEnchantment;
import wtf.n1zamu.enchants.util.ItemStackUtil;

public class AnvilListener implements Listener {
    @EventHandler
    public void onAnvil(PrepareAnvilEvent e) {
        if (e.getView().getType() != InventoryType.ANVIL) return;

        AnvilInventory inventory = e.getInventory();
        ItemStack book = inventory.getItem(1), item = inventory.getItem(0);

        // With either input slot empty, the normal anvil result is left as it is.
        if (item == null || book == null) return;

        // Each match overwrites the result, so a book with several matching enchantments shows the
        // last one in values() order.
        for (CustomEnchantment customEnchant : CustomEnchantment.values()) {
            if (CustomEnchantment.getEnchant(book, customEnchant) != null &&
                    ItemStackUtil.isItemEligibleToEnchant(item, customEnchant)) {
                e.setResult(ItemStackUtil.enchantItem(item, customEnchant));
            }
        }
    }
}

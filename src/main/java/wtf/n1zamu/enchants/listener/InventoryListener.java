/*
 * Finishes the custom anvil combine when a player clicks the result slot. It repeats the preview's
 * book-and-eligibility check, clears both inputs from the anvil, then gives the player the
 * enchanted copy and plays the anvil sound.
 */
package wtf.n1zamu.enchants.listener;

import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.AnvilInventory;
import org.bukkit.inventory.ItemStack;

import wtf.n1zamu.enchants.enchants.CustomEnchantment;
import wtf.n1zamu.enchants.util.ItemStackUtil;

public class InventoryListener implements Listener {
    @EventHandler
    public void onInventoryClick(InventoryClickEvent e) {
        if (e.getView().getType() != InventoryType.ANVIL) return;

        AnvilInventory inventory = (AnvilInventory) e.getInventory();
        ItemStack book = inventory.getItem(1), item = inventory.getItem(0);

        if (!(e.getWhoClicked() instanceof Player)) return;
        if (item == null || book == null) return;

        Player p = (Player) e.getWhoClicked();

        // Raw slot 2 is the anvil's result slot; clicks on the inputs or the player's own
        // inventory fall through here.
        if (e.getRawSlot() != 2) return;

        for (CustomEnchantment customEnchant : CustomEnchantment.values()) {
            if (CustomEnchantment.getEnchant(book, customEnchant) != null &&
                    ItemStackUtil.isItemEligibleToEnchant(item, customEnchant)) {
                // The local item variable keeps its stack after removal, so enchantItem below can
                // still copy its type, amount and meta.
                inventory.remove(book); // book -> null
                inventory.remove(item); // item -> null
                p.getInventory().addItem(ItemStackUtil.enchantItem(item, customEnchant));
                p.playSound(p.getLocation(), Sound.BLOCK_ANVIL_USE, 1, 1);
                // Stopping at the first match hands out at most one item per click.
                break;
            }
        }
    }
}

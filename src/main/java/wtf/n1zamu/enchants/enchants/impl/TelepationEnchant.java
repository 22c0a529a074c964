/*
 * Sends the drops of a block mined with this enchantment on the main-hand item into the miner's
 * inventory instead of onto the ground. The event's own drops are switched off and the block's
 * drops for that tool are offered to the inventory. Whatever addItem gives back as not fitting is
 * dropped at the player's location. Cancelled breaks are skipped, and only diamond pickaxes accept
 * it, at a single level.
 */
package wtf.n1zamu.enchants.enchants.impl;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.enchantments.EnchantmentTarget;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;

public class TelepationEnchant extends Enchantment implements Listener {

    public TelepationEnchant(NamespacedKey namespacedKey) {
        super(NamespacedKey.minecraft("telepation"));
    }

    @EventHandler(ignoreCancelled = true)
    public void onBreak(BlockBreakEvent event) {
        Player player = event.getPlayer();
        ItemStack tool = player.getInventory().getItemInMainHand();
        if (!tool.containsEnchantment(this)) return;

        event.setDropItems(false);
        // addItem maps each item that found no room to its argument index, so an empty map means
        // nothing is dropped.
        player.getInventory().addItem(event.getBlock().getDrops(tool).toArray(new ItemStack[0])).values()
                .forEach(item -> player.getWorld().dropItemNaturally(player.getLocation(), item));
    }

    @Override
    public boolean canEnchantItem(ItemStack item) {
        return item.getType() == Material.DIAMOND_PICKAXE;
    }

    @Override
    public boolean conflictsWith(Enchantment other) {
        return false;
    }

    @Override
    public EnchantmentTarget getItemTarget() {
        return EnchantmentTarget.TOOL;
    }

    @Override
    public boolean isTreasure() {
        return false;
    }

    @Override
    public boolean isCursed() {
        return false;
    }

    @Override
    public int getMaxLevel() {
        return 1;
    }

    @Override
    public String getName() {
        return "Телепатия";
    }

    @Override
    public int getStartLevel() {
        return 1;
    }
}

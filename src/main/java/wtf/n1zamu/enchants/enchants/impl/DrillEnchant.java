/*
 * Breaks the 3x3x3 cube around a block that a player mines while the main-hand item carries this
 * enchantment. Each of the 26 neighbours gets its own BlockBreakEvent through the plugin manager,
 * so other listeners can cancel it, and only the uncancelled ones are broken with the same tool.
 * The remaining overrides allow only diamond pickaxes, at a single level.
 */
package wtf.n1zamu.enchants.enchants.impl;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.block.Block;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.enchantments.EnchantmentTarget;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;

public class DrillEnchant extends Enchantment implements Listener {

    /**
     * True only while onBreak fires the neighbour events. Those events reach this same listener,
     * and the flag keeps each of them from drilling a cube of its own.
     */
    private boolean drilling;

    public DrillEnchant(NamespacedKey namespacedKey) {
        super(NamespacedKey.minecraft("drill"));
    }

    @EventHandler(ignoreCancelled = true)
    public void onBreak(BlockBreakEvent event) {
        ItemStack tool = event.getPlayer().getInventory().getItemInMainHand();
        if (drilling || !tool.containsEnchantment(this)) return;

        drilling = true;
        Block block = event.getBlock();
        for (int x = -1; x <= 1; x++) {
            for (int y = -1; y <= 1; y++) {
                for (int z = -1; z <= 1; z++) {
                    Block relative = block.getRelative(x, y, z);
                    // The centre is left to the original event. Negative hardness, which bedrock
                    // has, marks blocks that cannot be broken.
                    if ((x == 0 && y == 0 && z == 0) || relative.getType().getHardness() < 0) continue;
                    BlockBreakEvent breakEvent = new BlockBreakEvent(relative, event.getPlayer());
                    Bukkit.getPluginManager().callEvent(breakEvent);
                    if (!breakEvent.isCancelled()) relative.breakNaturally(tool);
                }
            }
        }
        drilling = false;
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
        return "Бур";
    }

    @Override
    public int getStartLevel() {
        return 1;
    }
}

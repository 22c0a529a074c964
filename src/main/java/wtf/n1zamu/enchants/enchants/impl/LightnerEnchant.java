/*
 * Defines a one-level weapon enchantment that makes the victim glow. It fires when a player
 * holding it in the main hand hits another player outside any world whose name contains "spawn".
 * The enchantment object is also the event listener, so the main-hand check asks whether the item
 * carries this same enchantment.
 */
package wtf.n1zamu.enchants.enchants.impl;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.enchantments.EnchantmentTarget;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.jetbrains.annotations.NotNull;

public class LightnerEnchant extends Enchantment implements Listener {

    public LightnerEnchant(NamespacedKey namespacedKey) {
        super(NamespacedKey.minecraft("lightner"));
    }

    @EventHandler
    public void onHit(EntityDamageByEntityEvent event) {
        Entity damager = event.getDamager();

        if (damager.getType() != EntityType.PLAYER) return;
        // Substring match: worlds named e.g. "spawn" or "spawn_nether" both skip the effect.
        if (damager.getWorld().getName().contains("spawn")) return;

        Player player = (Player) damager;
        ItemStack mainhand = player.getInventory().getItemInMainHand();
        if (!mainhand.containsEnchantment(this)) return;
        // Only player victims are affected; hits on mobs return here.
        if (event.getEntity().getType() != EntityType.PLAYER) return;

        Player damagedPlayer = (Player) event.getEntity();
        // 200 ticks is 10 seconds at the standard 20 ticks per second; amplifier 1 means level II.
        damagedPlayer.addPotionEffect(
                new PotionEffect(PotionEffectType.GLOWING, 200, 1)
        );

    }

    @Override
    public boolean canEnchantItem(ItemStack item) {
        // Only diamond swords pass this check, regardless of what getItemTarget reports.
        return item.getType() == Material.DIAMOND_SWORD;
    }

    @Override
    public boolean conflictsWith(Enchantment other) {
        return false;
    }

    @Override
    public @NotNull EnchantmentTarget getItemTarget() {
        return EnchantmentTarget.WEAPON;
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
        return "Светлячок";
    }

    @Override
    public int getStartLevel() {
        return 1;
    }
}

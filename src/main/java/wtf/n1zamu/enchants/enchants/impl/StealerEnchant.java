/*
 * Defines a one-level weapon enchantment that moves part of a slain player's balance to the
 * killer. A hit with an enchanted main-hand item marks the victim in damagedPlayers, and that
 * player's death consumes the mark. If the killer then holds an enchanted item, a configured
 * percentage of the victim's Vault balance is deposited to the killer and withdrawn from the
 * victim. Each of them gets a message.
 */
package wtf.n1zamu.enchants.enchants.impl;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.enchantments.EnchantmentTarget;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;

import wtf.n1zamu.enchants.NEnchants;
import wtf.n1zamu.enchants.hook.VaultHook;

public class StealerEnchant extends Enchantment implements Listener {

    /**
     * Players hit by an enchanted weapon who have not died since; an entry is removed only on that
     * player's death, whoever the killer is.
     */
    private Set<Player> damagedPlayers = new HashSet<>();

    public StealerEnchant(NamespacedKey namespacedKey) {
        super(NamespacedKey.minecraft("stealer"));
    }

    @EventHandler
    public void onHit(EntityDamageByEntityEvent event) {
        if (event.getDamager().getType() != EntityType.PLAYER) return;
        Player damager = (Player) event.getDamager();
        if (!damager.getInventory().getItemInMainHand().containsEnchantment(this)) return;
        if (event.getEntity().getType() == EntityType.PLAYER) {
            damagedPlayers.add((Player) event.getEntity());
        }
    }

    @EventHandler
    public void onDeath(EntityDeathEvent event) {
        if (event.getEntity().getType() != EntityType.PLAYER) return;

        Player player = (Player) event.getEntity();
        // Removing before the killer checks clears the mark even when the death yields no payout,
        // so an earlier hit cannot pay out on a later death.
        if (!damagedPlayers.remove(player)) return;

        if (event.getEntity().getKiller() == null) return;
        // Checked at death time, so whoever lands the killing blow must hold the enchantment now,
        // not necessarily the player who marked the victim.
        if (!event.getEntity().getKiller().getInventory().getItemInMainHand().containsEnchantment(this)) return;

        // stealerPercent is an integer percent: 10 gives 0.1, so a balance of 557.5 yields 55.75.
        double percentage = NEnchants.getInstance().getConfig().getInt("stealerPercent") / 100.0;
        double earnedMoney = VaultHook.getEconomy().getBalance(player) * percentage;

        // The message shows the amount truncated to an int (55.75 shows as 55), while the full
        // double is transferred.
        event.getEntity().getKiller().sendMessage(
                ChatColor.translateAlternateColorCodes('&', NEnchants.getInstance().getConfig().getString("stealerKillMessage")).replace("%money%", Integer.toString((int) earnedMoney)));
        VaultHook.getEconomy().depositPlayer(event.getEntity().getKiller(), earnedMoney);

        //message for victim
        event.getEntity().sendMessage(
                ChatColor.translateAlternateColorCodes('&', NEnchants.getInstance().getConfig().getString("stealerVictimMessage")).replace("%money%", Integer.toString((int) earnedMoney)));
        // The deposit happens before the withdrawal, and both use the same computed amount.
        VaultHook.getEconomy().withdrawPlayer(player, earnedMoney);
    }


    @Override
    public boolean canEnchantItem(ItemStack item) {
        return item.getType() == Material.DIAMOND_SWORD;
    }

    @Override
    public boolean conflictsWith(Enchantment other) {
        return false;
    }




    @Override
    public EnchantmentTarget getItemTarget() {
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
        return "Грабитель";
    }

    @Override
    public int getStartLevel() {
        return 1;
    }
}

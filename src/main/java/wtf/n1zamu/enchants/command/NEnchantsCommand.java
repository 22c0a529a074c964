/*
 * Handles the admin command that gives a player a custom enchanted book. The first argument is
 * matched case-insensitively to a CustomEnchantment constant, and the second names an online
 * player exactly. The book carries a persistent-data tag that CustomEnchantment.getEnchant later
 * reads back, plus a display name and lore taken from config. Tab completion offers the same
 * constant names.
 */
package wtf.n1zamu.enchants.command;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;
import org.checkerframework.checker.nullness.qual.NonNull;

import wtf.n1zamu.enchants.NEnchants;
import wtf.n1zamu.enchants.enchants.CustomEnchantment;

public class NEnchantsCommand implements CommandExecutor, TabCompleter {

    /**
     * Accepted first arguments, identical to the CustomEnchantment constant names; this list is
     * also returned unchanged for every tab completion.
     */
    List<String> ALLOWED_ITEMS = Arrays.asList("DRILL_BOOK",
            "LIGHTNER_BOOK",
            "TELEPATION_BOOK",
            "STEALER_BOOK");

    @Override
    public boolean onCommand(@NonNull CommandSender commandSender,
                             @NonNull Command command,
                             @NonNull String label,
                             @NonNull String[] args) {
        // Senders without nEnchants.admin get the usage message rather than a separate denial
        // message; returning false also makes Bukkit print the command's usage from plugin.yml.
        if (!commandSender.hasPermission("nEnchants.admin")) {
            commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&', NEnchants.getInstance().getConfig().getString("usage")));
            return false;
        }
        if (args.length < 2) {
            commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&', NEnchants.getInstance().getConfig().getString("usage")));
            return false;
        }

        // getPlayerExact matches online players by their full name only, so a partial name finds
        // no one and the command returns false further down.
        Player player = Bukkit.getPlayerExact(args[1]);
        CustomEnchantment customEnchantment;

        try {
            // Example: "drill_book" upper-cases to DRILL_BOOK and resolves, while "drill" throws
            // and triggers the notFoundItem message.
            customEnchantment = CustomEnchantment.valueOf(args[0].toUpperCase());
        } catch (IllegalArgumentException e) {
            commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&', NEnchants.getInstance().getConfig().getString("notFoundItem")));
            return false;
        }

        if (!ALLOWED_ITEMS.contains(args[0].toUpperCase())) return false;

        if (player == null) return false;

        ItemStack item = new ItemStack(Material.ENCHANTED_BOOK);
        ItemMeta meta = item.getItemMeta();
        // The tag key is minecraft:<metaId> and the value is the constant name, e.g.
        // minecraft:drill holding "DRILL_BOOK"; getEnchant reads exactly this pair.
        meta.getPersistentDataContainer().set(
                NamespacedKey.minecraft(customEnchantment.getMetaId()), PersistentDataType.STRING, customEnchantment.name());

        meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', customEnchantment.getName()));
        meta.setLore(customEnchantment.getDesc().stream()
                .map(line -> ChatColor.translateAlternateColorCodes('&', line))
                .collect(Collectors.toList()));

        // getItemMeta returns a copy, so the tag, name and lore only reach the item through
        // setItemMeta.
        item.setItemMeta(meta);

        player.getInventory().addItem(item);

        return true;
    }

    @Override
    public List<String> onTabComplete(@NonNull CommandSender commandSender,
                                      @NonNull Command command,
                                      @NonNull String label,
                                      @NonNull String[] args) {
        return ALLOWED_ITEMS;
    }
}

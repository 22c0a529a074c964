// Bukkit API stand-in.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;

public class PlayerInventory extends Inventory {
    private final Player holder;

    public PlayerInventory(Player holder) {
        super(InventoryType.PLAYER, 36);
        this.holder = holder;
    }

    public ItemStack getItemInMainHand() { return getItem(0) == null ? new ItemStack(Material.AIR) : getItem(0); }
    public void setItemInMainHand(ItemStack item) { setItem(0, item); }

    @Override
    public void addItem(ItemStack... added) {
        super.addItem(added);
        for (ItemStack item : added) {
            String name = item.getItemMeta().getDisplayName();
            holder.sendMessage("получен предмет: " + (name == null ? item.getType() : name));
        }
    }
}

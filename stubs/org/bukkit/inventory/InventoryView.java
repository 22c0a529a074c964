// Bukkit API stand-in.
package org.bukkit.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;

public record InventoryView(Inventory getTopInventory, Player getPlayer) {
    public InventoryType getType() { return getTopInventory.getType(); }
}

// Bukkit API stand-in.
package org.bukkit.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;

public class InventoryView {
    private final Inventory topInventory;
    private final Player player;

    public InventoryView(Inventory topInventory, Player player) { this.topInventory = topInventory; this.player = player; }

    public Inventory getTopInventory() { return topInventory; }
    public Player getPlayer() { return player; }
    public InventoryType getType() { return topInventory.getType(); }
}

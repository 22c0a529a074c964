// Bukkit API stand-in.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.*;

/**
 * Not cancellable here, unlike Bukkit's.
 */
public record InventoryClickEvent(InventoryView getView, int getRawSlot) implements Event {
    public Inventory getInventory() { return getView.getTopInventory(); }
    public Player getWhoClicked() { return getView.getPlayer(); }
}

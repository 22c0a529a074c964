// Bukkit API stand-in.
package org.bukkit.event.inventory;

import org.bukkit.event.Event;
import org.bukkit.inventory.*;

public record PrepareAnvilEvent(InventoryView getView) implements Event {
    public AnvilInventory getInventory() { return (AnvilInventory) getView.getTopInventory(); }
    public void setResult(ItemStack result) { getInventory().setItem(2, result); }
}

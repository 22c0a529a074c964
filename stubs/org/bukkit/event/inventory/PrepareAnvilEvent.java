// Bukkit API stand-in.
package org.bukkit.event.inventory;

import org.bukkit.event.Event;
import org.bukkit.inventory.*;

public class PrepareAnvilEvent extends Event {
    private final InventoryView view;

    public PrepareAnvilEvent(InventoryView view) { this.view = view; }

    public InventoryView getView() { return view; }
    public AnvilInventory getInventory() { return (AnvilInventory) view.getTopInventory(); }
    public void setResult(ItemStack result) { getInventory().setItem(2, result); }
}

// Bukkit API stand-in.
package org.bukkit.inventory;

import java.util.*;

import org.bukkit.event.inventory.InventoryType;

public class Inventory {
    private final InventoryType type;
    private final ItemStack[] items;

    public Inventory(InventoryType type, int size) {
        this.type = type;
        this.items = new ItemStack[size];
    }

    public InventoryType getType() { return type; }
    public ItemStack getItem(int index) { return items[index]; }
    public void setItem(int index, ItemStack item) { items[index] = item; }

    public void addItem(ItemStack... added) {
        for (ItemStack item : added) {
            items[Arrays.asList(items).indexOf(null)] = item;
        }
    }

    public void remove(ItemStack item) { Collections.replaceAll(Arrays.asList(items), item, null); }
}

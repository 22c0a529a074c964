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

    public HashMap<Integer, ItemStack> addItem(ItemStack... added) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        for (int i = 0; i < added.length; i++) {
            // Uses only empty slots; Bukkit's addItem first tops up matching stacks.
            int free = Arrays.asList(items).indexOf(null);
            if (free < 0) {
                left.put(i, added[i]);
                continue;
            }
            items[free] = added[i];
            // Prints each item added; Bukkit prints nothing.
            System.out.println("получен предмет: " + Objects.requireNonNullElse(added[i].getItemMeta().getDisplayName(), added[i].getType()));
        }
        return left;
    }

    public void remove(ItemStack item) { Collections.replaceAll(Arrays.asList(items), item, null); }
}

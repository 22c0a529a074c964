// Bukkit API stand-in.
package org.bukkit.block;

import java.util.*;

import org.bukkit.*;
import org.bukkit.inventory.ItemStack;

public class Block {
    private final World world;
    private final int x, y, z;
    private Material type = Material.AIR;

    public Block(World world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Material getType() { return type; }
    public void setType(Material type) { this.type = type; }
    public Block getRelative(int modX, int modY, int modZ) { return world.getBlockAt(x + modX, y + modY, z + modZ); }

    public Collection<ItemStack> getDrops(ItemStack tool) {
        // Ignores the tool; real STONE drops cobblestone.
        return type == Material.AIR ? List.of() : List.of(new ItemStack(type));
    }

    /**
     * Drops nothing here, unlike Bukkit.
     */
    public void breakNaturally(ItemStack tool) { type = Material.AIR; }
}

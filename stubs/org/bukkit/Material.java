// Bukkit API stand-in.
package org.bukkit;

public enum Material {
    AIR, STONE, BEDROCK, CHEST, ENCHANTED_BOOK, DIAMOND_SWORD, DIAMOND_PICKAXE;

    /**
     * All but BEDROCK give 0 here; in Bukkit, STONE gives 1.5.
     */
    public float getHardness() { return this == BEDROCK ? -1 : 0; }
}

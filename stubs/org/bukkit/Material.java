// Bukkit API stand-in.
package org.bukkit;

public enum Material {
    AIR, STONE, ENCHANTED_BOOK, DIAMOND_SWORD, DIAMOND_PICKAXE
}

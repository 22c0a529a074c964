// Bukkit API stand-in.
package org.bukkit;

public final class ChatColor {
    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        // Replaces every occurrence; Bukkit replaces it only before valid colour codes.
        return textToTranslate.replace(altColorChar, '\u00a7');
    }
}

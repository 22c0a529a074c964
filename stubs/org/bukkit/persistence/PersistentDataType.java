// Bukkit API stand-in.
package org.bukkit.persistence;

/**
 * Declares none of Bukkit's conversion methods, such as toPrimitive.
 */
public interface PersistentDataType<T, Z> {
    PersistentDataType<String, String> STRING = new PersistentDataType<>() {
    };
}

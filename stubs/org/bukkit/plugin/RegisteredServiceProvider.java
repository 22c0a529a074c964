// Bukkit API stand-in.
package org.bukkit.plugin;

/**
 * Holds only the provider, unlike Bukkit, which also keeps the plugin and priority.
 */
public record RegisteredServiceProvider<T>(T getProvider) {
}

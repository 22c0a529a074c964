// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin {
    public static final Map<String, Object> DESCRIPTION = new Yaml().load(JavaPlugin.class.getResourceAsStream("/plugin.yml"));
    private final Path configFile = Path.of("plugins", getName(), "config.yml");
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private FileConfiguration config;
    private boolean enabled;

    /**
     * Finds the plugin by its plugin.yml name, not by the class's loader as Bukkit does.
     */
    public static <T extends JavaPlugin> T getPlugin(Class<T> clazz) {
        return clazz.cast(Bukkit.getPluginManager().getPlugin((String) DESCRIPTION.get("name")));
    }

    public String getName() { return (String) DESCRIPTION.get("name"); }
    public Logger getLogger() { return Logger.getLogger(getName()); }

    public PluginCommand getCommand(String name) {
        if (!((Map<?, ?>) DESCRIPTION.get("commands")).containsKey(name)) return null;
        return commands.computeIfAbsent(name, key -> new PluginCommand());
    }

    public void saveDefaultConfig() {
        try {
            if (Files.notExists(configFile)) {
                Files.createDirectories(configFile.getParent());
                Files.copy(JavaPlugin.class.getResourceAsStream("/config.yml"), configFile);
            }
            config = new FileConfiguration(new Yaml().load(Files.readString(configFile)));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Stays null until saveDefaultConfig runs; Bukkit's getConfig loads the file itself on first
     * call.
     */
    public FileConfiguration getConfig() { return config; }

    public boolean isEnabled() { return enabled; }

    public void setEnabled(boolean enabled) {
        if (this.enabled == enabled) return;
        this.enabled = enabled;
        if (enabled) onEnable();
        else onDisable();
    }

    public abstract void onEnable();

    public abstract void onDisable();
}

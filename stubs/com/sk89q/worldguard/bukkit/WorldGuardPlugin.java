// WorldGuard stand-in.
package com.sk89q.worldguard.bukkit;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class WorldGuardPlugin extends JavaPlugin {
}

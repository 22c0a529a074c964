// Bukkit API stand-in.
package org.bukkit;

import java.util.logging.Logger;

import org.bukkit.entity.Player;
import org.bukkit.plugin.*;

public final class Bukkit {
    private static Server server;

    public static Server getServer() { return server; }
    /**
     * Reassignable here; Bukkit's setServer throws once a server is set.
     */
    public static void setServer(Server server) { Bukkit.server = server; }
    public static PluginManager getPluginManager() { return server.getPluginManager(); }
    public static ServicesManager getServicesManager() { return server.getServicesManager(); }
    public static Player getPlayerExact(String name) { return server.getPlayerExact(name); }
    public static Logger getLogger() { return Logger.getLogger("Minecraft"); }
}

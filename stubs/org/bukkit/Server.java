// Minecraft server stand-in: loads the plugin, then runs console commands from standard input.
package org.bukkit;

import java.util.*;

import net.milkbowl.vault.economy.Economy;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * A class holding one plugin here; Bukkit's Server is an interface.
 */
public class Server {
    private final PluginManager pluginManager = new PluginManager();
    private final ServicesManager servicesManager = new ServicesManager();
    private final Map<String, Player> players = new HashMap<>();
    private final Player console = new Player("CONSOLE", null);
    private JavaPlugin plugin;

    public static void main(String[] args) throws Exception {
        Server server = start(args);
        new Scanner(System.in).useDelimiter("\\R").forEachRemaining(line -> server.dispatchCommand(server.console, line));
        server.getPluginManager().disablePlugin(server.plugin);
    }

    public static Server start(String... playerNames) throws Exception {
        Server server = new Server();
        server.console.setOp(true);
        server.getServicesManager().register(Economy.class, new Economy());
        for (String name : playerNames) server.join(name).setOp(true);
        server.load();
        return server;
    }

    public JavaPlugin load() throws Exception {
        Bukkit.setServer(this);
        plugin = (JavaPlugin) Class.forName((String) JavaPlugin.DESCRIPTION.get("main")).getConstructor().newInstance();
        pluginManager.enablePlugin(plugin);
        return plugin;
    }

    public Player join(String name) {
        players.put(name, new Player(name, new World("world")));
        return players.get(name);
    }

    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split("\\s+");
        PluginCommand command = plugin.getCommand(words[0]);
        if (command == null) sender.sendMessage("Неизвестная команда");
        return command != null && command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    public CommandSender getConsoleSender() { return console; }
    public PluginManager getPluginManager() { return pluginManager; }
    public ServicesManager getServicesManager() { return servicesManager; }
    /**
     * Case-sensitive here; Bukkit's getPlayerExact ignores case.
     */
    public Player getPlayerExact(String name) { return players.get(name); }
}

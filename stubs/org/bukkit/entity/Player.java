// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.*;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.*;

public class Player implements LivingEntity, OfflinePlayer {
    private final String name;
    private final World world;
    private final PlayerInventory inventory = new PlayerInventory();
    private final Map<PotionEffectType, PotionEffect> effects = new HashMap<>();
    private boolean op;
    private Player killer;

    public Player(String name, World world) { this.name = name; this.world = world; }

    public String getName() { return name; }
    public EntityType getType() { return EntityType.PLAYER; }
    public World getWorld() { return world; }
    /**
     * A blank Location with no world or coordinates.
     */
    public Location getLocation() { return new Location(); }
    /**
     * Prints to standard output here instead of sending chat.
     */
    public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }
    /**
     * Returns the op flag for any permission; Bukkit checks each permission's settings.
     */
    public boolean hasPermission(String permission) { return op; }
    public void setOp(boolean op) { this.op = op; }
    public PlayerInventory getInventory() { return inventory; }
    public Player getKiller() { return killer; }
    public void setKiller(Player killer) { this.killer = killer; }
    public void playSound(Location location, Sound sound, float volume, float pitch) {}
    public void addPotionEffect(PotionEffect effect) { effects.put(effect.type(), effect); }
    public PotionEffect getPotionEffect(PotionEffectType type) { return effects.get(type); }
}

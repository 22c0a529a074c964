// Bukkit API stand-in.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

/**
 * Carries no damage or cause and cannot be cancelled, unlike Bukkit's.
 */
public record EntityDamageByEntityEvent(Entity getDamager, Entity getEntity) implements Event {
}

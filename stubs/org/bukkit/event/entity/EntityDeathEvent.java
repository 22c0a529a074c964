// Bukkit API stand-in.
package org.bukkit.event.entity;

import org.bukkit.entity.LivingEntity;
import org.bukkit.event.Event;

/**
 * Carries no drops or experience, unlike Bukkit's event.
 */
public record EntityDeathEvent(LivingEntity getEntity) implements Event {
}

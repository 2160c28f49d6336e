// Stand-in for Paper's server API: an arrow, trident or other thing shot by someone.
package org.bukkit.entity;

import org.bukkit.projectiles.ProjectileSource;

public interface Projectile extends Entity {
    ProjectileSource getShooter();
}

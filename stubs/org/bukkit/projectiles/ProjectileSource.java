// Stand-in for Paper's server API: whatever can shoot a projectile.
package org.bukkit.projectiles;

public interface ProjectileSource {
}

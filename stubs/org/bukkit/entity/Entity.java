// Stand-in for Paper's server API: anything in a world that can strike or be struck.
package org.bukkit.entity;

public interface Entity {
}

// Stand-in for Paper's server API: one block of a world; unset blocks are AIR.
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.World;

public record Block(World world, int x, int y, int z) {
    public Material getType() {
        return world.blocks().getOrDefault(this, Material.AIR);
    }

    public void setType(Material type) {
        world.blocks().put(this, type);
    }
}

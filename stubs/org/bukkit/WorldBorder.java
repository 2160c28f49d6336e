// Stand-in for Paper's server API: a world's border, a square around its centre.
package org.bukkit;

public class WorldBorder {
    public static final double DEFAULT_SIZE = 59999968;
    private final World world;
    private Location center;
    private double size;

    public WorldBorder(World world) {
        this.world = world;
        reset();
    }

    public void setCenter(double x, double z) {
        center = new Location(world, x, 0, z);
    }

    public void setSize(double newSize) {
        // Paper rejects sizes under 1; this stub takes any.
        size = newSize;
    }

    public void reset() {
        setCenter(0, 0);
        size = DEFAULT_SIZE;
    }

    public Location getCenter() {
        return center;
    }

    public double getSize() {
        return size;
    }
}

// Stand-in for Paper's server API: a world of blocks, with its rules and border.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;

public class World {
    public enum Environment { NORMAL, NETHER, THE_END }

    private final String name;
    private final Environment environment;
    private final WorldBorder worldBorder = new WorldBorder(this);
    private final Map<GameRule<?>, Object> gameRules = new HashMap<>();
    /**
     * Only blocks set through setType are stored and no terrain exists, so every other block reads
     * AIR, unlike a generated world.
     */
    private final Map<Block, Material> blocks = new HashMap<>();

    public World(String name, Environment environment) {
        this.name = name;
        this.environment = environment;
    }

    public String getName() {
        return name;
    }

    public Environment getEnvironment() {
        return environment;
    }

    public int getMinHeight() {
        return environment == Environment.NORMAL ? -64 : 0;
    }

    public int getMaxHeight() {
        return environment == Environment.NORMAL ? 320 : 256;
    }

    public Block getBlockAt(int x, int y, int z) {
        return new Block(this, x, y, z);
    }

    public Map<Block, Material> blocks() {
        return blocks;
    }

    public <T> void setGameRule(GameRule<T> rule, T value) {
        gameRules.put(rule, value);
    }

    @SuppressWarnings("unchecked")
    public <T> T getGameRuleValue(GameRule<T> rule) {
        return (T) gameRules.getOrDefault(rule, rule.defaultValue());
    }

    public WorldBorder getWorldBorder() {
        return worldBorder;
    }
}

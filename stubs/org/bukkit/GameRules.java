// Stand-in for Paper's server API: the game rules that LavaRises sets.
package org.bukkit;

public final class GameRules {
    public static final GameRule<Boolean> KEEP_INVENTORY = new GameRule<>("keep_inventory", false);
}

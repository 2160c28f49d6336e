// Stand-in for Paper's server API: the block and item types that LavaRises uses.
package org.bukkit;

public enum Material { AIR, LAVA, NETHERITE_AXE, NETHERITE_PICKAXE, NETHERITE_SHOVEL }

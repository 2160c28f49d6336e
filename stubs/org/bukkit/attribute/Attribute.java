// Stand-in for Paper's server API: the item attributes that LavaRises changes.
package org.bukkit.attribute;

public enum Attribute { ATTACK_DAMAGE }

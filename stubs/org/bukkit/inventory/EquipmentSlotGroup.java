// Stand-in for Paper's server API: the slot groups an attribute modifier applies in.
package org.bukkit.inventory;

public enum EquipmentSlotGroup { MAINHAND }

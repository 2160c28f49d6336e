// Stand-in for Paper's server API: a change to an attribute while an item is in a slot group.
package org.bukkit.attribute;

import org.bukkit.NamespacedKey;
import org.bukkit.inventory.EquipmentSlotGroup;

public record AttributeModifier(NamespacedKey key, double amount, Operation operation, EquipmentSlotGroup slotGroup) {
    public enum Operation { ADD_NUMBER }
}

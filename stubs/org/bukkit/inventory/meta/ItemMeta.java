// Stand-in for Paper's server API: an item's unbreakable flag and attribute modifiers.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeModifier;

public class ItemMeta {
    private boolean unbreakable;
    private final Map<Attribute, List<AttributeModifier>> modifiers = new EnumMap<>(Attribute.class);

    public boolean isUnbreakable() {
        return unbreakable;
    }

    public void setUnbreakable(boolean unbreakable) {
        this.unbreakable = unbreakable;
    }

    /**
     * Unlike Paper, which rejects a modifier already present, this stub appends duplicates and
     * returns nothing.
     */
    public void addAttributeModifier(Attribute attribute, AttributeModifier modifier) {
        modifiers.computeIfAbsent(attribute, a -> new ArrayList<>()).add(modifier);
    }

    public Collection<AttributeModifier> getAttributeModifiers(Attribute attribute) {
        return modifiers.getOrDefault(attribute, List.of());
    }

    public String toString() {
        return "unbreakable=" + unbreakable + " " + modifiers;
    }
}

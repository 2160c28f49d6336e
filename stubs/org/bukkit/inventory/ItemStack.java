// Stand-in for Paper's server API: an item; its meta is kept only once set back.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private final Material type;
    private ItemMeta meta;

    public ItemStack(Material type) {
        this.type = type;
    }

    public Material getType() {
        return type;
    }

    public ItemMeta getItemMeta() {
        return meta == null ? new ItemMeta() : meta;
    }

    public void setItemMeta(ItemMeta itemMeta) {
        meta = itemMeta;
    }

    public String toString() {
        return type + (meta == null ? "" : " " + meta);
    }
}

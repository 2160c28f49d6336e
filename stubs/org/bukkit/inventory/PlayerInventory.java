// Stand-in for Paper's server API: a player's 36 inventory slots.
package org.bukkit.inventory;

import java.util.Arrays;

public class PlayerInventory {
    private final ItemStack[] contents = new ItemStack[36];

    /**
     * Unlike Paper, this never stacks items; overflow is dropped, not returned.
     */
    public void addItem(ItemStack... items) {
        int slot = 0;
        for (ItemStack item : items) {
            while (slot < contents.length && contents[slot] != null) {
                slot++;
            }
            if (slot < contents.length) {
                contents[slot] = item;
            }
        }
    }

    public ItemStack getItem(int slot) {
        return contents[slot];
    }

    public void clear() {
        Arrays.fill(contents, null);
    }
}

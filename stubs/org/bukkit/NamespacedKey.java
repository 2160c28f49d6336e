// Stand-in for Paper's server API: a namespaced key such as minecraft:mining_pickaxe.
package org.bukkit;

public record NamespacedKey(String namespace, String key) {
    public static NamespacedKey minecraft(String key) {
        return new NamespacedKey("minecraft", key);
    }

    @Override
    public String toString() {
        return namespace + ":" + key;
    }
}

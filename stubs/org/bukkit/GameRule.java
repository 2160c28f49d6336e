// Stand-in for Paper's server API: a world rule with its default value.
package org.bukkit;

public record GameRule<T>(String name, T defaultValue) {
}

// Stand-in for Paper's server API: static access to the one running server.
package org.bukkit;

import java.util.Collection;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.plain.PlainTextComponentSerializer;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
    private static Server server;

    static void setServer(Server running) {
        server = running;
    }

    public static Server getServer() {
        return server;
    }

    public static PluginManager getPluginManager() {
        return server.getPluginManager();
    }

    public static BukkitScheduler getScheduler() {
        return server.getScheduler();
    }

    public static Collection<Player> getOnlinePlayers() {
        return server.getOnlinePlayers();
    }

    // Reaches every online player and the console.
    public static void broadcastMessage(String message) {
        for (Player player : getOnlinePlayers()) {
            player.sendMessage(message);
        }
        server.getConsoleSender().sendMessage(message);
    }

    public static void broadcast(Component message) {
        // Flattens the component to plain text, so colours and other styling are dropped, unlike
        // Paper, which sends the component itself.
        broadcastMessage(PlainTextComponentSerializer.plainText().serialize(message));
    }
}

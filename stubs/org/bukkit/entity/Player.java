// Stand-in for Paper's server API: an online player, who receives messages and boss bars.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.kyori.adventure.audience.Audience;
import net.kyori.adventure.bossbar.BossBar;
import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.plain.PlainTextComponentSerializer;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.projectiles.ProjectileSource;

public class Player implements Entity, ProjectileSource, CommandSender, Audience {
    private final String name;
    private final PlayerInventory inventory = new PlayerInventory();
    private final List<String> messages = new ArrayList<>();
    private final Set<BossBar> bossBars = new LinkedHashSet<>();
    private boolean op;
    private GameMode gameMode = GameMode.SURVIVAL;
    private Location location;

    public Player(String name, Location location) {
        this.name = name;
        this.location = location;
    }

    public String getName() {
        return name;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    // Only operators hold permissions here.
    public boolean hasPermission(String permission) {
        // The permission name is ignored; in Bukkit, permissions follow their defaults and grants,
        // so a non-operator can hold one and an operator can lack one.
        return op;
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public void setGameMode(GameMode mode) {
        gameMode = mode;
    }

    public Location getLocation() {
        return location;
    }

    public World getWorld() {
        return location.getWorld();
    }

    public void teleport(Location to) {
        // Unlike Paper, no teleport event fires and the move cannot fail.
        location = to;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public void sendMessage(String message) {
        messages.add(message);
        Bukkit.getServer().print("[" + name + "] " + message);
    }

    @Override
    public void sendMessage(Component message) {
        sendMessage(PlainTextComponentSerializer.plainText().serialize(message));
    }

    public List<String> getMessages() {
        return messages;
    }

    @Override
    public void showBossBar(BossBar bar) {
        bossBars.add(bar);
    }

    @Override
    public void hideBossBar(BossBar bar) {
        bossBars.remove(bar);
    }

    public Iterable<BossBar> activeBossBars() {
        return bossBars;
    }
}

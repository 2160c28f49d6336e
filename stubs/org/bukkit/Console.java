// Stand-in for Paper's server API: the console of the stand-in server. It loads the plug-in, then reads
// one action a line from standard input (see README.md) and prints what players and the console receive.
package org.bukkit;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.kyori.adventure.bossbar.BossBar;
import net.kyori.adventure.text.serializer.plain.PlainTextComponentSerializer;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerPortalEvent;

public final class Console {
    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
        Server server = new Server();
        server.load();
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = input.readLine()) != null; ) {
            String[] words = line.trim().split(" ");
            if (words[0].isEmpty()) {
                continue;
            }
            System.out.println("> " + line);
            String typed = line.substring(Math.max(line.indexOf('/'), 0));
            switch (words[0]) {
                case "join" -> server.join(words[1], Integer.parseInt(words[2]), Integer.parseInt(words[3]));
                case "op" -> server.getPlayer(words[1]).setOp(true);
                case "tab" -> System.out.println(server.tabComplete(server.getPlayer(words[1]), typed));
                case "tick" -> server.tick(Integer.parseInt(words[1]));
                case "hit" -> report(server, new EntityDamageByEntityEvent(server.getPlayer(words[1]), server.getPlayer(words[2])));
                case "portal" -> {
                    Player player = server.getPlayer(words[1]);
                    World to = server.getWorld(words[2].equals("overworld") ? "world" : words[2].equals("end") ? "world_the_end" : "world_nether");
                    Location from = player.getLocation();
                    // Keeps the player's x and z and fixes y at 64, unlike a vanilla server, where
                    // a trip to the Nether divides x and z by eight and the portal search picks
                    // the height.
                    Location target = new Location(to, from.x(), 64, from.z());
                    if (!report(server, new PlayerPortalEvent(player, from, target))) {
                        player.teleport(target);
                        System.out.println(player.getName() + " is now in " + to.getName());
                    }
                }
                case "die" -> server.die(server.getPlayer(words[1]));
                case "quit" -> server.quit(server.getPlayer(words[1]));
                case "show" -> show(server.getPlayer(words[1]));
                case "world" -> {
                    World world = server.getWorld("world");
                    WorldBorder border = world.getWorldBorder();
                    System.out.println("border centre " + border.getCenter().x() + ", " + border.getCenter().z() + " size " + border.getSize()
                            + ", keep_inventory " + world.getGameRuleValue(GameRules.KEEP_INVENTORY));
                }
                case "block" -> System.out.println(server.getWorld("world").getBlockAt(Integer.parseInt(words[1]),
                        Integer.parseInt(words[2]), Integer.parseInt(words[3])).getType());
                default -> server.dispatch(words[0].startsWith("/") ? server.getConsoleSender() : server.getPlayer(words[0]), typed);
            }
        }
        server.disable();
    }

    // Fires the event and prints whether it was cancelled.
    private static boolean report(Server server, org.bukkit.event.Event event) {
        server.getPluginManager().callEvent(event);
        boolean cancelled = ((Cancellable) event).isCancelled();
        System.out.println(cancelled ? "cancelled" : "went through");
        return cancelled;
    }

    private static void show(Player player) {
        System.out.println(player.getName() + ": " + player.getGameMode() + " in " + player.getWorld().getName());
        for (int slot = 0; slot < 36; slot++) {
            if (player.getInventory().getItem(slot) != null) {
                System.out.println("  slot " + slot + ": " + player.getInventory().getItem(slot));
            }
        }
        for (BossBar bar : player.activeBossBars()) {
            System.out.println("  boss bar: " + PlainTextComponentSerializer.plainText().serialize(bar.name()) + " (" + bar.progress() + ")");
        }
    }
}

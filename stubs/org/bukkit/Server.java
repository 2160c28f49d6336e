// Stand-in for Paper's server API: the server that loads the plug-in named by plugin.yml,
// dispatches typed commands, lets players join and quit, fires events and advances the ticks.
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final Map<String, World> worlds = new HashMap<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final List<Player> players = new ArrayList<>();
    private final CommandSender console = message -> print("[CONSOLE] " + message);
    private JavaPlugin plugin;

    public Server() {
        for (World.Environment environment : World.Environment.values()) {
            String suffix = environment == World.Environment.NORMAL ? "" : "_" + environment.name().toLowerCase();
            worlds.put("world" + suffix, new World("world" + suffix, environment));
        }
        Bukkit.setServer(this);
    }

    // Creates the main class named by plugin.yml, registers its commands and aliases, and enables it.
    @SuppressWarnings("unchecked")
    public void load() throws ReflectiveOperationException {
        Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        var declared = (Map<String, Map<String, List<String>>>) description.get("commands");
        declared.forEach((name, entry) -> {
            PluginCommand command = new PluginCommand(name, entry.getOrDefault("aliases", List.of()), plugin);
            commands.put(name, command);
            command.getAliases().forEach(alias -> commands.put(alias, command));
        });
        plugin.onEnable();
    }

    public void disable() {
        plugin.onDisable();
    }

    // Runs a typed line such as "/lr border 50" for the sender, with the label as typed.
    public void dispatch(CommandSender sender, String line) {
        String[] words = line.substring(1).split(" ");
        PluginCommand command = commands.get(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command.");
            return;
        }
        command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    // A trailing space gives an empty last word.
    public List<String> tabComplete(CommandSender sender, String line) {
        String[] words = line.substring(1).split(" ", -1);
        PluginCommand command = commands.get(words[0].toLowerCase());
        return command == null ? List.of() : command.tabComplete(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    public Player join(String name, int x, int z) {
        // Paper fires a PlayerJoinEvent when a player joins; this stub fires none.
        Player player = new Player(name, new Location(getWorld("world"), x, 64, z));
        players.add(player);
        return player;
    }

    public void quit(Player player) {
        pluginManager.callEvent(new PlayerQuitEvent(player));
        players.remove(player);
    }

    public void die(Player player) {
        // Paper fires a PlayerDeathEvent on death and a PlayerRespawnEvent only once the player
        // respawns; this stub fires no death event and sends the respawn event at once.
        if (!player.getWorld().getGameRuleValue(GameRules.KEEP_INVENTORY)) {
            player.getInventory().clear();
        }
        pluginManager.callEvent(new PlayerRespawnEvent(player));
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            scheduler.tick();
        }
    }

    public void print(String line) {
        System.out.println(line);
    }

    public Player getPlayer(String name) {
        // Paper returns null for a name that is not online and also matches case-insensitively by
        // prefix; this stub matches exactly and throws.
        return players.stream().filter(player -> player.getName().equals(name)).findFirst().orElseThrow();
    }

    public List<Player> getOnlinePlayers() {
        return Collections.unmodifiableList(players);
    }

    public World getWorld(String name) {
        return worlds.get(name);
    }

    public PluginCommand getPluginCommand(String name) {
        return commands.get(name);
    }

    public CommandSender getConsoleSender() {
        return console;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }
}

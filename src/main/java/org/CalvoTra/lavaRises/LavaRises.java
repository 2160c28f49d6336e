/*
 * Runs a Lava Rises game from one plugin class that is the command handler, the tab completer and
 * the event listener. /lavarises start centers the world border on the caller, hands out tools,
 * turns keep-inventory on and starts a once-a-second preparation countdown on the boss bar. When
 * the countdown reaches zero, startLava turns PvP on and keep-inventory off, and a second timer
 * raises one layer of lava across the border square every 16 seconds. Players who respawn after
 * the lava starts become spectators, and checkWinner ends the game when exactly one survival-mode
 * player is online. All state lives in instance fields shared by the timers, handlers and
 * commands, and both stop and endGame clear the flags and cancel every task the plugin scheduled.
 */
package org.CalvoTra.lavaRises;

import java.util.ArrayList;
import java.util.List;

import net.kyori.adventure.bossbar.BossBar;
import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;
import net.kyori.adventure.text.format.TextDecoration;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.GameRules;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.World;
import org.bukkit.WorldBorder;
import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeModifier;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerPortalEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.EquipmentSlotGroup;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * The server creates one instance of the plugin, so these fields hold the state of one game for
 * the whole server.
 */
public final class LavaRises extends JavaPlugin implements Listener, TabCompleter {

    //////////////////////////////////////////////////////////////////////
    // ---------  Variables  ---------
    //////////////////////////////////////////////////////////////////////

    private BossBar bossBar;
    /**
     * True from start until stop or endGame. Both timers check it first and cancel themselves once
     * it is false.
     */
    private boolean gameRunning;
    /**
     * Read only by onPlayerDamage and set true only in startLava, so player hits are cancelled for
     * the whole preparation phase.
     */
    private boolean pvpEnabled;
    /**
     * Separates preparation from the lava phase for onPlayerRespawn, which makes players
     * spectators only once this is true.
     */
    private boolean lavaStarted;
    /**
     * Side length in blocks, used for both the world border and the lava square. /lr border limits
     * it to 50..500, and the default is 100.
     */
    private int borderSize;
    /**
     * Seconds left in preparation. The preparation task lowers it by one on each run.
     */
    private int timerSeconds;
    /**
     * Denominator for the preparation progress bar. Nothing in the code changes it after
     * construction.
     */
    private int maxTimerSeconds;
    /**
     * World of the player who ran start. startLava, lavaUp and endGame dereference it, so they
     * rely on a start having run.
     */
    private World gameWorld;
    /**
     * Next Y level to fill with lava. It starts at the world's minimum height and lavaUp raises it
     * by one.
     */
    private int lavaHeight;
    /**
     * Seconds left in the lava countdown before the next raise, counting 10 down to 0.
     */
    private int lavaTimerSeconds;
    /**
     * Seconds left in the pause that follows a raise.
     */
    private int lavaWaitSeconds;
    /**
     * True during the 5-second pause after a raise, false during the 10-second countdown.
     */
    private boolean lavaWaiting;
    private int centerX; // Border center X
    private int centerZ; // Border center Z

    //////////////////////////////////////////////////////////////////////
    // ---------  Plugin Enable  ---------
    //////////////////////////////////////////////////////////////////////

    public LavaRises() {
        // Defaults for a fresh instance. startLava sets the two lava timers again, so their values
        // here only matter before the first game.
        this.gameRunning = false;
        this.pvpEnabled = false;
        this.lavaStarted = false;
        this.borderSize = 100;
        this.timerSeconds = 600;
        this.maxTimerSeconds = 600;
        this.lavaTimerSeconds = 10;
        this.lavaWaitSeconds = 5;
        this.lavaWaiting = false;
    }

    @Override
    public void onEnable() {
        getLogger().info("Lava Rises Enabled.");
        // Registering this instance as a listener is what makes the @EventHandler methods below
        // fire.
        Bukkit.getPluginManager().registerEvents(this, this);

        // Create the boss bar
        bossBar = BossBar.bossBar(
                Component.text("Lava Rises"),
                1.0f,
                BossBar.Color.YELLOW,
                BossBar.Overlay.NOTCHED_10
        );

        // getCommand returns null when lavarises is not declared in the plugin description.
        // Execution itself reaches onCommand through JavaPlugin's default executor, so only the
        // completer is set here.
        if (getCommand("lavarises") != null) {
            getCommand("lavarises").setTabCompleter(this);
        }
    }

    //////////////////////////////////////////////////////////////////////
    // ---------  PvP Event  ---------
    //////////////////////////////////////////////////////////////////////

    @EventHandler
    public void onPlayerDamage(EntityDamageByEntityEvent event) {
        // Outside a game, all damage is left to the server.
        if (!gameRunning) return;

        // Before PvP turns on, hits by a Player are blocked, and so are hits by a projectile a
        // Player shot, which reports the projectile as the damager.
        if (event.getDamager() instanceof Player
                || event.getDamager() instanceof Projectile projectile && projectile.getShooter() instanceof Player) {
            // Only player victims are protected, so a player hitting a mob is allowed. The
            // condition above groups as Player, or (Projectile and shooter is a Player).
            if (event.getEntity() instanceof Player) {
                if (!pvpEnabled) {
                    event.setCancelled(true);
                }
            }
        }
    }

    //////////////////////////////////////////////////////////////////////
    // ---------  Commands  ---------
    //////////////////////////////////////////////////////////////////////

    public static String color(String text) {
        // Turns '&' codes into section-sign color codes, e.g. "&cHi" becomes a red "Hi".
        return ChatColor.translateAlternateColorCodes('&', text);
    }

    /**
     * Built once when the class loads. Every chat line is sent as PREFIX plus the message.
     */
    public static final String PREFIX = color("&7[&c&lLava&6&lRises&7] ");

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Console and command blocks fail the Player check and only get an error. Every subcommand
        // needs the lavarises.command permission.
        if (command.getName().equalsIgnoreCase("lavarises")) {
            if (sender instanceof Player player) {
                if (player.hasPermission("lavarises.command")) {
                    if (args.length == 0) {
                        player.sendMessage(PREFIX + color("&7Kullanılabilir komutları görüntülemek için &a/lr help &7kullanın."));
                    } else if (args.length == 1 && args[0].equalsIgnoreCase("start")) {
                        // A second start while a game runs would stack another preparation timer
                        // on the same fields, so it is refused.
                        if (gameRunning) {
                            player.sendMessage(PREFIX + color("Oyun zaten başlatılmış"));
                            return true;
                        }
                        gameRunning = true;
                        lavaStarted = false;
                        pvpEnabled = false;

                        // Set initial boss bar values
                        timerSeconds = maxTimerSeconds;
                        // Resets the bar from the green winner state that endGame leaves behind.
                        bossBar.name(Component.text("Lava Rises", NamedTextColor.YELLOW));
                        bossBar.color(BossBar.Color.YELLOW);
                        bossBar.progress(1.0f);

                        // Set center coordinates and border
                        gameWorld = player.getWorld();
                        // The border and the lava square are both centered on the caller's block
                        // position.
                        centerX = player.getLocation().getBlockX();
                        centerZ = player.getLocation().getBlockZ();
                        WorldBorder worldBorder = gameWorld.getWorldBorder();
                        worldBorder.setCenter(centerX, centerZ);
                        worldBorder.setSize(borderSize);

                        // Give kit
                        giveKit();

                        // Deaths during preparation keep items. startLava turns this off when the
                        // lava begins.
                        player.getWorld().setGameRule(GameRules.KEEP_INVENTORY, true);

                        Bukkit.broadcastMessage(PREFIX + color("Lava Rises başlatılıyor..."));
                        // Only players online now get the bar. Anyone who joins later does not see
                        // it.
                        showBossBar();

                        // Start timer
                        new BukkitRunnable() {
                            @Override
                            public void run() {
                                if (!gameRunning) {
                                    cancel();
                                    return;
                                }

                                // Zero is reached only after the run that shows 1. With 600, the
                                // countdown shows 600 values and lava starts on the 601st run,
                                // about ten minutes later.
                                if (timerSeconds <= 0) {
                                    startLava(player);
                                    cancel();
                                    return;
                                }

                                // Update boss bar
                                int minutes = timerSeconds / 60;
                                // Example: 125 seconds gives 2 minutes and 5 seconds, shown as "02
                                // Dakika 05 Saniye".
                                int seconds = timerSeconds % 60;

                                String formattedMinutes = String.format("%02d", minutes);
                                String formattedSeconds = String.format("%02d", seconds);

                                bossBar.name(Component.text("Hazırlık Süresi: ", NamedTextColor.YELLOW)
                                        .append(Component.text(formattedMinutes + " Dakika " + formattedSeconds + " Saniye ", NamedTextColor.GOLD)));
                                // The cast keeps this from being integer division, which would
                                // round to 0. Example: 125 / 600 gives about 0.21.
                                float progress = (float) timerSeconds / maxTimerSeconds;
                                bossBar.progress(progress);

                                // Lowered after the display, so the first run, with no delay,
                                // shows the full time and a full bar.
                                timerSeconds--;
                            }
                        }.runTaskTimer(this, 0L, 20L);
                        return true;
                    } else if (args.length == 1 && args[0].equalsIgnoreCase("stop")) {
                        if (!gameRunning) {
                            // After a win the bar still shows the winner until this hides it.
                            hideBossBar();
                            player.sendMessage(PREFIX + color("&cOyun zaten çalışmıyor."));
                            return true;
                        }
                        gameRunning = false;
                        lavaStarted = false;
                        pvpEnabled = false;
                        // Cancels the old timers, so a start in the same second can't run beside them.
                        Bukkit.getScheduler().cancelTasks(this);

                        // Hides the bar only from the players online now.
                        hideBossBar();

                        // Reset border and keep inventory
                        if (gameWorld != null) {
                            // gameWorld is null only if no game has ever started. reset puts the
                            // border back to the server's default size and center.
                            WorldBorder worldBorder = gameWorld.getWorldBorder();
                            worldBorder.reset();
                            gameWorld.setGameRule(GameRules.KEEP_INVENTORY, true);
                        }

                        player.sendMessage(PREFIX + color("&cLava Rises durduruldu."));
                        return true;
                    } else if (args.length == 1 && args[0].equalsIgnoreCase("help")) {
                        player.sendMessage(PREFIX + color("&6&m-------------------------"));
                        player.sendMessage(PREFIX + color(" "));
                        player.sendMessage(PREFIX + color("&e&lLava Rises Yardım"));
                        player.sendMessage(PREFIX + color(" "));
                        player.sendMessage(PREFIX + color("&a/lr start &7- Oyunu başlatır."));
                        player.sendMessage(PREFIX + color("&a/lr stop &7- Oyunu durdurur."));
                        player.sendMessage(PREFIX + color("&a/lr border <50-500> &7- Alan boyutunu değiştirir."));
                        player.sendMessage(PREFIX + color("&a/lr help &7- Yardım menüsünü gösterir."));
                        player.sendMessage(PREFIX + color(" "));
                        player.sendMessage(PREFIX + color("&6&m-------------------------"));
                    } else if (args.length == 1 && args[0].equalsIgnoreCase("border")) {
                        player.sendMessage(PREFIX + color("&a/lr border <50-500>"));
                    } else if (args.length == 2 && args[0].equalsIgnoreCase("border")) {
                        try {
                            // Input that is not a number, such as "abc", throws
                            // NumberFormatException and reaches the catch below.
                            int newBorderSize = Integer.parseInt(args[1]);
                            // The range is inclusive: 50 and 500 are accepted, 49 and 501 are
                            // rejected. The value is only stored; the world border takes it at the
                            // next start, while lavaUp reads it on every raise.
                            if (newBorderSize >= 50 && newBorderSize <= 500) {
                                borderSize = newBorderSize;
                                player.sendMessage(PREFIX + color("Alan boyutu " + borderSize + "x" + borderSize + " olarak ayarlandı."));
                            } else {
                                player.sendMessage(PREFIX + color("Alan boyutu 50 ile 500 arası olmalıdır."));
                            }
                        } catch (NumberFormatException e) {
                            player.sendMessage(PREFIX + color("Border değeri sayı olmalıdır."));
                        }
                    } else {
                        player.sendMessage(PREFIX + color("Bilinmeyen komut. /lavarises yazarak yardım menüsünü açabilirsiniz."));
                    }
                } else {
                    player.sendMessage(PREFIX + color("&cBu komutu kullanmak için yetkiniz yok."));
                }
            } else {
                // Console and command blocks land here.
                sender.sendMessage(PREFIX + color("&cBu komutu bir oyuncu olarak kullanmalısınız."));
            }
        }
        // Every path returns true, so Bukkit never prints the usage text from the plugin
        // description.
        return true;
    }

    //////////////////////////////////////////////////////////////////////
    // ---------  Start Lava  ---------
    //////////////////////////////////////////////////////////////////////

    private void startLava(Player player) {
        // Called once, from the preparation task when its countdown hits zero. The player argument
        // is not used here.
        pvpEnabled = true;
        lavaStarted = true;

        // From now on deaths drop items, and onPlayerRespawn turns dead players into spectators.
        gameWorld.setGameRule(GameRules.KEEP_INVENTORY, false);
        Bukkit.broadcastMessage(PREFIX + color("&aLav yükselmeye başladı!"));

        // Initialize lava height and timers
        lavaHeight = gameWorld.getMinHeight();
        // Sets a fresh 10-second countdown and 5-second pause, whatever an earlier game left in
        // these fields. The first lavaUp fills the world's lowest Y, e.g. -64 in a default
        // overworld.
        lavaTimerSeconds = 10;
        lavaWaitSeconds = 5;
        lavaWaiting = false;

        // Start lava timer
        startLavaTimer();
    }

    //////////////////////////////////////////////////////////////////////
    // ---------  Lava Timer  ---------
    //////////////////////////////////////////////////////////////////////

    private void startLavaTimer() {
        // One task drives the whole cycle once per second. It makes 10 countdown runs, one run
        // that raises the lava and 5 pause runs, so a new layer lands every 16 seconds.
        new BukkitRunnable() {
            @Override
            public void run() {
                if (!gameRunning) {
                    cancel();
                    return;
                }

                // Pause phase: the bar stays full and red while lavaWaitSeconds counts 5 down to
                // 0. The countdown then restarts at 10.
                if (lavaWaiting) {
                    // Update boss bar for wait time
                    bossBar.name(Component.text("Lav Yükseldi!", NamedTextColor.RED)
                            .decorate(TextDecoration.BOLD));
                    bossBar.progress(1.0f);

                    lavaWaitSeconds--;
                    if (lavaWaitSeconds <= 0) {
                        lavaTimerSeconds = 10;
                        lavaWaitSeconds = 5;
                        lavaWaiting = false;
                    }
                    // Skips the countdown logic for this run.
                    return;
                }

                // The run after the countdown shows 1 lands here, with lavaTimerSeconds at 0.
                if (lavaTimerSeconds <= 0) {
                    // The pause is set before raising, so the next run starts the pause even if
                    // lavaUp returned early at the top of the world.
                    lavaWaiting = true;
                    lavaWaitSeconds = 5;

                    // Raise lava
                    lavaUp();
                    return;
                }

                bossBar.name(Component.text("Lav ", NamedTextColor.RED)
                        .append(Component.text(lavaTimerSeconds + " saniye sonra yükselecek!", NamedTextColor.GOLD)));
                // Example: 7 seconds gives 0.7. The 10.0f keeps the division in floating point.
                float progress = lavaTimerSeconds / 10.0f;
                bossBar.progress(progress);

                lavaTimerSeconds--;
            }
        }.runTaskTimer(this, 0L, 20L); // Runs every second
    }

    //////////////////////////////////////////////////////////////////////
    // ---------  Lava Up  ---------
    //////////////////////////////////////////////////////////////////////

    private void lavaUp() {
        // Stops placing lava once lavaHeight reaches getMaxHeight, which lies above the highest
        // block. The timer keeps cycling and only updates the bar after that.
        if (lavaHeight >= gameWorld.getMaxHeight()) {
            return;
        }

        // Calculate border boundaries
        int halfSize = borderSize / 2;
        // Example: borderSize 100 and center X 10 give halfSize 50, minX -40 and maxX 60, so the
        // loop covers -40..59, exactly 100 columns. An odd size of 75 gives halfSize 37 and still
        // 75 columns, because maxX adds the full size to minX.
        int minX = centerX - halfSize;
        int maxX = minX + borderSize;
        int minZ = centerZ - halfSize;
        int maxZ = minZ + borderSize;

        // Place lava blocks across the border
        for (int x = minX; x < maxX; x++) {
            for (int z = minZ; z < maxZ; z++) {
                // Each raise sets borderSize squared blocks in one tick, 10,000 for the default
                // 100, replacing whatever is there. The square matches the border as long as
                // borderSize has not changed since start.
                Block block = gameWorld.getBlockAt(x, lavaHeight, z);
                block.setType(Material.LAVA);
            }
        }

        // Moves up only after a full layer, so each call fills the next Y.
        lavaHeight++;
    }

    //////////////////////////////////////////////////////////////////////
    // ---------  Restrict Nether/End  ---------
    //////////////////////////////////////////////////////////////////////

    @EventHandler
    public void onPlayerPortal(PlayerPortalEvent event) {
        if (!gameRunning) return;
        // When there is no destination, there is nothing to check.
        if (event.getTo() == null) return;

        // Judges the target by its environment, so travel into any nether or end world is
        // cancelled, whatever the world is called.
        World.Environment environment = event.getTo().getWorld().getEnvironment();
        if (environment == World.Environment.NETHER || environment == World.Environment.THE_END) {
            event.setCancelled(true);
            event.getPlayer().sendMessage(Component.text("Oyun sırasında Nether ve End'e gidemezsin!", NamedTextColor.RED));
        }
    }

    //////////////////////////////////////////////////////////////////////
    // ---------  Winner Check  ---------
    //////////////////////////////////////////////////////////////////////

    @EventHandler
    public void onPlayerQuit(PlayerQuitEvent event) {
        // Players leaving between games change nothing.
        if (!gameRunning) return;

        // Check on the next tick, after the player has left
        Bukkit.getScheduler().runTask(this, this::checkWinner);
    }

    @EventHandler
    public void onPlayerRespawn(PlayerRespawnEvent event) {
        // Deaths during preparation keep the inventory and the player stays in the game.
        if (!gameRunning || !lavaStarted) return;
        // Once the respawned player is a spectator, they drop out of the survival count in
        // checkWinner.
        Player player = event.getPlayer();

        // Set spectator game mode
        player.setGameMode(GameMode.SPECTATOR);

        // Runs in this same tick, because the game mode is already changed.
        checkWinner();
    }

    private void checkWinner() {
        // Only survival-mode players are counted. Creative, adventure and spectator players are
        // ignored, so they neither block a win nor win.
        int alivePlayers = 0;
        Player winner = null;

        for (Player onlinePlayer : Bukkit.getOnlinePlayers()) {
            if (onlinePlayer.getGameMode() == GameMode.SURVIVAL) {
                alivePlayers++;
                winner = onlinePlayer;
            }
        }

        // With 0 players alive, nobody wins and the game keeps running. With 2 or more, it
        // continues until one remains.
        if (alivePlayers == 1 && winner != null) {
            endGame(winner);
        }
    }

    private void endGame(Player winner) {
        // Stops a second call, such as a quit and a respawn that both find one survivor, from
        // ending the game twice.
        if (!gameRunning) {
            return;
        }
        gameRunning = false;
        pvpEnabled = false;
        lavaStarted = false;
        // Stops the lava timer and any checkWinner still pending from onPlayerQuit.
        Bukkit.getScheduler().cancelTasks(this);

        // Reset border and keep inventory, as stop does
        gameWorld.getWorldBorder().reset();
        gameWorld.setGameRule(GameRules.KEEP_INVENTORY, true);

        // Update the bossbar
        bossBar.name(Component.text("Kazanan: " + winner.getName(), NamedTextColor.GREEN)
                .decorate(TextDecoration.BOLD));
        // Green marks the finished state. The next start sets the color back to yellow.
        bossBar.color(BossBar.Color.GREEN);
        bossBar.progress(1.0f);

        // Broadcast message
        Bukkit.broadcast(Component.text("Oyun bitti! Kazanan: " + winner.getName(), NamedTextColor.GREEN));
    }

    //////////////////////////////////////////////////////////////////////
    // ---------  Kit Verme  ---------
    //////////////////////////////////////////////////////////////////////

    private void giveKit() {
        // Every online player gets the set at start, including the caller and any spectators.
        for (Player onlinePlayer : Bukkit.getOnlinePlayers()) {
            // Netherite Axe with reduced attack damage
            ItemStack axe = new ItemStack(Material.NETHERITE_AXE);
            ItemMeta axeMeta = axe.getItemMeta();
            // Unbreakable, so the tools last the whole game. The -8 attack damage in the main hand
            // keeps them from being strong weapons.
            axeMeta.setUnbreakable(true);
            axeMeta.addAttributeModifier(
                    Attribute.ATTACK_DAMAGE,
                    new AttributeModifier(
                            NamespacedKey.minecraft("woodcutting_axe"),
                            -8.0,
                            AttributeModifier.Operation.ADD_NUMBER,
                            EquipmentSlotGroup.MAINHAND
                    )
            );
            // The meta is a copy, so the changes only take effect once it is set back on the item.
            axe.setItemMeta(axeMeta);

            // Netherite Pickaxe with reduced attack damage
            ItemStack pickaxe = new ItemStack(Material.NETHERITE_PICKAXE);
            ItemMeta pickaxeMeta = pickaxe.getItemMeta();
            pickaxeMeta.setUnbreakable(true);
            // Each tool uses its own modifier key, so the three modifiers don't share one id.
            pickaxeMeta.addAttributeModifier(
                    Attribute.ATTACK_DAMAGE,
                    new AttributeModifier(
                            NamespacedKey.minecraft("mining_pickaxe"),
                            -8.0,
                            AttributeModifier.Operation.ADD_NUMBER,
                            EquipmentSlotGroup.MAINHAND
                    )
            );
            pickaxe.setItemMeta(pickaxeMeta);

            // Netherite Shovel with reduced attack damage
            ItemStack shovel = new ItemStack(Material.NETHERITE_SHOVEL);
            ItemMeta shovelMeta = shovel.getItemMeta();
            shovelMeta.setUnbreakable(true);
            shovelMeta.addAttributeModifier(
                    Attribute.ATTACK_DAMAGE,
                    new AttributeModifier(
                            NamespacedKey.minecraft("digging_shovel"),
                            -8.0,
                            AttributeModifier.Operation.ADD_NUMBER,
                            EquipmentSlotGroup.MAINHAND
                    )
            );
            shovel.setItemMeta(shovelMeta);

            // addItem places the three tools in the first free slots.
            onlinePlayer.getInventory().addItem(pickaxe, axe, shovel);
        }
    }

    //////////////////////////////////////////////////////////////////////
    // ---------  Boss Bar  ---------
    //////////////////////////////////////////////////////////////////////

    private void showBossBar() {
        for (Player onlinePlayer : Bukkit.getOnlinePlayers()) {
            // Uses Adventure's showBossBar, so every player sees the same bar object that the
            // timers update.
            onlinePlayer.showBossBar(bossBar);
        }
    }

    private void hideBossBar() {
        for (Player onlinePlayer : Bukkit.getOnlinePlayers()) {
            onlinePlayer.hideBossBar(bossBar);
        }
    }

    //////////////////////////////////////////////////////////////////////
    // ---------  Tab Complete  ---------
    //////////////////////////////////////////////////////////////////////
    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        // Anything not matched below returns this empty list, which shows no suggestions.
        List<String> suggestions = new ArrayList<>();

        if (!command.getName().equalsIgnoreCase("lavarises")) {
            return suggestions;
        }

        if (args.length == 1) {
            // Lowercased, so typing "ST" still matches start and stop.
            String typed = args[0].toLowerCase();
            List<String> commands = List.of("start", "stop", "border", "help");
            for (String cmd : commands) {
                // Empty input matches every entry, since every string starts with "".
                if (cmd.startsWith(typed)) {
                    suggestions.add(cmd);
                }
            }
        }

        // Example: typing "5" suggests 50 and 500, and typing "1" suggests 100.
        if (args.length == 2 && args[0].equalsIgnoreCase("border")) {
            String typed = args[1];
            // These are only suggestions; /lr border accepts any whole number from 50 to 500.
            List<String> borderSizes = List.of("50", "100", "200", "500");
            for (String size : borderSizes) {
                if (size.startsWith(typed)) {
                    suggestions.add(size);
                }
            }
        }

        return suggestions;
    }

    /**
     * Leaves the world border and game rules as they are when the plugin is disabled.
     */
    @Override
    public void onDisable() {

    }
}

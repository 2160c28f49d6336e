/*
 * Drives the LavaRises plug-in through the stub server. Each test loads a fresh server, sends
 * commands as typed text and advances time with tick. It also fires damage, portal, quit and death
 * events directly. Results are read back from players' messages, boss bars and inventories, and
 * from the overworld's border, keep_inventory rule and blocks. Tick counts run from the moment of
 * /lr start, 20 to a second.
 */
package org.CalvoTra.lavaRises;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.kyori.adventure.bossbar.BossBar;
import net.kyori.adventure.text.serializer.plain.PlainTextComponentSerializer;

import org.bukkit.GameMode;
import org.bukkit.GameRules;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.WorldBorder;
import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeModifier;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerPortalEvent;
import org.bukkit.inventory.EquipmentSlotGroup;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// Loads the plug-in from plugin.yml in the stand-in server; operator Ayse stands at 10, 20, Mehmet beside her.
class LavaRisesTest {
    // The preparation timer runs first on tick 1 and hands over 600 seconds later; the first layer rises 10 seconds after.
    private static final int LAVA_START = 12001;
    /**
     * 600 seconds are 12000 ticks, so a first run on tick 1 hands over at 12001. The 10 seconds
     * after that are 200 ticks. The layer test finds nothing after FIRST_LAYER - 1 ticks and a
     * full layer after FIRST_LAYER, which is 12202.
     */
    private static final int FIRST_LAYER = LAVA_START + 201;

    /**
     * Rebuilt before every test; constructing a Server also makes it the one the static Bukkit
     * calls reach.
     */
    private Server server;
    private World world;
    private Player ayse;
    private Player mehmet;

    @BeforeEach
    void load() throws ReflectiveOperationException {
        server = new Server();
        // load enables the plug-in before anyone joins, and the stub's join fires no event.
        server.load();
        world = server.getWorld("world");
        ayse = server.join("Ayse", 10, 20);
        mehmet = server.join("Mehmet", 12, 20);
        ayse.setOp(true);
    }

    private String last(Player player) {
        // Needs at least one received message, else get(-1) throws.
        return player.getMessages().get(player.getMessages().size() - 1);
    }

    private List<BossBar> bars(Player player) {
        // Copies the live set so it can be indexed or compared with List.of(), in the order the
        // bars were shown.
        List<BossBar> bars = new ArrayList<>();
        player.activeBossBars().forEach(bars::add);
        return bars;
    }

    private String barName() {
        return PlainTextComponentSerializer.plainText().serialize(bars(ayse).get(0).name());
    }

    private boolean hitCancelled(Entity damager) {
        // Mehmet is always the victim; the result is whether any listener cancelled the hit.
        EntityDamageByEntityEvent hit = new EntityDamageByEntityEvent(damager, mehmet);
        server.getPluginManager().callEvent(hit);
        return hit.isCancelled();
    }

    private boolean portalCancelled(String worldName) {
        Location to = new Location(server.getWorld(worldName), 0, 64, 0);
        PlayerPortalEvent portal = new PlayerPortalEvent(mehmet, mehmet.getLocation(), to);
        server.getPluginManager().callEvent(portal);
        return portal.isCancelled();
    }

    private int lavaAt(int y, int minX, int minZ, int size) {
        int inside = 0;
        // Scans the square plus 5 blocks on each side, so for minX -15 and size 51, x runs from
        // -20 to 40. Lava in the margin fails with its x, z, so the count also proves nothing
        // spilled out.
        for (int x = minX - 5; x < minX + size + 5; x++) {
            for (int z = minZ - 5; z < minZ + size + 5; z++) {
                if (world.getBlockAt(x, y, z).getType() == Material.LAVA) {
                    assertTrue(x >= minX && x < minX + size && z >= minZ && z < minZ + size, x + ", " + z);
                    inside++;
                }
            }
        }
        return inside;
    }

    @Test
    void helpListsTheCommands() {
        server.dispatch(ayse, "/lr");
        assertTrue(last(ayse).contains("/lr help"));
        server.dispatch(ayse, "/lr help");
        String help = String.join("\n", ayse.getMessages());
        // The space after help keeps a message that merely ends in /lr help from passing.
        for (String command : List.of("/lr start", "/lr stop", "/lr border <50-500>", "/lr help ")) {
            assertTrue(help.contains(command), command);
        }
    }

    @Test
    void borderTakesFiftyToFiveHundredForTheNextStart() {
        for (String size : List.of("49", "501")) {
            server.dispatch(ayse, "/lr border " + size);
            assertTrue(last(ayse).endsWith("Alan boyutu 50 ile 500 arası olmalıdır."));
        }
        server.dispatch(ayse, "/lr border abc");
        assertTrue(last(ayse).endsWith("Border değeri sayı olmalıdır."));
        server.dispatch(ayse, "/lr border");
        assertTrue(last(ayse).endsWith("/lr border <50-500>"));
        // Two valid sizes in a row: the later one, 50, is the size the next start uses.
        server.dispatch(ayse, "/lr border 500");
        server.dispatch(ayse, "/lr border 50");
        assertTrue(last(ayse).endsWith("Alan boyutu 50x50 olarak ayarlandı."));
        server.dispatch(ayse, "/lr start");
        assertEquals(50, world.getWorldBorder().getSize());
    }

    @Test
    void startSetsTheBorderGivesTheKitAndShowsTheBar() {
        server.dispatch(ayse, "/lr start");
        WorldBorder border = world.getWorldBorder();
        // The border centres on Ayse's x and z, 10 and 20, and without /lr border the size is 100.
        assertEquals(new Location(world, 10, 0, 20), border.getCenter());
        assertEquals(100, border.getSize());
        assertTrue(world.getGameRuleValue(GameRules.KEEP_INVENTORY));
        List<String> keys = List.of("minecraft:mining_pickaxe", "minecraft:woodcutting_axe", "minecraft:digging_shovel");
        List<Material> tools = List.of(Material.NETHERITE_PICKAXE, Material.NETHERITE_AXE, Material.NETHERITE_SHOVEL);
        for (Player player : List.of(ayse, mehmet)) {
            // Each of slots 0 to 2 is matched by index against tools and keys, so the kit's order
            // matters.
            for (int slot = 0; slot < 3; slot++) {
                assertEquals(tools.get(slot), player.getInventory().getItem(slot).getType());
                ItemMeta meta = player.getInventory().getItem(slot).getItemMeta();
                assertTrue(meta.isUnbreakable());
                AttributeModifier modifier = meta.getAttributeModifiers(Attribute.ATTACK_DAMAGE).iterator().next();
                assertEquals(keys.get(slot), modifier.key().toString());
                assertEquals(-8.0, modifier.amount());
                assertEquals(AttributeModifier.Operation.ADD_NUMBER, modifier.operation());
                assertEquals(EquipmentSlotGroup.MAINHAND, modifier.slotGroup());
            }
            assertEquals(1, bars(player).size());
        }
        server.dispatch(ayse, "/lr start");
        assertTrue(last(ayse).endsWith("Oyun zaten başlatılmış"));
    }

    @Test
    void preparationCountsDownThenTheLavaPhaseStarts() {
        server.dispatch(ayse, "/lr start");
        // After 21 ticks the timer has run at ticks 1 and 21, one second apart, so 599 of 600
        // seconds remain: 09 minutes 59 seconds, progress 599/600. The expected name ends with a
        // space.
        server.tick(21);
        assertEquals("Hazırlık Süresi: 09 Dakika 59 Saniye ", barName());
        assertEquals(599f / 600, bars(ayse).get(0).progress());
        // Brings the total to 12000 ticks, one short of the handover, so keep_inventory is still
        // on.
        server.tick(LAVA_START - 22);
        assertTrue(world.getGameRuleValue(GameRules.KEEP_INVENTORY));
        server.tick(1);
        assertTrue(last(mehmet).endsWith("Lav yükselmeye başladı!"));
        assertFalse(world.getGameRuleValue(GameRules.KEEP_INVENTORY));
    }

    @Test
    void lavaFillsTheBorderSquareLayerByLayer() {
        // An odd size: centred on 10, 20, a 51-wide square is expected to span x -15 to 35 and z
        // -5 to 45, 25 blocks each side of the centre block.
        server.dispatch(ayse, "/lr border 51");
        server.dispatch(ayse, "/lr start");
        // One tick early, the bottom layer, y -64 (the stub overworld's minimum height), is still
        // empty.
        server.tick(FIRST_LAYER - 1);
        assertEquals("Lav 1 saniye sonra yükselecek!", barName());
        assertEquals(0, lavaAt(-64, -15, -5, 51));
        server.tick(1);
        assertEquals(51 * 51, lavaAt(-64, -15, -5, 51));
        server.tick(20);
        assertEquals("Lav Yükseldi!", barName());
        // 20 + 299 = 319 ticks after the first layer, one short of 16 seconds (320), the next
        // layer up is still empty.
        server.tick(16 * 20 - 21);
        assertEquals(0, lavaAt(-63, -15, -5, 51));
        server.tick(1);
        assertEquals(51 * 51, lavaAt(-63, -15, -5, 51));
    }

    @Test
    void pvpIsOffDuringPreparationOnly() {
        Projectile arrow = () -> ayse;
        Projectile dispensed = () -> null;
        assertFalse(hitCancelled(ayse));
        server.dispatch(ayse, "/lr start");
        assertTrue(hitCancelled(ayse));
        assertTrue(hitCancelled(arrow));
        // A hit by a projectile with no shooter still goes through during preparation.
        assertFalse(hitCancelled(dispensed));
        // LAVA_START ticks reach the lava phase, where hits between players are allowed again.
        server.tick(LAVA_START);
        assertFalse(hitCancelled(ayse));
    }

    @Test
    void portalsToTheNetherAndTheEndCloseDuringAGame() {
        assertFalse(portalCancelled("world_nether"));
        server.dispatch(ayse, "/lr start");
        int before = mehmet.getMessages().size();
        assertTrue(portalCancelled("world_nether"));
        // The plug-in listens once, so the player is told once.
        assertEquals(List.of("Oyun sırasında Nether ve End'e gidemezsin!"), mehmet.getMessages().subList(before, mehmet.getMessages().size()));
        assertTrue(portalCancelled("world_the_end"));
        assertFalse(portalCancelled("world"));
    }

    @Test
    void theLastSurvivalPlayerWins() {
        // Can plays in creative, so once Mehmet is gone Ayse is the only survival player.
        server.join("Can", 0, 0).setGameMode(GameMode.CREATIVE);
        server.dispatch(ayse, "/lr start");
        server.quit(mehmet);
        // The quit alone does not end the game; the winner is announced on the next tick.
        assertFalse(last(ayse).contains("Kazanan"));
        server.tick(1);
        assertEquals("Oyun bitti! Kazanan: Ayse", last(ayse));
        assertEquals("Kazanan: Ayse", barName());
        assertEquals(WorldBorder.DEFAULT_SIZE, world.getWorldBorder().getSize());
        server.dispatch(ayse, "/lr stop");
        assertEquals(List.of(), bars(ayse));

        Player deniz = server.join("Deniz", 0, 0);
        server.dispatch(ayse, "/lr start");
        server.die(deniz);
        assertEquals(GameMode.SURVIVAL, deniz.getGameMode());
        server.tick(LAVA_START);
        // In the lava phase a death makes Deniz a spectator, leaving Ayse as the last survival
        // player and restoring keep_inventory.
        server.die(deniz);
        assertEquals(GameMode.SPECTATOR, deniz.getGameMode());
        assertEquals("Oyun bitti! Kazanan: Ayse", last(deniz));
        assertTrue(world.getGameRuleValue(GameRules.KEEP_INVENTORY));
    }

    @Test
    void stopEndsTheGame() {
        server.dispatch(ayse, "/lr start");
        server.tick(FIRST_LAYER);
        server.dispatch(ayse, "/lr stop");
        assertTrue(last(ayse).endsWith("Lava Rises durduruldu."));
        assertEquals(List.of(), bars(mehmet));
        assertEquals(new Location(world, 0, 0, 0), world.getWorldBorder().getCenter());
        assertEquals(WorldBorder.DEFAULT_SIZE, world.getWorldBorder().getSize());
        assertTrue(world.getGameRuleValue(GameRules.KEEP_INVENTORY));
        // Twenty seconds later no new layer has appeared at y -63 in or around the old 100-wide
        // square, x -40 to 59 and z -30 to 69.
        server.tick(20 * 20);
        assertEquals(0, lavaAt(-63, -40, -30, 100));
        server.dispatch(ayse, "/lr stop");
        assertTrue(last(ayse).endsWith("Oyun zaten çalışmıyor."));
    }

    @Test
    void tabCompletesSubcommandsAndSizes() {
        assertEquals(List.of("start", "stop"), server.tabComplete(ayse, "/lr st"));
        // The trailing space leaves an empty last word, so all four suggested sizes come back.
        assertEquals(List.of("50", "100", "200", "500"), server.tabComplete(ayse, "/lr border "));
        assertEquals(List.of("100"), server.tabComplete(ayse, "/lr border 1"));
    }

    @Test
    void onlyOperatorsInGameUseKnownCommands() {
        List<String> console = new ArrayList<>();
        server.dispatch(console::add, "/lr start");
        assertTrue(console.get(0).endsWith("Bu komutu bir oyuncu olarak kullanmalısınız."));
        server.dispatch(mehmet, "/lr start");
        assertTrue(last(mehmet).endsWith("Bu komutu kullanmak için yetkiniz yok."));
        // An unknown subcommand gets the plug-in's own reply, not the stub server's Unknown
        // command.
        server.dispatch(ayse, "/lr foo");
        assertTrue(last(ayse).startsWith(LavaRises.PREFIX + "Bilinmeyen komut."));
    }
}

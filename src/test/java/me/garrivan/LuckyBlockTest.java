package me.garrivan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Server;

class LuckyBlockTest {
    @TempDir
    File directory;
    Server server;
    LuckyBlock plugin;
    Player alice;
    Player bob;

    @BeforeEach
    void load() throws Exception {
        // Must come before load: the constructor sets the static Bukkit.server that the stubs use.
        server = new Server(directory);
        plugin = (LuckyBlock) server.load(getClass().getClassLoader());
        // Alice joins first, so run lines act as her.
        alice = server.join("Alice");
        bob = server.join("Bob");
    }

    /**
     * A non-null config overwrites config.yml and is reloaded first; the result lists all entities
     * in the world, old ones too.
     */
    String run(String config, String... lines) throws Exception {
        if (config != null) {
            Files.writeString(new File(directory, "plugins/LuckyBlock/config.yml").toPath(), config);
            server.run("/lb reload");
        }
        for (String line : lines) {
            server.run(line);
        }
        return server.world.entities.toString();
    }

    @Test
    void loadingWritesTheDefaultConfig() {
        // split drops the empty part after the dot, so this reads Surprises; keys exist only if
        // enabling wrote config.yml.
        assertEquals("[1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13]",
                plugin.getConfig().getConfigurationSection("Surprises.").getKeys(false).toString());
    }

    @Test
    void helpListsTheCommands() throws Exception {
        run(null, "/lb help");
        assertEquals("[§7Luckyblock commands :, §7/lb reload, §7/lb give <player> <amount>, §7/lb help]", alice.messages.toString());
    }

    @Test
    void giveHandsLuckyBlocksToAnotherPlayer() throws Exception {
        run(null, "/lb give Bob 3");
        // The owner "luck" survives placing, which is what EventListener looks for.
        assertEquals("[3 x PLAYER_HEAD named §6Lucky Block owned by luck]", bob.getInventory().items.toString());
        assertEquals("[§aGave 3 luckyblocks to Bob] [§aYou received 3 luckyblocks!]", alice.messages + " " + bob.messages);
    }

    @Test
    void giveErrorsAndTheConsoleGiveNothing() throws Exception {
        run(null, "/lb give", "/lb give Nobody 2", "/lb give Bob two", "/lb give Bob");
        // dispatch takes the line without its slash; here the server itself is the sender.
        server.dispatch(server, "lb give Bob 2");
        server.dispatch(server, "lb help");
        assertEquals("[§c/lb give <player> <amount>, §cThis player could not be found., §cPlease specify an amount., "
                + "§c/lb give <player> <amount>]", alice.messages.toString());
        assertTrue(bob.getInventory().items.isEmpty());
        assertTrue(server.out.stream().noneMatch(line -> line.startsWith("to CONSOLE")));
    }

    @Test
    void reloadReadsTheChangedConfig() throws Exception {
        // Loading the config first means the later check passes only if /lb reload really rereads
        // the file.
        plugin.getConfig();
        run("Surprises: {1: {items: [DIAMOND]}}");
        assertEquals("[Succesfully reloaded config!] [DIAMOND]", alice.messages + " " + plugin.getConfig().getStringList("Surprises.1.items"));
    }

    @Test
    void dropLuckyBlockDropsOneThere() {
        plugin.dropLuckyBlock(new Location(server.world, 3, 65, 4));
        assertEquals("[DROPPED_ITEM at 3.0 65.0 4.0 1 x PLAYER_HEAD named §6Lucky Block owned by luck]", server.world.entities.toString());
    }

    @Test
    void breakingAPlacedLuckyBlockGivesItsSurprise() throws Exception {
        // Alice stands at 0.5 65 0.5, so the block and the drops sit at 0 65 0; no PLAYER_HEAD
        // drops, because the listener turned that off.
        assertEquals("[DROPPED_ITEM at 0.0 65.0 0.0 1 x DIAMOND, PIG at 0.0 65.0 0.0]",
                run("Surprises: {1: {items: [DIAMOND], mobs: [PIG], commands: ['say %player% won'], specials: [PUMPKINHEAD]}}",
                        "/lb give Alice 1", "place", "break"));
        assertTrue(server.out.contains("CONSOLE issued server command: /say Alice won"));
        assertTrue(server.out.contains("Alice wears 1 x CARVED_PUMPKIN"));
        assertEquals(Material.STONE, server.world.getBlockAt(alice.getLocation()).getType());
    }

    @Test
    void unknownMaterialsAndMobsAreLogged() throws Exception {
        // A bad material still drops a DEAD_BUSH, a bad mob spawns nothing, and both are logged
        // with the surprise ID.
        assertEquals("[DROPPED_ITEM at 0.0 65.0 0.0 1 x DEAD_BUSH]", run("Surprises: {1: {items: [NOPE], mobs: [NOBODY]}}",
                "/lb give Alice 1", "place", "break"));
        assertTrue(server.out.contains("INFO [LuckyBlock] Material not found. Please check your surprises config file! Surprise ID:1"));
        assertTrue(server.out.contains("INFO [LuckyBlock] Mob not found. Please check your surprises config file! Surprise ID:1"));
    }

    @Test
    void otherBlocksBreakAsUsual() throws Exception {
        ItemStack head = new ItemStack(Material.PLAYER_HEAD);
        SkullMeta meta = (SkullMeta) head.getItemMeta();
        meta.setOwner("someone");
        head.setItemMeta(meta);
        alice.getInventory().addItem(head);
        // The first break hits unplaced stone; the second breaks a head owned by someone else,
        // which drops normally.
        assertEquals("[DROPPED_ITEM at 0.0 65.0 0.0 1 x STONE, DROPPED_ITEM at 0.0 65.0 0.0 1 x PLAYER_HEAD]",
                run("Surprises: {1: {items: [DIAMOND]}}", "break", "place", "break"));
    }

    /**
     * Returns only what this special spawned.
     */
    String start(String special) {
        int known = server.world.entities.size();
        new Specials(plugin).startSpecial(special, alice, new Location(server.world, 10, 65, 10));
        return server.world.entities.subList(known, server.world.entities.size()).toString();
    }

    @Test
    void specials() {
        Location location = new Location(server.world, 10, 65, 10);
        new Specials(plugin).startSpecial("ARROWBOMB", alice, location);
        // The caller's Location must stay put, since the stub's add changes a Location in place.
        assertEquals("10.0 65.0 10.0", location.toString());
        for (int i = 0; i < 36; i++) {
            // Thirty-six arrows 10 degrees apart, one block up, at speed 2: i = 9 gives 0.00 0.00
            // 2.00.
            assertEquals(String.format("ARROW at 10.0 66.0 10.0 velocity %.2f 0.00 %.2f burning 50", 2 * Math.cos(i * Math.PI / 18),
                    2 * Math.sin(i * Math.PI / 18)), server.world.entities.get(i).toString());
        }
        assertTrue(start("REDFIREWORKS").matches("(.* effects \\[RED flicker] power 2[,\\]]){3}"));
        start("EXPLOSION");
        assertTrue(server.out.contains("Explosion of power 8.0 at 10.0 65.0 10.0"));
        assertEquals("[SHEEP at 10.0 65.0 10.0 carrying Alice]", start("SHEEPRIDE"));
        // Five pigs, each carrying the next.
        assertTrue(start("PIGTOWER").endsWith("PIG at 10.0 65.0 10.0" + " carrying PIG at 10.0 65.0 10.0".repeat(4) + "]"));

        alice.teleport(new Location(server.world, 500, 65, -500, 90, 10));
        start("RANDOMTP");
        assertTrue(server.out.get(server.out.size() - 1)
                .matches("Alice teleported to (4..|5..|600).0 64.0 -(4..|5..|600).0 yaw 90.0 pitch 10.0"));
        start("LAUNCH");
        assertEquals("0.00 20.00 0.00", alice.velocity.toString());
        // 10.5 is the block centre and 95 is 30 above the given y of 65.
        assertEquals("[FALLING_BLOCK at 10.5 95.0 10.5 1 x DIAMOND_BLOCK]", start("FALLINGDIAMOND"));
    }
}

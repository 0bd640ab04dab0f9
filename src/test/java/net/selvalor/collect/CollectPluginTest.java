/*
 * Runs the collect plugin end to end on one scripted Server that every test shares. start makes a
 * temporary server folder holding one empty record, captures standard output and enables the
 * plugin. run plays typed lines and returns only what those lines printed. Each test uses new
 * player names because records persist from test to test, and the stop test is ordered last.
 */
package net.selvalor.collect;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.Files;

import net.selvalor.collect.inventories.CollectInventory;
import net.selvalor.collect.struct.PlayerCollect;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.*;
import org.bukkit.Server;

// One server for the JVM: triumph-gui registers its click listener once.
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class CollectPluginTest {
    static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();
    static final String ID = "00000000-0000-0000-0000-000000000001";
    static File data;
    static Server server;

    @BeforeAll
    static void start() throws Exception {
        File folder = Files.createTempDirectory("server").toFile();
        data = new File(folder, "plugins/Collect/data");
        data.mkdirs();
        // An empty JSON object under ID is enough for a record to be loaded at enable, which the
        // last test checks.
        Files.write(new File(data, ID + ".json").toPath(), "{}".getBytes());
        // Redirected before the server is built, so output from enabling is captured too;
        // autoflush is on.
        System.setOut(new PrintStream(OUT, true, "UTF-8"));
        server = new Server(folder);
    }

    static String run(String... lines) throws Exception {
        OUT.reset();
        for (String line : lines) {
            server.line(line);
        }
        return OUT.toString("UTF-8");
    }

    static String view(String name) throws Exception {
        return run("view " + name).split("] inventory")[0];
    }

    static PlayerCollect record(String name) {
        return CollectPlugin.getInstance().getCollectManager().getFromCache(server.player(name).getUniqueId().toString());
    }

    static String saved(String name) throws Exception {
        return new String(Files.readAllBytes(new File(data, server.player(name).getUniqueId() + ".json").toPath()));
    }

    @Test
    void collectShowsEachCategoryAndRefusesTheConsole() throws Exception {
        String out = run("join Amy", "give Amy DUEL 1 DIAMOND Duel", "give Amy REVIVE 2 GOLD_INGOT Revive", "cmd Amy collect", "view Amy", "cmd console collect");
        assertTrue(out.matches("(?s).*Menu\n  0 DIAMOND_SWORD x1 Duel \\[.*Expires in.*\n  1 ENDER_CHEST x1 Revive .*Only players.*"));
        // 90061000 ms = 86400000 + 3600000 + 60000 + 1000, that is one day, hour, minute and
        // second, each part followed by a space.
        assertEquals("1d 1h 1m 1s ", new CollectInventory(server.player("Amy")).fancy(90061000));
    }

    @Test
    void takingItemsMovesThemAndTheLastLeavesTheMenuOpen() throws Exception {
        // The first click on slot 0 opens the Flip category and the second takes its diamond into
        // the player's slot 0.
        run("join Ben", "give Ben ITEMFLIP 0 DIAMOND,GOLD_INGOT Flip", "cmd Ben collect", "click Ben 0", "click Ben 0");
        String out = run("view Ben");
        assertTrue(out.contains("Flip\n  1 GOLD_INGOT x1 null null\n  45") && out.endsWith("inventory\n  0 DIAMOND x1 null null\n"));
        assertEquals(Material.AIR, record("Ben").getCategories().get(0).getItems()[0].getType());
        // Two ticks are played before viewing so that anything the last click scheduled has run;
        // the main menu then lists only the arrow at 45.
        out = run("click Ben 1", "tick 2", "view Ben");
        assertTrue(out.contains("Menu\n  45 ARROW") && out.endsWith("inventory\n  0 DIAMOND x1 null null\n  1 GOLD_INGOT x1 null null\n"));
        assertTrue(record("Ben").getCategories().isEmpty());
    }

    @Test
    void aFullInventoryRefusesTheClick() throws Exception {
        // This click opens the category, so the next click on slot 0 tries to take the diamond.
        run("join Cal", "give Cal DUEL 0 DIAMOND Full", "cmd Cal collect", "click Cal 0");
        for (int i = 0; i < 36; i++) {
            server.player("Cal").getInventory().addItem(new ItemStack(Material.IRON_SWORD));
        }
        assertTrue(run("click Cal 0").contains("Please clear") && view("Cal").contains("Full\n  0 DIAMOND"));
    }

    @Test
    void shiftRightClickRemovesTheCategory() throws Exception {
        // SHIFT_RIGHT on the first category removes it, so Two moves up to slot 0.
        String out = run("join Dan", "give Dan DUEL 0 DIAMOND One", "give Dan DUEL 0 DIAMOND Two", "cmd Dan collect", "click Dan 0 SHIFT_RIGHT");
        assertTrue(out.contains("Removed the collect") && view("Dan").contains("Menu\n  0 DIAMOND_SWORD x1 Two"));
    }

    @Test
    void arrowsPageThroughItemsAndCategories() throws Exception {
        // Many holds 50 items, and with the 45 More categories there are 46 categories, so each
        // list runs one page past 45 slots.
        run("join Eve", "give Eve DUEL 0 DIAMOND:45,GOLD_INGOT:5 Many");
        for (int i = 0; i < 45; i++) {
            run("give Eve DUEL 0 DIAMOND More");
        }
        run("cmd Eve collect", "click Eve 0");
        assertEquals(46, view("Eve").split("DIAMOND x1").length);
        // Slot 53 turns to the next page: five gold ingots in slots 0 to 4 and a back arrow at 45.
        run("click Eve 53");
        assertTrue(view("Eve").matches("(?s).*Many\n  0 GOLD.*  4 GOLD[^\n]*\n  45 ARROW.*"));
        run("click Eve 45");
        assertEquals(46, view("Eve").split("DIAMOND x1").length);
        // Slot 49 returns to the category menu, where 53 pages on to the 46th category, a More.
        run("click Eve 49");
        assertTrue(view("Eve").contains("Menu\n  0 DIAMOND_SWORD x1 Many"));
        run("click Eve 53");
        assertTrue(view("Eve").contains("Menu\n  0 DIAMOND_SWORD x1 More"));
    }

    @Test
    void saveWritesAndLoadReadsBack() throws Exception {
        // Later is added after the save, so the file lacks it while the cache has it.
        run("join Fay", "give Fay DUEL 0 DIAMOND Saved", "cmd Fay collectsave", "give Fay DUEL 0 DIAMOND Later");
        assertTrue(saved("Fay").contains("Saved"));
        run("cmd Fay collectload");
        assertEquals(1, record("Fay").getCategories().size());
    }

    @Test
    void loginRemindsOnlyAPlayerWithCategoriesAfter100Ticks() throws Exception {
        // Gus gets a category before joining and Hal gets none; the reminder is due 100 ticks
        // after the joins, so 99 ticks pass silently.
        assertFalse(run("give Gus DUEL 0 DIAMOND Prize", "join Gus", "join Hal", "tick 99").contains("[Gus]"));
        String out = run("tick 1");
        assertTrue(out.contains("[Gus] \u00a7b\u00a7lCollect") && out.contains("[Gus] sound NOTE_PLING") && !out.contains("[Hal]"));
    }

    @Test
    void theRepeatingTaskSavesThenDropsExpiredCategories() throws Exception {
        // Old and Older were collected 73 and 80 hours ago, past the 72 hours of three days; Fresh
        // is new.
        run("join Ivy", "give Ivy DUEL 0 DIAMOND Fresh", "give Ivy DUEL 73 DIAMOND Old", "give Ivy DUEL 80 DIAMOND Older", "tick 1200");
        assertTrue(saved("Ivy").contains("Older"));
        assertEquals("Fresh", record("Ivy").getCategories().get(0).getName());
        assertEquals(1, record("Ivy").getCategories().size());
    }

    @Test
    @Order(Integer.MAX_VALUE)
    void startLoadsRecordsAndStopSavesThem() throws Exception {
        assertNotNull(CollectPlugin.getInstance().getCollectManager().getFromCache(ID));
        // No save command runs, so Kim's record can only reach disk while stop disables the
        // plugin.
        run("join Kim", "give Kim DUEL 0 DIAMOND Kept", "stop");
        assertTrue(saved("Kim").contains("Kept"));
    }
}

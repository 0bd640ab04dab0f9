package net.selvalor.collect.struct;

import static org.junit.jupiter.api.Assertions.*;

import net.selvalor.crankedutils.utils.items.ItemBuilder;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class CollectCategoryTest {

    private static CollectCategory category(long timeCollected, ItemStack... items) {
        return new CollectCategory(CollectType.DUEL, items, "Duel", timeCollected);
    }

    @Test
    void expiresOnlyAfterThreeDays() {
        long now;
        boolean expired;
        do {
            now = System.currentTimeMillis();
            expired = category(now - 259200000L).isExpired();
        } while (System.currentTimeMillis() != now);
        assertFalse(expired);
        assertTrue(category(now - 259200001L).isExpired());
    }

    @Test
    void removeItemTakesThatInstanceOnly() {
        ItemStack taken = new ItemStack(Material.DIAMOND);
        ItemStack copy = new ItemStack(Material.DIAMOND);
        ItemStack[] items = category(0, copy, taken).removeItem(taken);
        assertSame(copy, items[0]);
        assertEquals(Material.AIR, items[1].getType());
    }

    @Test
    void onlyContainsAir() {
        assertTrue(category(0).onlyContainsAir());
        assertTrue(category(0, new ItemStack(Material.AIR)).onlyContainsAir());
        assertFalse(category(0, new ItemStack(Material.AIR), new ItemStack(Material.DIAMOND)).onlyContainsAir());
    }

    @Test
    void sortOrdersByDisplayName() {
        CollectCategory category = category(0, named("b"), named("c"), named("a"));
        category.sort();
        assertEquals("a", category.getItems()[0].getItemMeta().getDisplayName());
        assertEquals("c", category.getItems()[2].getItemMeta().getDisplayName());
    }

    private static ItemStack named(String name) {
        return new ItemBuilder(Material.DIAMOND, name, new String[0]).build();
    }
}

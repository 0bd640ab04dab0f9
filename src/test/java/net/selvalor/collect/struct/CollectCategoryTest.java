/*
 * Checks CollectCategory on its own, using DUEL categories built by category: the three-day expiry
 * edge, removing one item instance, the all-air check and sorting by display name.
 */
package net.selvalor.collect.struct;

import static org.junit.jupiter.api.Assertions.*;

import net.selvalor.crankedutils.utils.items.ItemBuilder;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class CollectCategoryTest {
    static final ItemStack AIR = new ItemStack(Material.AIR);

    static CollectCategory category(long timeCollected, ItemStack... items) {
        return new CollectCategory(CollectType.DUEL, items, "Duel", timeCollected);
    }

    @Test
    void expiresOnlyAfterThreeDays() {
        long now;
        boolean expired;
        // Retried until the clock stays on one millisecond, so isExpired compared against the same
        // now, and exactly 259200000 ms (three days) is tested as not expired.
        do {
            now = System.currentTimeMillis();
            expired = category(now - 259200000L).isExpired();
        } while (System.currentTimeMillis() != now);
        assertFalse(expired);
        assertTrue(category(now - 259200001L).isExpired());
    }

    @Test
    void removeItemLeavesAirForThatInstanceOnly() {
        ItemStack copy = new ItemStack(Material.DIAMOND);
        ItemStack taken = new ItemStack(Material.DIAMOND);
        // Both diamonds are alike, so only the instance decides which slot turns to AIR.
        ItemStack[] items = category(0, copy, taken).removeItem(taken);
        assertSame(copy, items[0]);
        assertEquals(Material.AIR, items[1].getType());
    }

    @Test
    void onlyContainsAir() {
        // No items at all also counts as only air.
        assertTrue(category(0).onlyContainsAir() && category(0, AIR).onlyContainsAir());
        assertFalse(category(0, AIR, new ItemStack(Material.DIAMOND)).onlyContainsAir());
    }

    @Test
    void sortOrdersByDisplayName() {
        CollectCategory category = category(0, new ItemBuilder(Material.DIAMOND, "b", new String[0]).build(), new ItemBuilder(Material.DIAMOND, "a", new String[0]).build());
        category.sort();
        assertEquals("a", category.getItems()[0].getItemMeta().getDisplayName());
    }
}

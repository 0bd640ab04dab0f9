// Bukkit API stand-in.
package org.bukkit.inventory;

import org.bukkit.event.inventory.InventoryType;

public interface Inventory {
    InventoryHolder getHolder();

    InventoryType getType();

    ItemStack getItem(int slot);

    void setItem(int slot, ItemStack item);

    /**
     * Bukkit's addItem takes several stacks and returns leftovers.
     */
    void addItem(ItemStack item);

    void remove(ItemStack item);

    void clear();

    int firstEmpty();

    ItemStack[] getContents();
}

// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public interface HumanEntity {
    Inventory getInventory();

    boolean isSleeping();

    InventoryView openInventory(Inventory inventory);

    void closeInventory();
}

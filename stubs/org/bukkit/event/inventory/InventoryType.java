// Bukkit API stand-in.
package org.bukkit.event.inventory;

/**
 * Bukkit lists many more inventory types.
 */
public enum InventoryType {
    CHEST, PLAYER, WORKBENCH, HOPPER, DISPENSER, BREWING
}

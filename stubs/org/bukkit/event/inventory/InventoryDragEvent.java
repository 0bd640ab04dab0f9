// Bukkit API stand-in.
package org.bukkit.event.inventory;

import org.bukkit.event.Event;

/**
 * Bukkit's carries the dragged slots and items.
 */
public class InventoryDragEvent extends Event {
}

// Bukkit API stand-in.
package org.bukkit.event.inventory;

/**
 * Bukkit also has MIDDLE, DROP, NUMBER_KEY and more.
 */
public enum ClickType {
    LEFT, RIGHT, SHIFT_LEFT, SHIFT_RIGHT
}

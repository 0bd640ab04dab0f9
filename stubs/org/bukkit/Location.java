// Bukkit API stand-in.
package org.bukkit;

/**
 * Empty here; Bukkit's Location holds a world, coordinates, yaw and pitch.
 */
public class Location {
}

// Bukkit API stand-in.
package org.bukkit.persistence;

/**
 * A plain class here, unlike Bukkit's generic PersistentDataType interface.
 */
public final class PersistentDataType {
    public static final PersistentDataType STRING = new PersistentDataType();
}

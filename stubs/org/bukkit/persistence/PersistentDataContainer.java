// Bukkit API stand-in.
package org.bukkit.persistence;

import org.bukkit.NamespacedKey;

public interface PersistentDataContainer {
    void set(NamespacedKey key, PersistentDataType type, Object value);

    /**
     * Returns Object, unlike Bukkit's generic get, whose result needs no cast.
     */
    Object get(NamespacedKey key, PersistentDataType type);
}

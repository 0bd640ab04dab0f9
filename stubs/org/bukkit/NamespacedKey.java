// Bukkit API stand-in.
package org.bukkit;

import java.util.Locale;

import org.bukkit.plugin.Plugin;

public final class NamespacedKey {
    private final String key;

    /**
     * Bukkit rejects invalid key characters; this doesn't.
     */
    public NamespacedKey(Plugin plugin, String key) {
        this.key = plugin.getName().toLowerCase(Locale.ROOT) + ":" + key;
    }

    @Override
    public String toString() {
        return this.key;
    }
}

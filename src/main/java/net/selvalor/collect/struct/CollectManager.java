/*
 * Keeps PlayerCollect records keyed by player UUID string, and loads and saves them through the
 * inherited SaveLoadManager using the shared Gson and the data/ folder.
 */
package net.selvalor.collect.struct;

import java.util.UUID;

import net.selvalor.storageutils.StorageUtils;
import net.selvalor.storageutils.utils.SaveLoadManager;

import org.bukkit.plugin.java.JavaPlugin;

public class CollectManager extends SaveLoadManager<PlayerCollect> {

    public CollectManager(JavaPlugin plugin) {
        super(plugin, StorageUtils.getInstance().getGson(), "data/", PlayerCollect.class);
    }

    /**
     * Removes the same CollectCategory instance, since the class does not override equals; the key
     * must already be cached.
     */
    public void removeCategoryFromCache(String key, CollectCategory category){
        getFromCache(key).getCategories().remove(category);
    }

    /**
     * The key must be a UUID string, because a missing entry is built with UUID.fromString.
     */
    public PlayerCollect getOrCreate(String key) {
        if (getFromCache(key) == null) {
            addToCache(new PlayerCollect(UUID.fromString(key)));
        }

        return getFromCache(key);
    }
}

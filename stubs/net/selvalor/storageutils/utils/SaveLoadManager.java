// Stand-in for the maker's storage library: a cache saved as one <key>.json a record.
package net.selvalor.storageutils.utils;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.Gson;

import org.bukkit.plugin.java.JavaPlugin;

public class SaveLoadManager<T extends KeyToSave> {
    private final Map<String, T> cache = new HashMap<>();
    private final Gson gson;
    private final File folder;
    private final Class<T> type;

    public SaveLoadManager(JavaPlugin plugin, Gson gson, String folder, Class<T> type) {
        this.gson = gson;
        this.folder = new File(plugin.getDataFolder(), folder);
        this.type = type;
    }

    public void loadAll() {
        File[] files = this.folder.listFiles((dir, name) -> name.endsWith(".json"));
        try {
            for (File file : files == null ? new File[0] : files) {
                T value = this.gson.fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8), this.type);
                value.setKey(file.getName().replace(".json", ""));
                addToCache(value);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void saveAll() {
        this.folder.mkdirs();
        try {
            for (T value : this.cache.values()) {
                Files.write(new File(this.folder, value.getKey() + ".json").toPath(), this.gson.toJson(value).getBytes(StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public T getFromCache(String key) {
        return this.cache.get(key);
    }

    public void addToCache(T value) {
        this.cache.put(value.getKey(), value);
    }
}

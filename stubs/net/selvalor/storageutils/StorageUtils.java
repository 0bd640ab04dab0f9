// Stand-in for the maker's storage library: one shared Gson.
package net.selvalor.storageutils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public final class StorageUtils {
    private static final StorageUtils INSTANCE = new StorageUtils();
    private final Gson gson = new GsonBuilder().setPrettyPrinting().create();

    public static StorageUtils getInstance() {
        return INSTANCE;
    }

    public Gson getGson() {
        return this.gson;
    }
}

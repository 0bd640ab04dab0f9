package net.selvalor.collect.struct;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.selvalor.storageutils.utils.KeyToSave;

public class PlayerCollect implements KeyToSave {

    /**
     * uuid of the player that this is attached to
     */
    private UUID uuid;

    /**
     * categories that are tied to this player
     */
    private final List<CollectCategory> categories;

    public PlayerCollect(UUID uuid){
        this.uuid = uuid;
        // the list is final and created here, so it is never null; the add methods append without
        // checking for duplicates.
        this.categories = new ArrayList<>();
    }

    /**
     * add a category to this player
     * @param category category to add
     */
    public void add(CollectCategory category){
        this.categories.add(category);
    }

    /**
     * add a list of categories to this player
     * @param categories categories to add
     */
    public void add(List<CollectCategory> categories){
        this.categories.addAll(categories);
    }

    @Override
    public String getKey() {
        return uuid.toString();
    }

    @Override
    public void setKey(String key) {
        // the inverse of getKey, which writes uuid.toString(); a non-UUID string throws
        // IllegalArgumentException.
        uuid = UUID.fromString(key);
    }

    /**
     * returns the uuid of the player this is tied to
     * @return the player's uuid
     */
    public UUID getUuid() {
        return uuid;
    }

    /**
     * returns the list of categories tied to this player
     * @return the list of categories
     */
    public List<CollectCategory> getCategories() {
        // returns the live list, so callers' changes apply to this player directly.
        return categories;
    }
}

// Bukkit API stand-in: plain fields, so that Gson writes and reads an item whole.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.persistence.PersistentDataType;

/**
 * No equals here, so stacks match only as the same object; Bukkit's equals compares type, amount
 * and meta.
 */
public class ItemStack {
    private final Material type;
    private final int amount;
    private final short damage;
    private Meta meta = new Meta();

    public ItemStack(Material type) {
        this(type, 1, (short) 0);
    }

    public ItemStack(Material type, int amount, short damage) {
        this.type = type;
        this.amount = amount;
        this.damage = damage;
    }

    public Material getType() {
        return this.type;
    }

    public int getAmount() {
        return this.amount;
    }

    public ItemMeta getItemMeta() {
        return this.type == Material.AIR ? null : new Meta(this.meta);
    }

    public boolean setItemMeta(ItemMeta meta) {
        this.meta = new Meta((Meta) meta);
        return true;
    }

    private static class Meta implements ItemMeta, PersistentDataContainer {
        private String displayName;
        private List<String> lore;
        private final Map<String, Object> tags = new HashMap<>();

        Meta() {
        }

        Meta(Meta meta) {
            this.displayName = meta.displayName;
            this.lore = meta.lore == null ? null : new ArrayList<>(meta.lore);
            this.tags.putAll(meta.tags);
        }

        public String getDisplayName() {
            return this.displayName;
        }

        public void setDisplayName(String name) {
            this.displayName = name;
        }

        public List<String> getLore() {
            // Returns the held list, so edits change this meta; Bukkit's getLore returns a copy.
            return this.lore;
        }

        public void setLore(List<String> lore) {
            this.lore = lore;
        }

        public PersistentDataContainer getPersistentDataContainer() {
            return this;
        }

        public void set(NamespacedKey key, PersistentDataType type, Object value) {
            this.tags.put(key.toString(), value);
        }

        public Object get(NamespacedKey key, PersistentDataType type) {
            return this.tags.get(key.toString());
        }
    }
}

// Stand-in for the maker's utility library.
package net.selvalor.crankedutils.utils.items;

import java.util.Arrays;

import net.selvalor.crankedutils.utils.CC;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemBuilder {
    private final ItemStack item;
    private final ItemMeta meta;

    public ItemBuilder(Material material, String name, String[] lore) {
        this(new ItemStack(material));
        this.meta.setDisplayName(name);
        this.meta.setLore(Arrays.asList(lore));
    }

    public ItemBuilder(ItemStack item) {
        this.item = item;
        this.meta = item.getItemMeta();
    }

    public ItemBuilder setName(String name) {
        this.meta.setDisplayName(name);
        return this;
    }

    public ItemBuilder colorize() {
        this.meta.setDisplayName(CC.translate(this.meta.getDisplayName()));
        if (this.meta.getLore() != null) {
            this.meta.getLore().replaceAll(CC::translate);
        }
        return this;
    }

    public ItemStack build() {
        this.item.setItemMeta(this.meta);
        return this.item;
    }
}

// Bukkit API stand-in.
package org.bukkit.event.inventory;

import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {
    private final Inventory inventory;
    private final int slot;
    private final ClickType click;

    public InventoryClickEvent(Inventory inventory, int slot, ClickType click) {
        this.inventory = inventory;
        this.slot = slot;
        this.click = click;
    }

    public Inventory getInventory() {
        return this.inventory;
    }

    /**
     * Same as getInventory here; Bukkit returns the player's own inventory for a click there.
     */
    public Inventory getClickedInventory() {
        return this.inventory;
    }

    public int getSlot() {
        return this.slot;
    }

    public ItemStack getCurrentItem() {
        return this.inventory.getItem(this.slot);
    }

    public ClickType getClick() {
        return this.click;
    }

    // Here a click moves nothing by itself.
    public void setCancelled(boolean cancelled) {
    }
}

/*
 * Builds the paged chest menu for one collect category: each stored item becomes a button that
 * moves that item into the player's inventory and deletes it from the category. The bottom row
 * holds previous, main-menu and next controls over a grey filler. When the last real item is
 * taken, the category is removed from the manager's cache and the player is sent back to
 * CollectInventory, which in turn is what opens this class.
 */
package net.selvalor.collect.inventories;

import dev.triumphteam.gui.guis.GuiItem;
import dev.triumphteam.gui.guis.PaginatedGui;

import net.selvalor.collect.CollectPlugin;
import net.selvalor.collect.struct.CollectCategory;
import net.selvalor.crankedutils.utils.CC;
import net.selvalor.crankedutils.utils.items.ItemBuilder;

import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class CategoryInventory {
    /**
     * Six rows with 45 entries per page, so the first five rows hold items and the sixth is left
     * for the controls.
     */
    private final PaginatedGui categoryInventory;

    public PaginatedGui getCollectUI() {
        return this.categoryInventory;
    }

    public CategoryInventory(Player player, CollectCategory collectCategory) {
        this.categoryInventory = new PaginatedGui(6, 45, CC.translate(collectCategory.getName()));
        // Cancelling every click by default stops players from dragging items out; only the button
        // actions below hand items over.
        this.categoryInventory.setDefaultClickAction(event -> {
            event.setCancelled(true);
        });


        this.categoryInventory.getFiller().fillBottom(new GuiItem(this.createFillerItem()));
        // Page buttons rebuild a fresh menu from the category's current items, open it at the page
        // being viewed and then step, so items claimed since this menu was built no longer show.
        this.categoryInventory.setItem(6, 1, new GuiItem(this.createPreviousItem(), (event) -> {
            int pageNum = this.categoryInventory.getCurrentPageNum();
            PaginatedGui inventory = new CategoryInventory(player, collectCategory).getCollectUI();
            inventory.open(player, pageNum);
            inventory.previous();
            event.setCancelled(true);
        }));
        this.categoryInventory.setItem(6, 9, new GuiItem(this.createNextItem(), (event) -> {
            int pageNum = this.categoryInventory.getCurrentPageNum();
            PaginatedGui inventory = new CategoryInventory(player, collectCategory).getCollectUI();
            inventory.open(player, pageNum);
            inventory.next();
            event.setCancelled(true);
        }));

        this.categoryInventory.setItem(6, 5, new GuiItem(new ItemBuilder(Material.BED, CC.translate("&c&lMain Menu"), new String[]{CC.translate("&7Click to go to the main menu")}).build(), event -> {
            new CollectInventory(player).getCollectUI().open(player);
        }));


        for (ItemStack item : collectCategory.getItems()) {
            this.categoryInventory.addItem(new GuiItem(item, event -> {
                // firstEmpty returns -1 when no slot is free; the item then stays in the category.
                if (player.getInventory().firstEmpty() == -1) {
                    player.sendMessage(CC.translate("&c&l(!)&c Please clear some inventory space and try again!"));
                    event.setCancelled(true);
                    return;
                }
                player.getInventory().addItem(item);
                this.categoryInventory.getInventory().remove(event.getCurrentItem());

                // The category's item list is replaced with what removeItem returns, so later
                // menus built from getItems reflect the claim.
                collectCategory.setItems(collectCategory.removeItem(item));
                // Once onlyContainsAir reports true, the category is dropped from the player's
                // cache and the main menu opens in place of this one.
                if (collectCategory.onlyContainsAir()) {
                    CollectPlugin.getInstance().getCollectManager().removeCategoryFromCache(player.getUniqueId().toString(), collectCategory);
                    player.playSound(player.getLocation(), Sound.ANVIL_BREAK, 1, 1);

                    new CollectInventory(player).getCollectUI().open(player);
                }


                event.setCancelled(true);
                player.playSound(player.getLocation(), Sound.ORB_PICKUP, 1, 0.9F);
            }));
        }
    }

    public ItemStack createPreviousItem() {
        return new ItemBuilder(Material.ARROW, CC.translate("&c<- Previous Page"), new String[]{"&7Right-Click&7 to go to the previous page."}).colorize().build();
    }

    public ItemStack createNextItem() {
        return new ItemBuilder(Material.ARROW, CC.translate("&aNext Page ->"), new String[]{"&7Right-Click&7 to go to the next page."}).colorize().build();
    }

    public ItemStack createFillerItem() {
        return new ItemBuilder(new ItemStack(Material.STAINED_GLASS_PANE, 1, DyeColor.GRAY.getData())).setName("&7").colorize().build();
    }

    /**
     * Returns true only when every slot of inv is null; a slot holding any stack makes it false.
     */
    public static boolean isInvEmpty(Inventory inv) {
        for (ItemStack is : inv.getContents()) {
            if (is != null) return false;
        }
        return true;
    }
}

/*
 * Builds the top-level collect menu, listing one icon per category held for the player; the record
 * comes from getOrCreate, so a player with no record gets an empty menu rather than a failure.
 * Shift-right on an icon removes that category from the cache and rebuilds this menu so the icon
 * disappears, and any other click opens that category's CategoryInventory. Each icon's lore shows
 * the time left before expiry, formatted by fancy.
 */
package net.selvalor.collect.inventories;

import dev.triumphteam.gui.guis.GuiItem;
import dev.triumphteam.gui.guis.PaginatedGui;

import java.util.concurrent.TimeUnit;

import net.selvalor.collect.CollectPlugin;
import net.selvalor.collect.struct.CollectCategory;
import net.selvalor.collect.struct.PlayerCollect;
import net.selvalor.crankedutils.utils.CC;
import net.selvalor.crankedutils.utils.items.ItemBuilder;

import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.ItemStack;

public class CollectInventory {
    private final PaginatedGui collectUI;

    public PaginatedGui getCollectUI() {
        return this.collectUI;
    }

    public CollectInventory(Player player) {
        this.collectUI = new PaginatedGui(6, 45, "Collect Menu");
        this.collectUI.setDefaultClickAction(event -> {
            event.setCancelled(true);
        });

        // Unlike the category menu, paging here steps the existing menu without rebuilding it.
        this.collectUI.setItem(6, 1, new GuiItem(this.createPreviousItem(), (event) -> {
            this.collectUI.previous();
            event.setCancelled(true);
        }));
        this.collectUI.setItem(6, 9, new GuiItem(this.createNextItem(), (event) -> {
            this.collectUI.next();
            event.setCancelled(true);
        }));

        this.collectUI.getFiller().fillBottom(new GuiItem(this.createFillerItem()));

        PlayerCollect collect = CollectPlugin.getInstance().getCollectManager().getOrCreate(player.getUniqueId().toString());
        for(CollectCategory cat : collect.getCategories()) {
            this.collectUI.addItem(new GuiItem(getCategoryItem(player, cat), event -> {
                // Only SHIFT_RIGHT deletes; every other click type, including a plain right click,
                // opens the category.
                if(event.getClick() == ClickType.SHIFT_RIGHT) {
                    CollectPlugin.getInstance().getCollectManager().removeCategoryFromCache(player.getUniqueId().toString(), cat);
                    player.playSound(player.getLocation(), Sound.ANVIL_BREAK, 1, 1);
                    // Opening a new instance is what refreshes the list, since the open menu still
                    // holds the removed icon.
                    new CollectInventory(player).getCollectUI().open(player);
                    player.sendMessage(CC.translate("&cRemoved the collect inventory."));
                }else{
                    new CategoryInventory(player, cat).getCollectUI().open(player);
                }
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
     * Remaining time is getTimeCollected plus 259200000 ms (72 hours) minus the current time; zero
     * or less shows Now, and anything else is passed to fancy.
     */
    private ItemStack getCategoryItem(Player player, CollectCategory cat) {
        return new ItemBuilder(
                cat.getType().getMaterial(), CC.translate(cat.getName()), new String[]{
                CC.translate(""),
                CC.translate("&aLeft-Click&7 to open inventory"),
                CC.translate("&cSHIFT Right-Click&7 to remove inventory"),
                "",
                CC.translate("&6Expires in&7: &f") + (cat.getTimeCollected()+259200000L-System.currentTimeMillis() <= 0 ? "Now" : fancy((cat.getTimeCollected()+259200000L-System.currentTimeMillis())))}).build();
    }

    /**
     * Splits millis into whole days, hours, minutes and seconds and drops the sub-second part; for
     * example 90061000 gives 90061 seconds, so 1 day, 25-24=1 hour, 1501-1500=1 minute and
     * 90061-90060=1 second, returned as "1d 1h 1m 1s " with a trailing space.
     */
    public String fancy(long millis) {
        long seconds = millis / 1000L;
        long days = TimeUnit.SECONDS.toDays(seconds);
        long hours = TimeUnit.SECONDS.toHours(seconds) - (days *24L);
        long minute = TimeUnit.SECONDS.toMinutes(seconds) - (TimeUnit.SECONDS.toHours(seconds)*60);
        long second = seconds - (TimeUnit.SECONDS.toMinutes(seconds) *60);

        return days+"d " +
                hours+"h " +
                minute+"m " +
                second+"s ";

    }
}

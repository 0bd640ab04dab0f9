package net.selvalor.collect.struct;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Comparator;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class CollectCategory implements Serializable {

    /**
     * type of category
     */
    private CollectType type;

    /**
     * items stored in this category
     */
    private ItemStack[] items;

    /**
     * the name of the category
     */
    private String name;

    /**
     * time that this category was created <br>
     * format: UNIX long timestamp in ms
     */
    private final long timeCollected;

    public void setItems(ItemStack[] items){
        this.items = items;
    }

    public ItemStack[] getItems(){
        return items;
    }

    public CollectCategory(CollectType type, ItemStack[] items, String name, long timeCollected){
        this.type = type;
        this.items = items;
        this.name = name;
        this.timeCollected = timeCollected;
    }

    public CollectType getType(){
        return type;
    }

    public String getName(){return name;}

    public long getTimeCollected(){
        return timeCollected;
    }

    /**
     * a category expires three days after it was collected
     */
    public boolean isExpired(){
        // 259200000 ms is 3 * 24 * 60 * 60 * 1000; the check is strict, so at exactly that moment
        // the category is not yet expired.
        return System.currentTimeMillis() > timeCollected + 259200000;
    }

    /**
     * removes an item from this category
     * @param item the item to remove
     * @return the categories items after removal of the item
     */
    public ItemStack[] removeItem(ItemStack item){
        for(int i = 0; i < items.length; i++){
            // matches by reference, so only this exact instance is removed, not an equal copy; the
            // slot becomes air so the array keeps its length and positions.
            if(items[i] == item){
                items[i] = new ItemStack(Material.AIR);
                return items;
            }
        }
        return items;
    }

    /**
     * sort the item list based on display name
     */
    public void sort(){
        // sorts the array in place; every item needs item meta with a display name for this
        // comparison.
        Arrays.sort(items, Comparator.comparing(a -> a.getItemMeta().getDisplayName()));

    }

    /**
     * an empty array counts as only air.
     */
    public boolean onlyContainsAir(){
        for(ItemStack i : items){
            if(i.getType() != Material.AIR){
                return false;
            }
        }
        return true;
    }
}

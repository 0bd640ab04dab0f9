// Stand-in for a Minecraft server (Bukkit.getServer()): loads the plugin from plugin.yml, plays typed lines.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.*;

import net.selvalor.collect.CollectPlugin;
import net.selvalor.collect.struct.CollectCategory;
import net.selvalor.collect.struct.CollectType;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.inventory.*;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.inventory.*;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.*;

/**
 * Bukkit's Server is an interface whose plugin manager and scheduler are separate objects; here
 * one class is all three, and ticks pass only when a tick line is played.
 */
public class Server implements PluginManager, BukkitScheduler {
    private static final String[] USAGE = {"join NAME", "cmd NAME|console COMMAND [ARGS...]", "click NAME SLOT [CLICK_TYPE]", "view NAME",
        "give NAME TYPE HOURS_AGO MATERIAL[:COUNT][,...] CATEGORY NAME...", "tick N", "stop"};
    private final Map<String, Human> players = new LinkedHashMap<>();
    private final Map<Method, Listener> handlers = new LinkedHashMap<>();
    private final TreeMap<Long, List<Runnable>> tasks = new TreeMap<>();
    private final CommandSender console = message -> System.out.println(message);
    private final JavaPlugin plugin;
    private long tick;
    private int taskIds;

    public Server(File folder) throws ReflectiveOperationException {
        Bukkit.server = this;
        this.plugin = JavaPlugin.load(folder);
        this.plugin.onEnable();
    }

    public static void main(String[] args) throws ReflectiveOperationException {
        Server server = new Server(new File(args.length > 0 ? args[0] : "."));
        Scanner in = new Scanner(System.in, "UTF-8");
        while (in.hasNextLine()) {
            if (!server.line(in.nextLine())) {
                return;
            }
        }
    }

    // Plays one typed line; false once the server has stopped.
    public boolean line(String line) {
        String[] words = line.trim().split(" +");
        try {
            switch (words[0]) {
                case "join":
                    Human joined = this.players.computeIfAbsent(words[1], Human::new);
                    System.out.println(joined.getUniqueId());
                    callEvent(new PlayerLoginEvent(joined));
                    break;
                case "cmd":
                    CommandSender sender = words[1].equals("console") ? this.console : this.players.get(words[1]);
                    this.plugin.getCommand(words[2]).execute(sender, Arrays.copyOfRange(words, 3, words.length));
                    break;
                case "click":
                    Human clicker = this.players.get(words[1]);
                    ClickType click = words.length > 3 ? ClickType.valueOf(words[3]) : ClickType.LEFT;
                    callEvent(new InventoryClickEvent(clicker.open, Integer.parseInt(words[2]), click));
                    break;
                case "view":
                    Human viewer = this.players.get(words[1]);
                    print("[" + viewer.name + "] view " + (viewer.open == null ? "nothing open" : viewer.open.title), viewer.open);
                    print("[" + viewer.name + "] inventory", viewer.inventory);
                    break;
                case "give":
                    List<ItemStack> items = new ArrayList<>();
                    for (String entry : words[4].split(",")) {
                        String[] material = entry.split(":");
                        for (int i = material.length > 1 ? Integer.parseInt(material[1]) : 1; i > 0; i--) {
                            items.add(new ItemStack(Material.valueOf(material[0])));
                        }
                    }
                    String name = String.join(" ", Arrays.copyOfRange(words, 5, words.length));
                    long collected = System.currentTimeMillis() - Long.parseLong(words[3]) * 3600000L;
                    CollectPlugin.getInstance().getCollectManager().getOrCreate(uuid(words[1]).toString())
                            .add(new CollectCategory(CollectType.valueOf(words[2]), items.toArray(new ItemStack[0]), name, collected));
                    break;
                case "tick":
                    for (int n = Integer.parseInt(words[1]); n > 0; n--) {
                        this.tasks.getOrDefault(++this.tick, new ArrayList<>()).forEach(Runnable::run);
                        this.tasks.remove(this.tick);
                    }
                    break;
                case "stop":
                    this.plugin.onDisable();
                    return false;
                default:
                    System.out.println(String.join("\n", USAGE));
            }
        } catch (Exception e) {
            Arrays.stream(USAGE).filter(usage -> usage.startsWith(words[0])).forEach(usage -> System.out.println("usage: " + usage + " (" + e + ")"));
        }
        return true;
    }

    public Player player(String name) {
        return this.players.get(name);
    }

    static UUID uuid(String name) {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    private static void print(String title, Inventory inventory) {
        System.out.println(title);
        ItemStack[] items = inventory == null ? new ItemStack[0] : inventory.getContents();
        for (int slot = 0; slot < items.length; slot++) {
            if (items[slot] != null && items[slot].getType() != Material.AIR) {
                ItemMeta meta = items[slot].getItemMeta();
                System.out.println("  " + slot + " " + items[slot].getType() + " x" + items[slot].getAmount() + " " + meta.getDisplayName() + " " + meta.getLore());
            }
        }
    }

    /**
     * Handlers run in registration order, and an exception stops the rest and reaches line's
     * catch; Bukkit orders by EventPriority and logs a failing handler.
     */
    private void callEvent(Event event) throws ReflectiveOperationException {
        for (Map.Entry<Method, Listener> handler : this.handlers.entrySet()) {
            if (handler.getKey().getParameterTypes()[0].isInstance(event)) {
                handler.getKey().invoke(handler.getValue(), event);
            }
        }
    }

    public void registerEvents(Listener listener, Plugin plugin) {
        // Only public methods are found, and a second listener of the same class replaces the
        // first; Bukkit also registers private handlers and keeps both.
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class)) {
                this.handlers.put(method, listener);
            }
        }
    }

    public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) {
        this.tasks.computeIfAbsent(this.tick + delay, due -> new ArrayList<>()).add(task);
        // Bukkit returns the scheduled BukkitTask; this returns null.
        return null;
    }

    // Asynchronous tasks run on the server's own thread too: the stand-in has no other.
    public int scheduleAsyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
        runTaskLater(plugin, new Runnable() {
            public void run() {
                runTaskLater(plugin, this, period);
                task.run();
            }
        }, delay);
        return ++this.taskIds;
    }

    /**
     * Only players joined in this run; Bukkit lists everyone who has ever played.
     */
    public OfflinePlayer[] getOfflinePlayers() {
        return this.players.values().toArray(new OfflinePlayer[0]);
    }

    public Inventory createInventory(InventoryHolder holder, int size, String title) {
        return new Chest(holder, size, title);
    }

    // 1.14 or later: triumph-gui then tags items through ItemMeta, not through server internals that the stand-in lacks.
    public String getBukkitVersion() {
        return "1.14-R0.1-SNAPSHOT";
    }

    private static final class Human implements Player {
        private final String name;
        private final Inventory inventory = new Chest(null, 36, null);
        private Chest open;

        Human(String name) {
            this.name = name;
        }

        public UUID getUniqueId() {
            return uuid(this.name);
        }

        public void sendMessage(String message) {
            System.out.println("[" + this.name + "] " + message);
        }

        public void playSound(Location location, Sound sound, float volume, float pitch) {
            System.out.println("[" + this.name + "] sound " + sound);
        }

        public Location getLocation() {
            return null;
        }

        public Inventory getInventory() {
            return this.inventory;
        }

        public boolean isSleeping() {
            return false;
        }

        public InventoryView openInventory(Inventory inventory) {
            this.open = (Chest) inventory;
            return null;
        }

        public void closeInventory() {
            this.open = null;
        }
    }

    private static final class Chest implements Inventory {
        private final InventoryHolder holder;
        private final ItemStack[] items;
        private final String title;

        Chest(InventoryHolder holder, int size, String title) {
            this.holder = holder;
            this.items = new ItemStack[size];
            this.title = title;
        }

        public InventoryHolder getHolder() {
            return this.holder;
        }

        public InventoryType getType() {
            return this.holder == null ? InventoryType.PLAYER : InventoryType.CHEST;
        }

        public ItemStack getItem(int slot) {
            return this.items[slot];
        }

        public void setItem(int slot, ItemStack item) {
            this.items[slot] = item;
        }

        public void addItem(ItemStack item) {
            // Unlike Bukkit, nothing merges into matching stacks and no leftovers are returned:
            // the stack simply takes the first empty slot.
            this.items[firstEmpty()] = item;
        }

        public void remove(ItemStack item) {
            // Matches only this same instance, as ItemStack here lacks equals; Bukkit removes
            // every stack of equal type and amount.
            Collections.replaceAll(Arrays.asList(this.items), item, null);
        }

        public void clear() {
            Arrays.fill(this.items, null);
        }

        public int firstEmpty() {
            return Arrays.asList(this.items).indexOf(null);
        }

        public ItemStack[] getContents() {
            return this.items.clone();
        }
    }
}

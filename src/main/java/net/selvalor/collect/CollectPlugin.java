/*
 * Bootstraps the collect plugin: on enable it builds the CollectManager and loads all data, binds
 * the collect, collectsave and collectload commands, registers the login listener, and starts a
 * repeating background task. That task saves everything, then goes through every player the server
 * knows and drops any cached category whose isExpired reports true. The static instance is set
 * first so listeners and menus can reach the manager through getInstance, and it is cleared on
 * disable after a final save.
 */
package net.selvalor.collect;

import java.util.ArrayList;
import java.util.UUID;

import net.selvalor.collect.commands.CollectCommand;
import net.selvalor.collect.commands.CollectSaveCommand;
import net.selvalor.collect.listeners.PlayerListener;
import net.selvalor.collect.struct.CollectCategory;
import net.selvalor.collect.struct.CollectManager;
import net.selvalor.collect.struct.PlayerCollect;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.plugin.java.JavaPlugin;

public class CollectPlugin extends JavaPlugin {

    private CollectManager collectManager;

    /**
     * Set at the start of onEnable and nulled in onDisable, so callers reading it outside that
     * window get null.
     */
    private static CollectPlugin instance;

    @Override
    public void onEnable() {
        instance = this;

        collectManager = new CollectManager(this);
        collectManager.loadAll();

        registerCommands();

        Bukkit.getPluginManager().registerEvents(new PlayerListener(), this);


        // Delay 60 ticks and period 1200 ticks: at 20 ticks per second the first pass runs about 3
        // seconds after enable and then once a minute, off the main thread.
        Bukkit.getScheduler().scheduleAsyncRepeatingTask(this, () -> {
            collectManager.saveAll();

            for(OfflinePlayer player : Bukkit.getOfflinePlayers()) {
                UUID uuid = player.getUniqueId();

                PlayerCollect playerCollect = getCollectManager().getFromCache(uuid.toString());
                // Players with no cached entry are skipped rather than created.
                if(playerCollect == null) continue;

                // Iterates a copy because removeCategoryFromCache may change the underlying
                // category list during the loop.
                for(CollectCategory category : new ArrayList<>(playerCollect.getCategories())) {
                    if(category.isExpired()) {
                        getCollectManager().removeCategoryFromCache(uuid.toString(), category);
                        System.out.println("[Collect] Removed category for " + uuid + " because it expired!");
                    }
                }
            }
        }, 60, 1200);
    }

    @Override
    public void onDisable() {
        collectManager.saveAll();
        instance = null;
    }

    private void registerCommands() {
        getCommand("collect").setExecutor(new CollectCommand());
        getCommand("collectsave").setExecutor(new CollectSaveCommand(this));
        getCommand("collectload").setExecutor(new CollectSaveCommand(this));
    }


    public CollectManager getCollectManager() {
        return collectManager;
    }

    public static CollectPlugin getInstance() {
        return instance;
    }
}

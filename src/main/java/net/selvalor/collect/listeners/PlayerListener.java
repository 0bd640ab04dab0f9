/*
 * Reminds players at login that they have unclaimed collect items. The getOrCreate call also makes
 * sure a record exists for every player who logs in, and the message and ping sound are sent only
 * when at least one category is held.
 */
package net.selvalor.collect.listeners;

import net.selvalor.collect.CollectPlugin;
import net.selvalor.collect.struct.PlayerCollect;
import net.selvalor.crankedutils.utils.Arrow;
import net.selvalor.crankedutils.utils.CC;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;

public class PlayerListener implements Listener {

    @EventHandler
    public void onJoin(PlayerLoginEvent e) {
        PlayerCollect playerCollect = CollectPlugin.getInstance().getCollectManager().getOrCreate(e.getPlayer().getUniqueId().toString());
        if(playerCollect.getCategories().isEmpty()) return;

        // Sent 100 ticks (about 5 seconds) later because this event fires before the player has
        // joined the world.
        Bukkit.getScheduler().runTaskLater(CollectPlugin.getInstance(), () -> {
            e.getPlayer().sendMessage(CC.translate("&b&lCollect &8" + Arrow.arrow() + "&7 You have items in your &b\"/collect\"&7, make sure to claim the before they expire!"));
            e.getPlayer().playSound(e.getPlayer().getLocation(), Sound.NOTE_PLING, 10, 10);
        }, 100);


    }

}

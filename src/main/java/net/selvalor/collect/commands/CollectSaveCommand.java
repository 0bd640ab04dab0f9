/*
 * Serves two commands with one executor. The registered command name, not the alias typed, decides
 * whether the collect manager writes every cached record out or reads every saved record back. The
 * sender is then told which of the two happened.
 */
package net.selvalor.collect.commands;

import net.selvalor.collect.CollectPlugin;
import net.selvalor.crankedutils.utils.Arrow;
import net.selvalor.crankedutils.utils.CC;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * /collectsave and /collectload: saves or loads every record, by the command's name.
 */
public class CollectSaveCommand implements CommandExecutor {
    private final CollectPlugin plugin;

    public CollectSaveCommand(CollectPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Any other name, compared ignoring case, falls through to loading.
        boolean save = command.getName().equalsIgnoreCase("collectsave");
        if (save) {
            this.plugin.getCollectManager().saveAll();
        } else {
            this.plugin.getCollectManager().loadAll();
        }
        sender.sendMessage(CC.translate("&b&lCollect &8" + Arrow.arrow() + "&7 " + (save ? "Saved" : "Loaded") + " every collect record."));
        return true;
    }
}

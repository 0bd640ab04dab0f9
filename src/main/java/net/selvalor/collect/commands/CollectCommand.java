/*
 * Opens a newly built CollectInventory on the player who runs the command; any other sender, such
 * as the console, only gets a refusal message.
 */
package net.selvalor.collect.commands;

import net.selvalor.collect.inventories.CollectInventory;
import net.selvalor.crankedutils.utils.CC;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Opens the collect menu for the player that runs it.
 */
public class CollectCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage(CC.translate("&c&l(!)&c Only players can use this command!"));
            // Returning true keeps Bukkit from also sending the command's usage text.
            return true;
        }
        Player player = (Player) sender;
        new CollectInventory(player).getCollectUI().open(player);
        return true;
    }
}

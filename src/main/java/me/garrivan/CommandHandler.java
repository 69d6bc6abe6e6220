/*
 * Handles /lb: reload, give and help act only when a player sends them, and give checks for an
 * online target and a positive count before calling the plugin's giveLuckyBlock. The command
 * always returns true, so Bukkit never prints a usage text, and unmatched or console input gets no
 * reply.
 */
package me.garrivan;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandHandler implements CommandExecutor {
    /**
     * Plugin instance, used to reload its config and to give lucky block items.
     */
    private final LuckyBlock plugin;

    public CommandHandler(LuckyBlock plugin) {
        this.plugin = plugin;
    }

    /**
     * True when parseInt accepts the string: "12" passes, while "abc" and values past int range
     * such as "3000000000" fail.
     */
    public boolean isInt(String s) {
        try {
            Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return false;
        }
        return true;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String alias, String[] args) {
        if (cmd.getName().equalsIgnoreCase("lb")) {
            if (args.length >= 1) {
                if (args[0].equalsIgnoreCase("reload") && sender instanceof Player) {
                    this.plugin.reloadConfig();
                    sender.sendMessage("Succesfully reloaded config!");
                } else if (args[0].equalsIgnoreCase("give") && sender instanceof Player) {
                    if (args.length >= 2) {
                        // Null when no online player matches the name, which leads to the
                        // not-found message below when an amount was also given.
                        Player player = Bukkit.getPlayer(args[1]);
                        if (player != null && args.length == 3) {
                            // isInt runs first so parseInt cannot throw here; "0" and "-2" pass
                            // isInt but fail the positive check and get the amount message.
                            if (isInt(args[2]) && Integer.parseInt(args[2]) > 0) {
                                sender.sendMessage(ChatColor.GREEN + "Gave " + args[2] + " luckyblocks to " + player.getName());
                                this.plugin.giveLuckyBlock(player, Integer.parseInt(args[2]));
                                player.sendMessage(ChatColor.GREEN + "You received " + args[2] + " luckyblocks!");
                            } else {
                                sender.sendMessage(ChatColor.RED + "Please specify an amount.");
                            }
                        } else if (args.length == 3) {
                            sender.sendMessage(ChatColor.RED + "This player could not be found.");
                        } else {
                            sender.sendMessage(ChatColor.RED + "/lb give <player> <amount>");
                        }
                    } else {
                        sender.sendMessage(ChatColor.RED + "/lb give <player> <amount>");
                    }
                } else if (args[0].equalsIgnoreCase("help") && sender instanceof Player) {
                    sender.sendMessage(ChatColor.GRAY + "Luckyblock commands :");
                    sender.sendMessage(ChatColor.GRAY + "/lb reload");
                    sender.sendMessage(ChatColor.GRAY + "/lb give <player> <amount>");
                    sender.sendMessage(ChatColor.GRAY + "/lb help");
                }
            }
        }
        return true;
    }

}

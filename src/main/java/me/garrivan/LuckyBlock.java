/*
 * Serves as the plugin entry point: on enable it registers the event listener and the /lb
 * executor, builds the named player-head item used as the lucky block, and writes the default
 * config if it is absent. The two helpers hand that item out, one by dropping it in the world and
 * one by adding it to a player's inventory.
 */
package me.garrivan;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class LuckyBlock extends JavaPlugin {
    /**
     * Template head item; it has no custom name or owner until onEnable sets its meta.
     */
    ItemStack luckyblock = new ItemStack(Material.PLAYER_HEAD);

    public void onEnable() {
        Bukkit.getPluginManager().registerEvents(new EventListener(this), this);
        this.getCommand("lb").setExecutor(new CommandHandler(this));

        SkullMeta luckyblockmeta = (SkullMeta) luckyblock.getItemMeta();
        luckyblockmeta.setDisplayName(ChatColor.GOLD + "Lucky Block");
        luckyblockmeta.setOwner("luck");
        luckyblock.setItemMeta(luckyblockmeta);
        this.saveDefaultConfig();
    }

    public void onDisable() {
    }

    public void dropLuckyBlock(Location location) {
        location.getWorld().dropItem(location, this.luckyblock);
    }

    public void giveLuckyBlock(Player player, int amount) {
        // Copy so the shared template keeps its amount
        ItemStack lb = this.luckyblock.clone();
        lb.setAmount(amount);
        player.getInventory().addItem(lb);
    }
}

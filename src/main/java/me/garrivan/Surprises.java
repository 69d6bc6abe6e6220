/*
 * Rolls a random surprise from the config's Surprises section and carries out its four lists in
 * order: items dropped at the location, console commands with %player% filled in, mobs spawned
 * there, then specials run through Specials. Surprise keys are expected to be the numbers 1 to N.
 */
package me.garrivan;

import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Surprises {
    private final LuckyBlock plugin;
    private final Specials specialsClass;
    public Surprises(LuckyBlock plugin) {
        this.plugin = plugin;
        this.specialsClass = new Specials(plugin);
    }

    public void getSurprise(Player player, Location location) {
        int max = plugin.getConfig().getConfigurationSection("Surprises.").getKeys(false).size();
        // nextInt excludes max + 1, so five keys give a roll from 1 to 5 and paths such as
        // Surprises.3.items; with no keys, nextInt(1, 1) throws because the bound must exceed the
        // origin.
        int surprise = ThreadLocalRandom.current().nextInt(1, max + 1);
        List<String> items = plugin.getConfig().getStringList("Surprises." + surprise + ".items");
        List<String> commands = plugin.getConfig().getStringList("Surprises." + surprise + ".commands");
        List<String> mobs = plugin.getConfig().getStringList("Surprises." + surprise + ".mobs");
        List<String> specials = plugin.getConfig().getStringList("Surprises." + surprise + ".specials");
        if (items != null) {
            // One stack of amount 1 is reused; each name sets its type just before that name's
            // drop.
            ItemStack material = new ItemStack(Material.AIR);
            for(String i : items) {
                try {
                    material.setType(Material.matchMaterial(i));
                } catch(Exception e) {
                    // When matching or setType throws, the surprise ID is logged and a dead bush
                    // drops in its place.
                    Bukkit.getLogger().info("[LuckyBlock] Material not found. Please check your surprises config file! Surprise ID:" + surprise); material.setType(Material.DEAD_BUSH); }
                location.getWorld().dropItem(location, material);
            }
        }
        if(commands != null) {
            for(String c : commands) {
                c = c.replaceAll("%player%", player.getName());
                // Commands run as the console sender, so the player's own permissions do not limit
                // them.
                Bukkit.dispatchCommand(Bukkit.getConsoleSender(), c);
            }
        }
        if(mobs != null) {
            for(String m : mobs) {
                try {
                    // A lookup or spawn that throws only logs the surprise ID, and the remaining
                    // mobs still spawn.
                    location.getWorld().spawnEntity(location, EntityType.fromName(m));
                } catch(Exception e) {
                    Bukkit.getLogger().info("[LuckyBlock] Mob not found. Please check your surprises config file! Surprise ID:" + surprise); }
            }
        }
        if(specials != null) {
            for(String s : specials) {
                specialsClass.startSpecial(s, player, location);
            }
        }
    }
}

// Stand-in for Bukkit's PlayerInventory: printed as it changes.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;

public class PlayerInventory {
    private final String owner;
    public final List<ItemStack> items = new ArrayList<>();

    public PlayerInventory(String owner) {
        this.owner = owner;
    }

    /**
     * No stacking, no size limit and no leftovers map, unlike Bukkit.
     */
    public void addItem(ItemStack... items) {
        for (ItemStack item : items) {
            this.items.add(item.clone());
            Bukkit.server.print(owner + " gets " + item);
        }
    }

    public void setHelmet(ItemStack helmet) {
        Bukkit.server.print(owner + " wears " + helmet);
    }
}

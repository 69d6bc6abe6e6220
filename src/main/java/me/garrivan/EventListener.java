/*
 * Turns a broken lucky block into a surprise: a player or wall head owned by "luck" drops nothing,
 * and Surprises gets the breaker and the block's location.
 */
package me.garrivan;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Skull;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class EventListener implements Listener {
    private final Surprises surprises;

    public EventListener(LuckyBlock plugin) {
        this.surprises = new Surprises(plugin);
    }

    @EventHandler
    public void onBlockBreak(BlockBreakEvent event) {
        Block block = event.getBlock();
        // The type test comes first so && keeps other blocks away from the Skull cast.
        if ((block.getType() == Material.PLAYER_HEAD || block.getType() == Material.PLAYER_WALL_HEAD)
                && "luck".equals(((Skull) block.getState()).getOwner())) {
            event.setDropItems(false);
            surprises.getSurprise(event.getPlayer(), block.getLocation());
        }
    }
}

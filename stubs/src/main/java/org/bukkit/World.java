// Stand-in for Bukkit's World: one flat world that keeps its entities and placed blocks.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Firework;
import org.bukkit.inventory.ItemStack;

public class World {
    public final List<Entity> entities = new ArrayList<>();
    public final Map<String, Block> blocks = new HashMap<>();

    public Entity spawnEntity(Location location, EntityType type) {
        if (type == null) {
            throw new IllegalArgumentException("Entity type cannot be null");
        }
        Entity entity = type == EntityType.ARROW ? new Arrow() : type == EntityType.FIREWORK ? new Firework() : new Entity();
        entity.type = type;
        entity.location = location.clone();
        entities.add(entity);
        return entity;
    }

    public <T extends Entity> T spawn(Location location, Class<T> type) {
        return type.cast(spawnEntity(location, EntityType.valueOf(type.getSimpleName().toUpperCase())));
    }

    public void dropItem(Location location, ItemStack item) {
        spawnEntity(location, EntityType.DROPPED_ITEM).item = item.clone();
    }

    public void spawnFallingBlock(Location location, Material material, byte data) {
        spawnEntity(location, EntityType.FALLING_BLOCK).item = new ItemStack(material);
    }

    /**
     * Only prints; Bukkit's explosion also damages and breaks blocks.
     */
    public void createExplosion(Location location, float power) {
        Bukkit.server.print("Explosion of power " + power + " at " + location);
    }

    /**
     * Always 64 here, where Bukkit reads the column's terrain.
     */
    public int getHighestBlockYAt(int x, int z) {
        return 64;
    }

    /**
     * Unplaced blocks read as STONE here, not the world's real block.
     */
    public Block getBlockAt(Location location) {
        Location at = new Location(this, location.getBlockX(), location.getBlockY(), location.getBlockZ());
        return blocks.getOrDefault(at.toString(), new Block(Material.STONE, at, null));
    }
}

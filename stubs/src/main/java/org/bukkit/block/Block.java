// Stand-in for Bukkit's Block.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;

public class Block {
    private final Material type;
    private final Location location;
    private final String owner;

    public Block(Material type, Location location, String owner) {
        this.type = type;
        this.location = location;
        this.owner = owner;
    }

    public Material getType() {
        return type;
    }

    public Location getLocation() {
        return location.clone();
    }

    /**
     * Any block yields a Skull; in Bukkit only heads do.
     */
    public Skull getState() {
        return new Skull(owner);
    }
}

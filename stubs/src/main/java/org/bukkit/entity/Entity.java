// Stand-in for Bukkit's Entity: keeps what is done to it; a dropped item or falling block holds its item.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

public class Entity {
    public EntityType type;
    public Location location;
    public Vector velocity;
    public Entity passenger;
    public int fireTicks;
    public ItemStack item;

    public Location getLocation() {
        return location.clone();
    }

    /**
     * Only stores the vector; unlike on a server, nothing ever moves the entity by it.
     */
    public void setVelocity(Vector velocity) {
        this.velocity = velocity;
    }

    public void setFireTicks(int ticks) {
        fireTicks = ticks;
    }

    public void setPassenger(Entity passenger) {
        this.passenger = passenger;
    }

    public void eject() {
        passenger = null;
    }

    @Override
    public String toString() {
        return type + " at " + location + (item == null ? "" : " " + item) + (velocity == null ? "" : " velocity " + velocity)
                + (fireTicks == 0 ? "" : " burning " + fireTicks) + (passenger == null ? "" : " carrying " + passenger);
    }
}

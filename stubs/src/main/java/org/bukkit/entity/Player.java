// Stand-in for Bukkit's Player: keeps and prints what befalls it.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.util.Vector;

public class Player extends Entity implements CommandSender {
    private final String name;
    private final PlayerInventory inventory;
    public final List<String> messages = new ArrayList<>();

    public Player(String name, Location location) {
        this.name = name;
        this.location = location;
        this.inventory = new PlayerInventory(name);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
        Bukkit.server.print("to " + name + ": " + message);
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    /**
     * Stores the caller's Location object and returns nothing; Bukkit's teleport returns whether
     * it succeeded.
     */
    public void teleport(Location location) {
        this.location = location;
        Bukkit.server.print(name + " teleported to " + location + " yaw " + location.getYaw() + " pitch " + location.getPitch());
    }

    @Override
    public void setVelocity(Vector velocity) {
        super.setVelocity(velocity);
        Bukkit.server.print(name + " flies off with velocity " + velocity);
    }

    /**
     * Prints only the name; Bukkit's player prints a longer description.
     */
    @Override
    public String toString() {
        return name;
    }
}

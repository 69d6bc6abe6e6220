// Stand-in for Bukkit's Skull: the state of a placed head, here of every block.
package org.bukkit.block;

public class Skull {
    private final String owner;

    public Skull(String owner) {
        this.owner = owner;
    }

    public String getOwner() {
        return owner;
    }
}

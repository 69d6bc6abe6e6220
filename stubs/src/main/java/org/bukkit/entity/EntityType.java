// Stand-in for Bukkit's EntityType: the types the plug-in and its default config name.
package org.bukkit.entity;

public enum EntityType {
    ARROW, FIREWORK, DROPPED_ITEM, FALLING_BLOCK, SHEEP, PIG, ZOMBIE, CREEPER;

    public static EntityType fromName(String name) {
        try {
            return valueOf(name.toUpperCase());
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}

// Stand-in for Bukkit's ItemMeta.
package org.bukkit.inventory.meta;

/**
 * Keeps only a display name, unlike Bukkit's ItemMeta, which also holds lore and enchantments.
 */
public class ItemMeta implements Cloneable {
    private String displayName;

    public void setDisplayName(String name) {
        displayName = name;
    }

    @Override
    public ItemMeta clone() {
        try {
            return (ItemMeta) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public String toString() {
        return displayName == null ? "" : " named " + displayName;
    }
}

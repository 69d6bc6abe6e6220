// Stand-in for Bukkit's Material: the materials the plug-in and its default config name.
package org.bukkit;

public enum Material {
    AIR(true), STONE(true), PLAYER_HEAD(true), PLAYER_WALL_HEAD(true), DEAD_BUSH(true), CARVED_PUMPKIN(true),
    DIAMOND_BLOCK(true), GOLD_BLOCK(true), IRON_BLOCK(true), DIAMOND(false), GOLD_INGOT(false), IRON_INGOT(false);

    private final boolean block;

    Material(boolean block) {
        this.block = block;
    }

    public boolean isBlock() {
        return block;
    }

    /**
     * Bukkit also strips a minecraft: prefix and non-word characters; this does not.
     */
    public static Material matchMaterial(String name) {
        try {
            return valueOf(name.toUpperCase().replace(' ', '_'));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}

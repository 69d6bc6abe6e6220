// Stand-in for Bukkit's FireworkEffect, its own builder here.
package org.bukkit;

public class FireworkEffect {
    private boolean flicker;
    private Color color;

    public static FireworkEffect builder() {
        return new FireworkEffect();
    }

    public FireworkEffect flicker(boolean flicker) {
        this.flicker = flicker;
        return this;
    }

    /**
     * Keeps only the last colour; Bukkit's builder collects every colour.
     */
    public FireworkEffect withColor(Color color) {
        this.color = color;
        return this;
    }

    public FireworkEffect build() {
        return this;
    }

    @Override
    public String toString() {
        return color + (flicker ? " flicker" : "");
    }
}

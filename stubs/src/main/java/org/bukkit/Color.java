// Stand-in for Bukkit's Color.
package org.bukkit;

public enum Color {
    GRAY, BLACK, RED, MAROON, YELLOW, ORANGE, WHITE, BLUE, AQUA, NAVY, FUCHSIA, PURPLE, LIME
}

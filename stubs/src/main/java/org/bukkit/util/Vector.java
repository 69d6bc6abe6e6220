// Stand-in for Bukkit's Vector.
package org.bukkit.util;

public class Vector {
    public double x, y, z;

    public Vector(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vector multiply(double factor) {
        x *= factor;
        y *= factor;
        z *= factor;
        return this;
    }

    public Vector normalize() {
        return multiply(1 / Math.sqrt(x * x + y * y + z * z));
    }

    @Override
    public String toString() {
        // Bukkit prints x,y,z in full; this rounds to two decimals.
        return String.format("%.2f %.2f %.2f", x, y, z);
    }
}

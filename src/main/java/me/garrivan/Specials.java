/*
 * Runs one named effect at a location or on a player; the name is upper-cased, so matching ignores
 * case, and a name with no matching case does nothing. Effects spawn entities or blocks in the
 * location's world, change the player's velocity, helmet or position, or create an explosion.
 * Surprises calls it once for each special listed in a rolled surprise.
 */
package me.garrivan;

import java.util.concurrent.ThreadLocalRandom;

import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.util.Vector;

public class Specials {
    private final LuckyBlock plugin;

    public Specials(LuckyBlock plugin) {
        this.plugin = plugin;
    }

    public void startSpecial(String special, Player player, Location location) {
        // Every world-based effect uses this world, including RANDOMTP, which takes x and z from
        // the player but the world from the location.
        World world = location.getWorld();
        switch (special.toUpperCase()) {
            case "ARROWBOMB":
                // 36 arrows at 10-degree steps cover the full circle; at i = 9 the angle is 90
                // degrees, giving x ≈ 0 and z = 1.
                for (int i = 0; i < 36; ++i) {
                    double x = Math.cos(Math.toRadians(i * 10));
                    double z = Math.sin(Math.toRadians(i * 10));
                    // Both components come from the cos and sin of one angle, so the vector
                    // already has length 1 and normalize leaves it unchanged.
                    Vector direction = (new Vector(x, 0, z)).normalize();
                    // Each arrow starts one block above the location, and all 36 start at the same
                    // point.
                    Arrow arrow = world.spawn(location.clone().add(0, 1, 0), Arrow.class);
                    // Multiplying the unit direction by 2 gives every arrow the same horizontal
                    // speed of 2 blocks per tick.
                    arrow.setVelocity(direction.multiply(2));
                    arrow.setBounce(false);
                    // Only players in creative mode can pick the arrows up, so survival players
                    // gain no arrows from this effect.
                    arrow.setPickupStatus(Arrow.PickupStatus.CREATIVE_ONLY);
                    // The arrows burn for 50 fire ticks, which is 2.5 seconds at 20 ticks per
                    // second.
                    arrow.setFireTicks(50);
                }
                break;
            case "EXPLOSION":
                // Power 8 is twice the power of a TNT blast, which is 4.
                world.createExplosion(location, 8F);
                break;
            case "SHEEPRIDE":
                // The new sheep carries the player as its passenger.
                world.spawnEntity(location, EntityType.SHEEP).setPassenger(player);
                break;
            case "PIGTOWER":
                // All five pigs spawn at the same point before any riding is set up.
                Entity p1 = world.spawnEntity(location, EntityType.PIG);
                Entity p2 = world.spawnEntity(location, EntityType.PIG);
                Entity p3 = world.spawnEntity(location, EntityType.PIG);
                Entity p4 = world.spawnEntity(location, EntityType.PIG);
                // p1 carries p2, p2 carries p3 and p3 carries p4, so p4 sits on top.
                p1.setPassenger(p2);
                p2.setPassenger(p3);
                p3.setPassenger(p4);
                // A fifth pig, spawned last, becomes the base carrying p1, which makes a stack of
                // five pigs.
                world.spawnEntity(location, EntityType.PIG).setPassenger(p1);
                break;
            // Thirteen firework cases follow, each the same three-rocket burst; only the Color
            // passed to withColor differs.
            case "GRAYFIREWORKS":
                // Three rockets per case, each at its own random offset.
                for (int i = 0; i < 3; ++i) {
                    // Each random() - 0.5 lies in [-0.5, 0.5), so draws of 0.8 and 0.1 give an
                    // offset of +0.3 in x and -0.4 in z; multiply(1) leaves the offset unchanged
                    // and y stays at the location.
                    Location newLocation = location.clone().add(new Vector(Math.random() - 0.5, 0.0D, Math.random() - 0.5D).multiply(1));
                    // The cast holds because EntityType.FIREWORK spawns a Firework entity.
                    Firework firework = (Firework) world.spawnEntity(newLocation, EntityType.FIREWORK);
                    FireworkMeta fireworkmeta = firework.getFireworkMeta();
                    // One flickering effect in a single color; the builder is given no fade color,
                    // type or trail.
                    fireworkmeta.addEffect(FireworkEffect.builder().flicker(true).withColor(Color.GRAY).build());
                    // Power 2 sets how long the rocket flies before it bursts.
                    fireworkmeta.setPower(2);
                    // The edited meta applies only once it is written back to the firework.
                    firework.setFireworkMeta(fireworkmeta);
                    // eject dismounts any passenger the firework carries.
                    firework.eject();
                }
                break;
            // Same burst as the gray case, in black.
            case "BLACKFIREWORKS":
                for (int i = 0; i < 3; ++i) {
                    Location newLocation = location.clone().add(new Vector(Math.random() - 0.5, 0.0D, Math.random() - 0.5D).multiply(1));
                    Firework firework = (Firework) world.spawnEntity(newLocation, EntityType.FIREWORK);
                    FireworkMeta fireworkmeta = firework.getFireworkMeta();
                    fireworkmeta.addEffect(FireworkEffect.builder().flicker(true).withColor(Color.BLACK).build());
                    fireworkmeta.setPower(2);
                    firework.setFireworkMeta(fireworkmeta);
                    firework.eject();
                }
                break;
            case "REDFIREWORKS":
                for (int i = 0; i < 3; ++i) {
                    Location newLocation = location.clone().add(new Vector(Math.random() - 0.5, 0.0D, Math.random() - 0.5D).multiply(1));
                    Firework firework = (Firework) world.spawnEntity(newLocation, EntityType.FIREWORK);
                    FireworkMeta fireworkmeta = firework.getFireworkMeta();
                    fireworkmeta.addEffect(FireworkEffect.builder().flicker(true).withColor(Color.RED).build());
                    fireworkmeta.setPower(2);
                    firework.setFireworkMeta(fireworkmeta);
                    firework.eject();
                }
                break;
            case "MAROONFIREWORKS":
                for (int i = 0; i < 3; ++i) {
                    Location newLocation = location.clone().add(new Vector(Math.random() - 0.5, 0.0D, Math.random() - 0.5D).multiply(1));
                    Firework firework = (Firework) world.spawnEntity(newLocation, EntityType.FIREWORK);
                    FireworkMeta fireworkmeta = firework.getFireworkMeta();
                    fireworkmeta.addEffect(FireworkEffect.builder().flicker(true).withColor(Color.MAROON).build());
                    fireworkmeta.setPower(2);
                    firework.setFireworkMeta(fireworkmeta);
                    firework.eject();
                }
                break;
            case "YELLOWFIREWORKS":
                for (int i = 0; i < 3; ++i) {
                    Location newLocation = location.clone().add(new Vector(Math.random() - 0.5, 0.0D, Math.random() - 0.5D).multiply(1));
                    Firework firework = (Firework) world.spawnEntity(newLocation, EntityType.FIREWORK);
                    FireworkMeta fireworkmeta = firework.getFireworkMeta();
                    fireworkmeta.addEffect(FireworkEffect.builder().flicker(true).withColor(Color.YELLOW).build());
                    fireworkmeta.setPower(2);
                    firework.setFireworkMeta(fireworkmeta);
                    firework.eject();
                }
                break;
            case "ORANGEFIREWORKS":
                for (int i = 0; i < 3; ++i) {
                    Location newLocation = location.clone().add(new Vector(Math.random() - 0.5, 0.0D, Math.random() - 0.5D).multiply(1));
                    Firework firework = (Firework) world.spawnEntity(newLocation, EntityType.FIREWORK);
                    FireworkMeta fireworkmeta = firework.getFireworkMeta();
                    fireworkmeta.addEffect(FireworkEffect.builder().flicker(true).withColor(Color.ORANGE).build());
                    fireworkmeta.setPower(2);
                    firework.setFireworkMeta(fireworkmeta);
                    firework.eject();
                }
                break;
            case "WHITEFIREWORKS":
                for (int i = 0; i < 3; ++i) {
                    Location newLocation = location.clone().add(new Vector(Math.random() - 0.5, 0.0D, Math.random() - 0.5D).multiply(1));
                    Firework firework = (Firework) world.spawnEntity(newLocation, EntityType.FIREWORK);
                    FireworkMeta fireworkmeta = firework.getFireworkMeta();
                    fireworkmeta.addEffect(FireworkEffect.builder().flicker(true).withColor(Color.WHITE).build());
                    fireworkmeta.setPower(2);
                    firework.setFireworkMeta(fireworkmeta);
                    firework.eject();
                }
                break;
            case "BLUEFIREWORKS":
                for (int i = 0; i < 3; ++i) {
                    Location newLocation = location.clone().add(new Vector(Math.random() - 0.5, 0.0D, Math.random() - 0.5D).multiply(1));
                    Firework firework = (Firework) world.spawnEntity(newLocation, EntityType.FIREWORK);
                    FireworkMeta fireworkmeta = firework.getFireworkMeta();
                    fireworkmeta.addEffect(FireworkEffect.builder().flicker(true).withColor(Color.BLUE).build());
                    fireworkmeta.setPower(2);
                    firework.setFireworkMeta(fireworkmeta);
                    firework.eject();
                }
                break;
            case "AQUAFIREWORKS":
                for (int i = 0; i < 3; ++i) {
                    Location newLocation = location.clone().add(new Vector(Math.random() - 0.5, 0.0D, Math.random() - 0.5D).multiply(1));
                    Firework firework = (Firework) world.spawnEntity(newLocation, EntityType.FIREWORK);
                    FireworkMeta fireworkmeta = firework.getFireworkMeta();
                    fireworkmeta.addEffect(FireworkEffect.builder().flicker(true).withColor(Color.AQUA).build());
                    fireworkmeta.setPower(2);
                    firework.setFireworkMeta(fireworkmeta);
                    firework.eject();
                }
                break;
            case "NAVYFIREWORKS":
                for (int i = 0; i < 3; ++i) {
                    Location newLocation = location.clone().add(new Vector(Math.random() - 0.5, 0.0D, Math.random() - 0.5D).multiply(1));
                    Firework firework = (Firework) world.spawnEntity(newLocation, EntityType.FIREWORK);
                    FireworkMeta fireworkmeta = firework.getFireworkMeta();
                    fireworkmeta.addEffect(FireworkEffect.builder().flicker(true).withColor(Color.NAVY).build());
                    fireworkmeta.setPower(2);
                    firework.setFireworkMeta(fireworkmeta);
                    firework.eject();
                }
                break;
            case "FUCHSIAFIREWORKS":
                for (int i = 0; i < 3; ++i) {
                    Location newLocation = location.clone().add(new Vector(Math.random() - 0.5, 0.0D, Math.random() - 0.5D).multiply(1));
                    Firework firework = (Firework) world.spawnEntity(newLocation, EntityType.FIREWORK);
                    FireworkMeta fireworkmeta = firework.getFireworkMeta();
                    fireworkmeta.addEffect(FireworkEffect.builder().flicker(true).withColor(Color.FUCHSIA).build());
                    fireworkmeta.setPower(2);
                    firework.setFireworkMeta(fireworkmeta);
                    firework.eject();
                }
                break;
            case "PURPLEFIREWORKS":
                for (int i = 0; i < 3; ++i) {
                    Location newLocation = location.clone().add(new Vector(Math.random() - 0.5, 0.0D, Math.random() - 0.5D).multiply(1));
                    Firework firework = (Firework) world.spawnEntity(newLocation, EntityType.FIREWORK);
                    FireworkMeta fireworkmeta = firework.getFireworkMeta();
                    fireworkmeta.addEffect(FireworkEffect.builder().flicker(true).withColor(Color.PURPLE).build());
                    fireworkmeta.setPower(2);
                    firework.setFireworkMeta(fireworkmeta);
                    firework.eject();
                }
                break;
            // LIMEFIREWORKS is the last color case; a new color needs its own full copy of this
            // block under a new case name.
            case "LIMEFIREWORKS":
                for (int i = 0; i < 3; ++i) {
                    Location newLocation = location.clone().add(new Vector(Math.random() - 0.5, 0.0D, Math.random() - 0.5D).multiply(1));
                    Firework firework = (Firework) world.spawnEntity(newLocation, EntityType.FIREWORK);
                    FireworkMeta fireworkmeta = firework.getFireworkMeta();
                    fireworkmeta.addEffect(FireworkEffect.builder().flicker(true).withColor(Color.LIME).build());
                    fireworkmeta.setPower(2);
                    firework.setFireworkMeta(fireworkmeta);
                    firework.eject();
                }
                break;
            case "PUMPKINHEAD":
                // Overwrites the helmet slot with a carved pumpkin; nothing here moves a helmet
                // the player was already wearing.
                player.getInventory().setHelmet(new ItemStack(Material.CARVED_PUMPKIN));
                break;
            case "RANDOMTP":
                // The jump is centred on the player's block coordinates, not on the given
                // location.
                int x = player.getLocation().getBlockX();
                int z = player.getLocation().getBlockZ();
                // Yaw and pitch carry over so the player keeps facing the same way after the
                // teleport.
                float yaw = player.getLocation().getYaw();
                float pitch = player.getLocation().getPitch();
                // nextInt excludes its upper bound, hence the + 1: for x = 50 the target x is any
                // whole number from -50 to 150.
                int tx = ThreadLocalRandom.current().nextInt(x - 100, x + 100 + 1);
                int tz = ThreadLocalRandom.current().nextInt(z - 100, z + 100 + 1);
                // The target y is the highest block's y at the chosen column, and x and z are
                // whole block corners, not block centres.
                player.teleport(new Location(world, tx, world.getHighestBlockYAt(tx,tz), tz, yaw, pitch));
                break;
            case "LAUNCH":
                // Replaces the player's velocity with a straight upward push of 20, so any
                // horizontal motion is dropped.
                player.setVelocity(new Vector(0, 20, 0));
                break;
            case "FALLINGDIAMOND":
                // Adding 0.5 in x and z centres the falling block in its column, 30 blocks above
                // the location.
                world.spawnFallingBlock(location.clone().add(0.5, 30, 0.5), Material.DIAMOND_BLOCK, (byte) 0);
                break;
            case "FALLINGGOLD":
                world.spawnFallingBlock(location.clone().add(0.5, 30, 0.5), Material.GOLD_BLOCK, (byte) 0);
                break;
            case "FALLINGIRON":
                world.spawnFallingBlock(location.clone().add(0.5, 30, 0.5), Material.IRON_BLOCK, (byte) 0);
                break;
        }
    }
}

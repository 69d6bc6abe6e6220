// Stand-in for Bukkit's Arrow: bounce and pickup are not modelled.
package org.bukkit.entity;

public class Arrow extends Entity {
    public enum PickupStatus { CREATIVE_ONLY }

    public void setBounce(boolean bounce) {
    }

    public void setPickupStatus(PickupStatus status) {
    }
}

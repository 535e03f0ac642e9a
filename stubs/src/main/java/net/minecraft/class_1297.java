// Stand-in for Minecraft's Entity.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    private final UUID uuid = UUID.randomUUID();
    protected final class_1937 world;
    public float pitch;
    public float yaw;

    public class_1297(class_1937 world) {
        this.world = world;
    }

    public UUID method_5667() {
        return this.uuid;
    }

    public float method_36455() {
        return this.pitch;
    }

    public class_2350 method_5735() {
        // South, west, north, east follow down and up.
        return class_2350.values()[2 + ((int) Math.floor(this.yaw / 90.0 + 0.5) & 3)];
    }

    /**
     * Always false; Minecraft returns true once the entity is removed.
     */
    public boolean method_31481() {
        return false;
    }

    public boolean method_5805() {
        return true;
    }
}

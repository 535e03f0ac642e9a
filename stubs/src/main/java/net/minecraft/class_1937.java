// Stand-in for Minecraft's World.
package net.minecraft;

import java.util.*;

public class class_1937 {
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final class_2784 border = new class_2784();
    public final List<class_1799> drops = new ArrayList<>();
    public long time;
    public int experience;

    public boolean method_8608() {
        return false;
    }

    public long method_8510() {
        return this.time;
    }

    public class_2680 method_8320(class_2338 pos) {
        return this.blocks.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    /**
     * Always null, where Minecraft returns any stored block entity.
     */
    public class_2586 method_8321(class_2338 pos) {
        return null;
    }

    /**
     * Flags ignored; Minecraft uses them to choose updates.
     */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        class_2680 old = method_8320(pos);
        if (state.method_26215()) {
            this.blocks.remove(pos);
        } else {
            this.blocks.put(pos, state);
        }
        return old != state;
    }

    public void method_8444(class_1657 player, int event, class_2338 pos, int data) {
    }

    public class_2784 method_8621() {
        return this.border;
    }

    public boolean method_8505(class_1657 player, class_2338 pos) {
        return this.border.method_11952(pos);
    }
}

// Stand-in for Minecraft's Block.
package net.minecraft;

import java.util.List;

public class class_2248 {
    private static int nextId;
    private final int id = nextId++;
    private final class_2680 defaultState = new class_2680(this);
    public final float hardness;
    public int level, experience;
    public final class_1792 item;

    public class_2248(String name, float hardness) {
        this.hardness = hardness;
        this.item = new class_1792(name, 0, 64, 0);
    }

    public class_2680 method_9564() {
        return this.defaultState;
    }

    public void method_9585(class_1937 world, class_2338 pos, class_2680 state) {
    }

    public static List<class_1799> method_9609(class_2680 state, class_3218 world, class_2338 pos, class_2586 blockEntity, class_1297 entity, class_1799 tool) {
        // Always one of the block's own item; Minecraft uses the loot table and tool.
        return state.method_26215() ? List.of() : List.of(new class_1799(state.method_26204().item));
    }

    public static int method_9507(class_2680 state) {
        return state.method_26204().id;
    }

    public static void method_9511(class_2680 state, class_1937 world, class_2338 pos, class_2586 blockEntity, class_1297 entity, class_1799 tool) {
        if (world instanceof class_3218 serverWorld) {
            // A list here, not item entities.
            world.drops.addAll(method_9609(state, serverWorld, pos, blockEntity, entity, tool));
            state.method_26180(serverWorld, pos, tool, true);
        }
    }
}

// Stand-in for Minecraft's player inventory: 36 slots.
package net.minecraft;

import java.util.*;

public class class_1661 {
    /**
     * Main slots only; Minecraft's inventory also has armor and offhand slots.
     */
    public final List<class_1799> main = new ArrayList<>(Collections.nCopies(36, class_1799.field_8037));
    public int selectedSlot;

    public boolean method_7394(class_1799 stack) {
        int before = stack.count;
        for (class_1799 slot : this.main) {
            if (!slot.method_7960() && slot.item == stack.item && Objects.equals(slot.method_7969(), stack.method_7969())) {
                int moved = Math.min(stack.count, stack.item.maxCount() - slot.count);
                slot.count += moved;
                stack.count -= moved;
            }
        }
        for (int i = 0; i < this.main.size() && !stack.method_7960(); i++) {
            if (this.main.get(i).method_7960()) {
                this.main.set(i, stack.method_7972());
                stack.count = 0;
            }
        }
        return stack.count < before;
    }
}

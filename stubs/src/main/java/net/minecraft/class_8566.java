// Stand-in for Minecraft's crafting grid.
package net.minecraft;

public class class_8566 implements class_1263 {
    private final int width;
    private final int height;
    private final class_1799[] slots;

    public class_8566(int width, int height) {
        this.width = width;
        this.height = height;
        this.slots = new class_1799[width * height];
        java.util.Arrays.fill(this.slots, class_1799.field_8037);
    }

    public int method_17398() {
        return this.width;
    }

    public int method_17397() {
        return this.height;
    }

    /**
     * An index past the end throws here, while the game returns the empty stack.
     */
    public class_1799 method_5438(int slot) {
        return this.slots[slot];
    }

    public void setStack(int slot, class_1799 stack) {
        this.slots[slot] = stack;
    }
}

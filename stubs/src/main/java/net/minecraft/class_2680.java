// Stand-in for Minecraft's BlockState: one per block.
package net.minecraft;

public class class_2680 {
    private final class_2248 block;

    class_2680(class_2248 block) {
        this.block = block;
    }

    public boolean method_26215() {
        return this.block == class_2246.field_10124;
    }

    public class_2248 method_26204() {
        return this.block;
    }

    public float method_26214(class_1937 world, class_2338 pos) {
        return this.block.hardness;
    }

    /**
     * Always false; in the game it is true for blocks that have a block entity.
     */
    public boolean method_31709() {
        return false;
    }

    public void method_26180(class_3218 world, class_2338 pos, class_1799 tool, boolean dropExperience) {
        world.experience += dropExperience ? this.block.experience : 0;
    }

    @Override
    public String toString() {
        return this.block.item.name();
    }
}

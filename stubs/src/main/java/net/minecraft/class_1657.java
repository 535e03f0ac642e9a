// Stand-in for Minecraft's PlayerEntity.
package net.minecraft;

public class class_1657 extends class_1297 {
    private final class_1661 inventory = new class_1661();
    private final class_1656 abilities = new class_1656();

    public class_1657(class_1937 world) {
        super(world);
    }

    public class_1799 method_5998(class_1268 hand) {
        return method_6047();
    }

    public class_1799 method_6047() {
        return this.inventory.main.get(this.inventory.selectedSlot);
    }

    public class_1661 method_31548() {
        return this.inventory;
    }

    public class_1656 method_31549() {
        return this.abilities;
    }

    /**
     * Only appends the stack to the world's drops list; Minecraft spawns it as an item entity.
     */
    public void method_7328(class_1799 stack, boolean retainOwnership) {
        this.world.drops.add(stack);
    }

    public boolean method_7305(class_2680 state) {
        return state.method_26204().level <= (method_6047().method_7960() ? 0 : method_6047().item.level());
    }

    public boolean method_36971(class_1937 world, class_2338 pos) {
        return world.method_8505(this, pos);
    }

    public boolean method_21701(class_1937 world, class_2338 pos, class_1934 mode) {
        return mode == class_1934.ADVENTURE || mode == class_1934.SPECTATOR;
    }
}

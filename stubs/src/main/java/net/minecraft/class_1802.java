// Stand-in for Minecraft's Items: the six pickaxes.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8647 = new class_1792("wooden_pickaxe", 59, 1, 0);
    public static final class_1792 field_8387 = new class_1792("stone_pickaxe", 131, 1, 1);
    public static final class_1792 field_8403 = new class_1792("iron_pickaxe", 250, 1, 2);
    public static final class_1792 field_8335 = new class_1792("golden_pickaxe", 32, 1, 0);
    public static final class_1792 field_8377 = new class_1792("diamond_pickaxe", 1561, 1, 3);
    public static final class_1792 field_22024 = new class_1792("netherite_pickaxe", 2031, 1, 4);
}

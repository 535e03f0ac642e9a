// Stand-in for Minecraft's Blocks.
package net.minecraft;

public class class_2246 {
    public static final class_2248 field_10124 = new class_2248("air", 0.0F);
    public static final class_2248 field_10340 = new class_2248("stone", 1.5F);
    public static final class_2248 field_10260 = new class_2248("spawner", 5.0F);
    public static final class_2248 field_10540 = new class_2248("obsidian", 50.0F);
    public static final class_2248 field_9987 = unbreakable(),
            field_10499 = unbreakable(),
            field_10525 = unbreakable(),
            field_10395 = unbreakable(),
            field_10263 = unbreakable(),
            field_10465 = unbreakable(),
            field_16540 = unbreakable(),
            field_10398 = unbreakable(),
            field_10027 = unbreakable(),
            field_10316 = unbreakable(),
            field_38420 = unbreakable();

    static {
        // Fixed here; Minecraft's spawner gives 15 plus two random bonuses of 0 to 14.
        field_10260.experience = 15;
        field_10540.level = 3;
    }

    private static class_2248 unbreakable() {
        return new class_2248("unbreakable", -1.0F);
    }
}

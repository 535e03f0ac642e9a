// Stand-in for Minecraft's Recipe.
package net.minecraft;

public interface class_1860 {
    boolean method_8115(class_1263 inventory, class_1937 world);

    class_1799 method_8116(class_1263 inventory, class_5455 registries);

    boolean method_8113(int width, int height);

    class_1865<?> method_8119();
}

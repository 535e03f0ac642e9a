// Stand-in for Minecraft's special recipe serializer.
package net.minecraft;

import java.util.function.Function;

public class class_1866<T extends class_1860> implements class_1865<T> {
    private final Function<class_7710, T> factory;

    public class_1866(Function<class_7710, T> factory) {
        this.factory = factory;
    }

    @Override
    public T read() {
        // Always MISC; Minecraft reads the category.
        return this.factory.apply(class_7710.MISC);
    }
}

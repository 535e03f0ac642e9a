// Stand-in for Minecraft's recipe serializer and its registry.
package net.minecraft;

import java.util.*;

public interface class_1865<T extends class_1860> {
    Map<String, class_1865<?>> REGISTRY = new HashMap<>();

    static <S extends class_1865<?>> S method_17724(String id, S serializer) {
        REGISTRY.put(id, serializer);
        return serializer;
    }

    T read();
}

// Stand-in for Minecraft's compound tag.
package net.minecraft;

import java.util.LinkedHashMap;

public class class_2487 extends LinkedHashMap<String, Object> implements class_2520 {
    public boolean method_10577(String key) {
        return Boolean.TRUE.equals(get(key));
    }

    public String method_10558(String key) {
        return get(key) instanceof class_2519 string ? string.value() : "";
    }

    /**
     * Stores a Java Boolean; Minecraft stores a byte tag of 1 or 0.
     */
    public void method_10556(String key, boolean value) {
        put(key, value);
    }

    public void method_10582(String key, String value) {
        put(key, class_2519.method_23256(value));
    }

    public void method_10566(String key, class_2520 element) {
        put(key, element);
    }

    @Override
    public class_2487 copy() {
        class_2487 copy = new class_2487();
        forEach((key, value) -> copy.put(key, value instanceof class_2520 element ? element.copy() : value));
        return copy;
    }
}

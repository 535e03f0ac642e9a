// Stand-in for Minecraft's list tag.
package net.minecraft;

import java.util.ArrayList;

/**
 * Mixed types allowed, unlike Minecraft.
 */
public class class_2499 extends ArrayList<class_2520> implements class_2520 {
    @Override
    public class_2499 copy() {
        class_2499 copy = new class_2499();
        forEach(element -> copy.add(element.copy()));
        return copy;
    }
}

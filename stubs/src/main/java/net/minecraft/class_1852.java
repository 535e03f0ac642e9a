// Stand-in for Minecraft's special crafting recipe.
package net.minecraft;

public abstract class class_1852 implements class_1860 {
    public class_1852(class_7710 category) {
    }
}

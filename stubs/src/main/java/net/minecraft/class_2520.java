// Stand-in for Minecraft's tag element.
package net.minecraft;

public interface class_2520 {
    class_2520 copy();
}

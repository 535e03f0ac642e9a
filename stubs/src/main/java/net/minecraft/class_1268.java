// Stand-in for Minecraft's hand: one hand here.
package net.minecraft;

public enum class_1268 {
    MAIN_HAND
}

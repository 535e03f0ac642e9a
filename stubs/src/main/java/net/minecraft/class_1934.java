// Stand-in for Minecraft's game mode.
package net.minecraft;

public enum class_1934 {
    SURVIVAL,
    CREATIVE,
    ADVENTURE,
    SPECTATOR
}

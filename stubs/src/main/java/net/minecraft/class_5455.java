// Stand-in for Minecraft's registry access (empty here).
package net.minecraft;

public interface class_5455 {
}

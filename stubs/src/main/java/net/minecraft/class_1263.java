// Stand-in for Minecraft's Inventory (a marker here).
package net.minecraft;

public interface class_1263 {
}

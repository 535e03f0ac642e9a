// Stand-in for Minecraft's Item.
package net.minecraft;

public record class_1792(String name, int maxDamage, int maxCount, int level) {
    @Override
    public String toString() {
        return this.name;
    }
}

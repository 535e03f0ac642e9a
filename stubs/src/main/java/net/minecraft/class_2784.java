// Stand-in for Minecraft's world border.
package net.minecraft;

public class class_2784 {
    public double size = 6.0E7;

    /**
     * The centre is fixed at 0,0, unlike the game's border, whose centre can move.
     */
    public boolean method_11952(class_2338 pos) {
        double half = this.size / 2;
        return pos.x() >= -half && pos.x() < half && pos.z() >= -half && pos.z() < half;
    }
}

// Stand-in for Minecraft's world border: a square around a centre.
package net.minecraft;

public class class_2784 {
    private double centerX;
    private double centerZ;
    /**
     * Fixed: nothing here moves or resizes the border, unlike Minecraft's.
     */
    private final double size = 5.9999968E7;

    public double method_11964() {
        return centerX;
    }

    public double method_11980() {
        return centerZ;
    }

    public double method_11965() {
        return size;
    }

    public boolean method_11952(class_2338 pos) {
        return pos.method_10263() + 1 > centerX - size / 2 && pos.method_10263() < centerX + size / 2
                && pos.method_10260() + 1 > centerZ - size / 2 && pos.method_10260() < centerZ + size / 2;
    }
}

// Stand-in for Minecraft's math helper.
package net.minecraft;

public class class_3532 {
    public static float method_15374(float radians) {
        return (float) Math.sin(radians);
    }

    public static float method_15362(float radians) {
        return (float) Math.cos(radians);
    }

    /** Wraps an angle in degrees into -180 (inclusive) to 180 (exclusive). */
    public static float method_15393(float degrees) {
        float wrapped = degrees % 360.0F;
        if (wrapped >= 180.0F) wrapped -= 360.0F;
        if (wrapped < -180.0F) wrapped += 360.0F;
        return wrapped;
    }

    public static int method_15357(double value) {
        return (int) Math.floor(value);
    }
}

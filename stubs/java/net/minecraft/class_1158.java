// Stand-in for Minecraft's quaternion.
package net.minecraft;

/**
 * Equality is by reference here, unlike Minecraft's quaternion, whose equals compares the four
 * components.
 */
public final class class_1158 {
    private float x;
    private float y;
    private float z;
    private float w;

    public class_1158(float x, float y, float z, float w) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.w = w;
    }

    public class_1158(class_1160 axis, float angle, boolean degrees) {
        float radians = degrees ? (float) Math.toRadians(angle) : angle;
        float s = (float) Math.sin(radians / 2);
        this.x = axis.method_4943() * s;
        this.y = axis.method_4945() * s;
        this.z = axis.method_4947() * s;
        this.w = (float) Math.cos(radians / 2);
    }

    public class_1158(class_1158 other) {
        this(other.x, other.y, other.z, other.w);
    }

    public float method_4921() {
        return x;
    }

    public float method_4922() {
        return y;
    }

    public float method_4923() {
        return z;
    }

    public float method_4924() {
        return w;
    }

    /** Multiplies this by other, in place. */
    public void method_4925(class_1158 o) {
        float nx = w * o.x + x * o.w + y * o.z - z * o.y;
        float ny = w * o.y - x * o.z + y * o.w + z * o.x;
        float nz = w * o.z + x * o.y - y * o.x + z * o.w;
        float nw = w * o.w - x * o.x - y * o.y - z * o.z;
        x = nx;
        y = ny;
        z = nz;
        w = nw;
    }

    /** Conjugates this, in place. */
    public void method_4926() {
        x = -x;
        y = -y;
        z = -z;
    }

    @Override
    public String toString() {
        return "Quaternion[" + w + " + " + x + "i + " + y + "j + " + z + "k]";
    }
}

// Stand-in for Minecraft's 4x4 float matrix (row-major).
package net.minecraft;

public final class class_1159 {
    final float[] m = new float[16];

    public class_1159() {
        method_22668();
    }

    public class_1159(class_1159 other) {
        System.arraycopy(other.m, 0, m, 0, 16);
    }

    /** Sets this to the identity. */
    public void method_22668() {
        java.util.Arrays.fill(m, 0);
        m[0] = m[5] = m[10] = m[15] = 1;
    }

    public class_1159 method_22673() {
        return new class_1159(this);
    }

    /** Multiplies this by other on the right, in place. */
    public void method_22672(class_1159 other) {
        float[] r = new float[16];
        for (int row = 0; row < 4; row++)
            for (int col = 0; col < 4; col++)
                for (int k = 0; k < 4; k++) r[row * 4 + col] += m[row * 4 + k] * other.m[k * 4 + col];
        System.arraycopy(r, 0, m, 0, 16);
    }

    public void method_22671(class_1158 q) {
        float x = q.method_4921(), y = q.method_4922(), z = q.method_4923(), w = q.method_4924();
        class_1159 rotation = new class_1159();
        float[] r = rotation.m;
        r[0] = 1 - 2 * (y * y + z * z); r[1] = 2 * (x * y - z * w); r[2] = 2 * (x * z + y * w);
        r[4] = 2 * (x * y + z * w); r[5] = 1 - 2 * (x * x + z * z); r[6] = 2 * (y * z - x * w);
        r[8] = 2 * (x * z - y * w); r[9] = 2 * (y * z + x * w); r[10] = 1 - 2 * (x * x + y * y);
        method_22672(rotation);
    }

    public void method_22670(float x, float y, float z) {
        class_1159 t = new class_1159();
        t.m[3] = x;
        t.m[7] = y;
        t.m[11] = z;
        method_22672(t);
    }

    public void method_35507(float x, float y, float z) {
        class_1159 s = new class_1159();
        s.m[0] = x;
        s.m[5] = y;
        s.m[10] = z;
        method_22672(s);
    }

    /** The matrix entry at a row and column. */
    public float get(int row, int col) {
        return m[row * 4 + col];
    }

    /** Multiplies this by the rotation q on the right, in place. */
    public void method_22670(class_1158 q) {
        method_22671(q);
    }
}

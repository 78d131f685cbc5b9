// Stand-in for Minecraft's block position.
package net.minecraft;

public class class_2338 extends class_2382 {
    public static final class_2338 field_10980 = new class_2338(0, 0, 0);

    public class_2338(int x, int y, int z) {
        super(x, y, z);
    }

    public class_2338(double x, double y, double z) {
        this(class_3532.method_15357(x), class_3532.method_15357(y), class_3532.method_15357(z));
    }

    public class_2338(class_2382 pos) {
        this(pos.method_10263(), pos.method_10264(), pos.method_10260());
    }

    public class_2338 method_10069(int dx, int dy, int dz) {
        return new class_2338(method_10263() + dx, method_10264() + dy, method_10260() + dz);
    }

    public class_2338 method_10093(class_2350 direction) {
        return method_10079(direction, 1);
    }

    public class_2338 method_10079(class_2350 direction, int distance) {
        return method_10069(direction.method_10148() * distance, direction.method_10164() * distance, direction.method_10165() * distance);
    }

    public class_2338 method_10084() {
        return method_10093(class_2350.field_11036);
    }

    public class_2338 method_10086(int distance) {
        return method_10079(class_2350.field_11036, distance);
    }

    public class_2338 method_10074() {
        return method_10093(class_2350.field_11033);
    }

    public class_2338 method_10095() {
        return method_10093(class_2350.field_11043);
    }

    public class_2338 method_10072() {
        return method_10093(class_2350.field_11035);
    }

    public class_2338 method_10067() {
        return method_10093(class_2350.field_11039);
    }

    public class_2338 method_10078() {
        return method_10093(class_2350.field_11034);
    }

    /** Every position of the box between two corners, x fastest, then y, then z. */
    public static Iterable<class_2338> method_10097(class_2338 start, class_2338 end) {
        // Each position is a new object collected into a list up front, whereas Minecraft reuses
        // one mutable position as it iterates, so keeping a yielded position is harmless here but
        // not there.
        java.util.List<class_2338> all = new java.util.ArrayList<>();
        for (int z = Math.min(start.method_10260(), end.method_10260()); z <= Math.max(start.method_10260(), end.method_10260()); z++)
            for (int y = Math.min(start.method_10264(), end.method_10264()); y <= Math.max(start.method_10264(), end.method_10264()); y++)
                for (int x = Math.min(start.method_10263(), end.method_10263()); x <= Math.max(start.method_10263(), end.method_10263()); x++)
                    all.add(new class_2338(x, y, z));
        return all;
    }

    public long method_10063() {
        return ((long) method_10263() & 0x3FFFFFFL) << 38 | ((long) method_10260() & 0x3FFFFFFL) << 12 | ((long) method_10264() & 0xFFFL);
    }
}

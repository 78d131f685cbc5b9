// Stand-in for Minecraft's fluid.
package net.minecraft;

public class class_3611 {
    private final String name;
    private final class_3610 still = new class_3610(this, true);
    private final class_3610 flowing = new class_3610(this, false);

    class_3611(String name) {
        this.name = name;
    }

    public class_3610 method_15785() {
        return still;
    }

    public class_3610 method_15729(boolean falling) {
        return falling ? flowing : still;
    }

    public int method_15789(class_4538 world) {
        return this == class_3612.field_15910 ? 5 : 0;
    }

    @Override
    public String toString() {
        return name;
    }
}

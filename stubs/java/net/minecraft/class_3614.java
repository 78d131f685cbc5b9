// Stand-in for Minecraft's block materials (those the mod and the stand-in blocks name).
package net.minecraft;

public final class class_3614 {
    public static final class_3614 field_15959 = new class_3614("air");
    public static final class_3614 field_15920 = new class_3614("water");
    public static final class_3614 field_15922 = new class_3614("lava");
    public static final class_3614 field_15943 = new class_3614("fire");
    public static final class_3614 field_15914 = new class_3614("stone");
    public static final class_3614 field_15953 = new class_3614("metal");
    public static final class_3614 field_15942 = new class_3614("glass");
    public static final class_3614 field_15945 = new class_3614("solid_organic");
    /**
     * Holds only a name, unlike Minecraft's materials, which also carry liquid, solid, replaceable
     * and map colour data.
     */
    private final String name;

    private class_3614(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}

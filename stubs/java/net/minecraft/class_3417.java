// Stand-in for Minecraft's sound event list (those the mod names).
package net.minecraft;

public class class_3417 {
    public static final class_3414 field_14633 = class_2378.method_10230(class_2378.field_11156, new class_2960("entity.skeleton.shoot"), new class_3414(new class_2960("entity.skeleton.shoot")));
}

// Stand-in for Minecraft's status effect list (only those the mod uses).
package net.minecraft;

public class class_1294 {
    public static final class_1291 field_5902 = class_2378.method_10230(class_2378.field_11159, new class_2960("levitation"), new class_1291("levitation"));
}

// Stand-in for Minecraft's VertexFormats: the vertex layouts the mod names.
package net.minecraft;

public final class class_290 {
    public static final class_293 field_1590 = new class_293("format_1590");
    public static final class_293 field_20887 = new class_293("format_20887");
}

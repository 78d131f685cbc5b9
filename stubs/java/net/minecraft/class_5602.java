// Stand-in for Minecraft's EntityModelLayers: the model layer the mod's mob renderers bake.
package net.minecraft;

public final class class_5602 {
    public static final class_5601 field_27638 = new class_5601(new class_2960("zombie"), "main");
}

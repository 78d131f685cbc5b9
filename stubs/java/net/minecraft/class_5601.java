// Stand-in for Minecraft's EntityModelLayer: a model id and the layer name within it.
package net.minecraft;

public record class_5601(class_2960 id, String name) {
}

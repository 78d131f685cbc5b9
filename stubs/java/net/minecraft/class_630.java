// Stand-in for Minecraft's ModelPart: a blank part that remembers the model layer it was baked from.
package net.minecraft;

public final class class_630 {
    public final class_5601 layer;

    public class_630(class_5601 layer) {
        this.layer = layer;
    }
}

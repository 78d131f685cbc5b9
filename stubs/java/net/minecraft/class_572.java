// Stand-in for Minecraft's BipedEntityModel: a blank model over the part baked from its model layer.
package net.minecraft;

public class class_572<T extends class_1309> extends class_583<T> {
    public final class_630 root;

    public class_572(class_630 root) {
        this.root = root;
    }
}

// Stand-in for Minecraft's VertexConsumer: takes vertices for one render layer and counts each one finished; draws nothing.
package net.minecraft;

public class class_4588 {
    public final class_1921 layer;
    private final class_4597.class_4598 owner;

    class_4588(class_1921 layer, class_4597.class_4598 owner) {
        this.layer = layer;
        this.owner = owner;
    }

    public class_4588 method_22918(class_1159 matrix, float x, float y, float z) {
        return this;
    }

    public void method_1344() {
        owner.vertices.merge(layer, 1, Integer::sum);
    }
}

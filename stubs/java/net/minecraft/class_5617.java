// Stand-in for Minecraft's EntityRendererFactory: builds an entity renderer from a context.
package net.minecraft;

@FunctionalInterface
public interface class_5617<T extends class_1297> {
    class_897<T> create(class_5618 ctx);

    /** What a renderer is built with: it bakes the (blank) part of a model layer. */
    class class_5618 {
        public class_630 method_32167(class_5601 layer) {
            return new class_630(layer);
        }
    }
}

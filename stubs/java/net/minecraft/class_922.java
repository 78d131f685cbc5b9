// Stand-in for Minecraft's LivingEntityRenderer: a renderer holding the entity's model (a blank placeholder).
package net.minecraft;

public abstract class class_922<T extends class_1309, M extends class_583<T>> extends class_897<T> {
    public final M model;

    protected class_922(class_5617.class_5618 ctx, M model, float shadowRadius) {
        super(ctx);
        this.model = model;
    }
}

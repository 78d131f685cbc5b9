// Stand-in for Minecraft's SkeletonEntityModel: a biped model for skeleton-like mobs.
package net.minecraft;

public class class_606<T extends class_1308> extends class_572<T> {
    public class_606(class_630 root) {
        super(root);
    }
}

// Stand-in for Minecraft's ZombieEntityModel: a biped model for zombies.
package net.minecraft;

public class class_623<T extends class_1642> extends class_572<T> {
    public class_623(class_630 root) {
        super(root);
    }
}

package com.cytelin.bluebox.world.entity.projectile;

import net.minecraft.class_1299;
import net.minecraft.class_1665;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;

/**
 * The shot that the laser mobs fire, in place of an arrow. It keeps the stack it was made from.
 */
public class LaserEntity extends class_1665 {
    private class_1799 stack = new class_1799(class_1802.field_8107);

    public LaserEntity(class_1299<? extends LaserEntity> entityType, class_1937 world) {
        super(entityType, world);
    }

    public void initFromStack(class_1799 stack) {
        this.stack = stack.method_7972();
    }

    public class_1799 method_7445() {
        return stack.method_7972();
    }
}

/*
 * The zombie-based counterpart of SkeletonMonster turns off the daylight check and holds the
 * protected TEXTURE that subclasses assign in their constructors; it stays null here.
 */
package com.cytelin.bluebox.world.entity.mobs;

import net.minecraft.class_1299;
import net.minecraft.class_1642;
import net.minecraft.class_1937;
import net.minecraft.class_2960;

public class ZombieMonster extends class_1642 {

    protected class_2960 TEXTURE;

    public ZombieMonster(class_1299<? extends class_1642> entityType, class_1937 world) {
        super(entityType, world);
    }

    @Override
    protected boolean method_5972() {
        return false;
    }

    public class_2960 getTEXTURE() {
        return TEXTURE;
    }

}

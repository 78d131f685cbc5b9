/*
 * Renders skeleton monsters with a skeleton model baked from an entity model layer and a shadow
 * radius of 1. The texture comes from each entity, so variants can differ.
 */
package com.cytelin.bluebox.client.renderer.entity;

import com.cytelin.bluebox.world.entity.mobs.SkeletonMonster;

import net.minecraft.class_2960;
import net.minecraft.class_5602;
import net.minecraft.class_5617;
import net.minecraft.class_606;
import net.minecraft.class_927;

public class MonsterSkeletonRenderer extends class_927<SkeletonMonster, class_606<SkeletonMonster>> {

    public MonsterSkeletonRenderer(class_5617.class_5618 context) {
        super(context, new class_606(context.method_32167(class_5602.field_27638)), 1.0F);
    }

    @Override
    public class_2960 method_3931(SkeletonMonster entity) {
        return entity.getTEXTURE();
    }

}

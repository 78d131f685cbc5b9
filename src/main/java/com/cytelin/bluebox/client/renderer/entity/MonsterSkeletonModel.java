/*
 * Skeleton model typed for SkeletonMonster that simply passes its model part to the base skeleton
 * model.
 */
package com.cytelin.bluebox.client.renderer.entity;

import com.cytelin.bluebox.world.entity.mobs.SkeletonMonster;

import net.minecraft.class_606;
import net.minecraft.class_630;

public class MonsterSkeletonModel extends class_606<SkeletonMonster> {
    public MonsterSkeletonModel(class_630 modelPart) { super(modelPart); }
}

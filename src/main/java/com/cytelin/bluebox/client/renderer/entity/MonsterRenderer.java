/*
 * Renders zombie monsters with a zombie-shaped model baked from an entity model layer and a shadow
 * radius of 1. Each entity chooses its own texture.
 */
package com.cytelin.bluebox.client.renderer.entity;

import com.cytelin.bluebox.world.entity.mobs.ZombieMonster;

import net.minecraft.class_2960;
import net.minecraft.class_5602;
import net.minecraft.class_5617;
import net.minecraft.class_623;
import net.minecraft.class_927;

public class MonsterRenderer extends class_927<ZombieMonster, class_623<ZombieMonster>> {
    public MonsterRenderer(class_5617.class_5618 context) {
        super(context, new class_623<>(context.method_32167(class_5602.field_27638)), 1.0f);
    }
    @Override
    public class_2960 method_3931(ZombieMonster zombieEntity) {
        return zombieEntity.getTEXTURE();
    }
}

/*
 * A ZombieMonster that changes nothing but its texture; all behaviour, including the disabled
 * daylight check, is inherited.
 */
package com.cytelin.bluebox.world.entity.mobs;

import com.cytelin.bluebox.api.BlueBoxAPI;

import net.minecraft.class_1299;
import net.minecraft.class_1642;
import net.minecraft.class_1937;
import net.minecraft.class_2960;

public class IceWarrior extends ZombieMonster {

    public IceWarrior(class_1299<? extends class_1642> entityType, class_1937 world) {
        super(entityType, world);
        this.TEXTURE = new class_2960(BlueBoxAPI.MODID, "textures/entity/monster/ice_warrior.png");
    }

}

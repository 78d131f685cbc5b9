/*
 * Cyberman's constructor sets its own texture first, and the assignment here then overwrites it,
 * so getTEXTURE returns the lone variant's path.
 */
package com.cytelin.bluebox.world.entity.mobs;

import com.cytelin.bluebox.api.BlueBoxAPI;

import net.minecraft.class_1299;
import net.minecraft.class_1613;
import net.minecraft.class_1937;
import net.minecraft.class_2960;

public class LoneCyberman extends Cyberman {

    public LoneCyberman(class_1299<? extends class_1613> entityType, class_1937 world) {
        super(entityType, world);
        this.TEXTURE = new class_2960(BlueBoxAPI.MODID, "textures/entity/monster/lone_cyberman.png");
    }

}

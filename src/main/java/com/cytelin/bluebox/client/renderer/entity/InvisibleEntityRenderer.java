/*
 * Renders this entity with only the base renderer's behaviour and returns no texture, so no model
 * of its own is ever drawn.
 */
package com.cytelin.bluebox.client.renderer.entity;

import com.cytelin.bluebox.world.entity.tardis.InvisibleEntity;

import net.minecraft.class_2960;
import net.minecraft.class_5617;
import net.minecraft.class_897;

public class InvisibleEntityRenderer extends class_897<InvisibleEntity> {

    public InvisibleEntityRenderer(class_5617.class_5618 ctx) {
        super(ctx);
    }

    @Override
    public class_2960 method_3931(InvisibleEntity entity) {
        return null;
    }

}

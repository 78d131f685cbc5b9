/*
 * Draws a Dalek entity as a block model rather than as a textured entity model. The render call
 * rotates the matrix stack by the entity's yaw and then draws the default-state model of the Dalek
 * block at the entity's block position, with each draw wrapped in its own push and pop.
 */
package com.cytelin.bluebox.client.renderer.entity;

import com.cytelin.bluebox.BlueBox;
import com.cytelin.bluebox.world.entity.mobs.Dalek;
import com.cytelin.bluebox.world.level.block.holders.DalekBlock;
import com.cytelin.bluebox.world.level.block.state.DalekState;

import net.minecraft.class_1087;
import net.minecraft.class_1160;
import net.minecraft.class_1921;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5617;
import net.minecraft.class_5819;
import net.minecraft.class_776;
import net.minecraft.class_897;

public class DalekRenderer extends class_897<Dalek> {

    public DalekRenderer(class_5617.class_5618 ctx) {
        super(ctx);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void method_3936(Dalek entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        super.method_3936(entity, yaw, tickDelta, matrices, vertexConsumers, light);

        // Rotating by 360 minus the yaw turns the block model to face the same way as the entity.
        matrices.method_22907(class_1160.field_20705.method_23214(360.0F - entity.method_36454()));

        // The entity's block coordinates go to the block model renderer together with the world,
        // which it uses to look up the model's surroundings.
        class_2338 pos = new class_2338(entity.method_31477(), entity.method_31478(), entity.method_31479());
        class_776 renderManager = class_310.method_1551().method_1541();

        matrices.method_22903();

        this.renderDalek(entity, matrices, vertexConsumers, pos, renderManager);

        matrices.method_22909();
    }

    @Override
    public class_2960 method_3931(Dalek entity) {
        // No entity texture is returned because the block model supplies its own.
        return null;
    }

    @SuppressWarnings("deprecation")
    private void renderDalek(Dalek entity, class_4587 matrices, class_4597 vertexConsumers, class_2338 pos, class_776 renderManager) {

        matrices.method_22903();

        // Always uses the DEFAULT state, so every Dalek is drawn with the same model whatever its
        // behaviour.
        class_2680 state = BlueBox.dalekBlock.method_9564().method_11657(DalekBlock.DALEK_STATE, DalekState.DEFAULT);

        class_1087 model = renderManager.method_3349(state);

        renderManager.method_3350().method_3374(entity.method_5770(), model, state, pos, matrices, vertexConsumers.getBuffer(class_1921.method_23577()), true, class_5819.method_43047(), 15728880L, class_4608.field_21444);

        matrices.method_22909();
    }
}

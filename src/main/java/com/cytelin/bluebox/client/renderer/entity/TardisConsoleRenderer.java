/*
 * Draws a console entity by rendering one or more variants of the console block model at the
 * entity's position, rather than using a texture. method_3936 wraps the drawing in a saved
 * transform rotated by the entity's yaw. Inside it, renderConsole builds a list of part names from
 * the entity's state. For each part it looks up the matching TardisConsole value, sets it on the
 * default console block state and draws that block's model.
 */
package com.cytelin.bluebox.client.renderer.entity;

import com.cytelin.bluebox.BlueBox;
import com.cytelin.bluebox.world.entity.tardis.TardisConsoleEntity;
import com.cytelin.bluebox.world.level.block.holders.TardisConsoleBlock;
import com.cytelin.bluebox.world.level.block.state.TardisConsole;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;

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

public class TardisConsoleRenderer extends class_897<TardisConsoleEntity> {

    public TardisConsoleRenderer(class_5617.class_5618 context) {
        super(context);
    }

    @Override
    public class_2960 method_3931(TardisConsoleEntity entity) {
        return null;
    }

    @Override
    public void method_3936(TardisConsoleEntity entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        super.method_3936(entity, yaw, tickDelta, matrices, vertexConsumers, light);

        // Block position built from the entity's integer coordinates; it is handed to the block
        // model renderer as the location the model is drawn for.
        class_2338 pos = new class_2338(entity.method_31477(), entity.method_31478(), entity.method_31479());
        class_776 renderManager = class_310.method_1551().method_1541();

        matrices.method_22903();
        // Rotating by 360 minus the yaw turns the whole console with the entity; the matching
        // restore after drawing keeps this rotation out of later rendering.
        matrices.method_22907(class_1160.field_20705.method_23214(360 - entity.method_36454()));
        renderConsole(entity, matrices, vertexConsumers, pos, renderManager);
        matrices.method_22909();
    }

    private void renderConsole(TardisConsoleEntity entity, class_4587 matrices, class_4597 vertexConsumers, class_2338 pos, class_776 renderManager) {
        // Part names must equal TardisConsole constant names exactly, since valueOf below throws
        // IllegalArgumentException for any other string. For a state whose uppercased name is X
        // and contains CAPALDI, the list is X, X_ROTOR, X_OVERHEAD; a state containing WOODEN gets
        // no rotor part.
        List<String> parts = new ArrayList<>();
        String stateStr = entity.getState().toString().toUpperCase();

        parts.add(stateStr);

        if (!stateStr.contains("WOODEN")) {
            parts.add(stateStr + "_ROTOR");
        }

        if (stateStr.contains("CAPALDI")) {
            parts.add(stateStr + "_OVERHEAD");
        }

        for (String part : parts) {
            class_1921 layer = class_1921.method_23577();

            // Rotor parts are drawn translucent
            if (part.contains("ROTOR")) {
                layer = class_1921.method_23583();
            }

            // Each part saves and restores its own transform, so nothing set for one part carries
            // over to the next.
            matrices.method_22903();
            TardisConsole consoleState = TardisConsole.valueOf(part);
            matrices.method_22904(0, 0, 0);
            RenderSystem.enableBlend();
            class_2680 state = BlueBox.tardisConsoleBlock.method_9564().method_11657(TardisConsoleBlock.TARDIS_CONSOLE, consoleState);
            class_1087 model = renderManager.method_3349(state);
            renderManager.method_3350().method_3374(entity.method_5770(), model, state, pos, matrices, vertexConsumers.getBuffer(layer), true, class_5819.method_43047(), 15728880L, class_4608.field_21444);
            RenderSystem.disableBlend();
            matrices.method_22909();
        }
    }
}

/*
 * Draws a door entity as a stack of door block models, a frame plus swinging or sliding leaves,
 * animated from the entity's open value. method_3936 applies the yaw rotation around renderDoor,
 * which builds the part list from the entity's state. For each part, renderDoor translates to the
 * offset from getDoorOffset, applies that leaf's opening motion and draws the model of the
 * matching door block state.
 */
package com.cytelin.bluebox.client.renderer.entity;

import com.cytelin.bluebox.BlueBox;
import com.cytelin.bluebox.world.entity.tardis.TardisDoorEntity;
import com.cytelin.bluebox.world.level.block.holders.TardisDoorBlock;
import com.cytelin.bluebox.world.level.block.state.TardisDoor;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1087;
import net.minecraft.class_1158;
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

public class TardisDoorRenderer extends class_897<TardisDoorEntity> {

    public TardisDoorRenderer(class_5617.class_5618 context) {
        super(context);
    }

    @Override
    public class_2960 method_3931(TardisDoorEntity entity) {
        return null;
    }

    @Override
    public void method_3936(TardisDoorEntity entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        super.method_3936(entity, yaw, tickDelta, matrices, vertexConsumers, light);

        class_2338 pos = new class_2338(entity.method_31477(), entity.method_31478(), entity.method_31479());
        class_776 renderManager = class_310.method_1551().method_1541();

        matrices.method_22903();
        matrices.method_22907(class_1160.field_20705.method_23214(360 - entity.method_36454()));
        renderDoor(entity, matrices, vertexConsumers, pos, renderManager);
        matrices.method_22909();
    }

    private void renderDoor(TardisDoorEntity entity, class_4587 matrices, class_4597 vertexConsumers, class_2338 pos, class_776 renderManager) {
        List<String> renderParts = new ArrayList<>();
        TardisDoor doorState = entity.getState();

        // The capaldi frame is drawn with the smith door leaves
        if (doorState == TardisDoor.capaldi) {
            renderParts.add(TardisDoor.capaldi.name());
            // Swapping doorState makes every later name use smith, so a capaldi door yields
            // capaldi, smith, smith_left, smith_right.
            doorState = TardisDoor.smith;
        }

        renderParts.add(doorState.name());

        // Modern doors get no left part, only the frame and a right part.
        if (!doorState.toString().toLowerCase().contains("modern")) {
            renderParts.add(doorState.name() + "_left");
        }

        renderParts.add(doorState.name() + "_right");

        // Stays null for frame parts, which always come before any leaf in the list. Once set by a
        // leaf, it is overwritten by the next leaf, and it is never set for modern parts.
        class_1158 rotation = null;

        for (String part : renderParts) {
            TardisDoor partEnum = TardisDoor.valueOf(part);
            int multiplier = part.contains("left") ? -1 : 1;

            if ((part.contains("left") || part.contains("right")) && !part.contains("modern")) {
                // Leaves turn by the open value times 250 degrees, mirrored by the sign: an open
                // value of 0.5 gives -125 for the left leaf and 125 for the right.
                rotation = class_1160.field_20705.method_23214(entity.getOpenVal() * multiplier * 250);
            }

            matrices.method_22903();
            matrices.method_22904(0, 0, 0);
            // Translating before rotating makes each leaf pivot around its offset point instead of
            // the block origin; frames and modern parts get an offset of {0, 0}.
            matrices.method_22904(getDoorOffset(partEnum)[0], 0, getDoorOffset(partEnum)[1]);

            // The modern right door slides instead of swinging
            if (part.contains("modern_right")) {
                // Shifts the y coordinate by 0.11 times the open value, for example 0.055 at an
                // open value of 0.5.
                matrices.method_22904(0, entity.getOpenVal() * 0.11, 0);
            }

            if (rotation != null) {
                matrices.method_22907(rotation);
            }

            doorState = TardisDoor.valueOf(part);
            class_2680 state = BlueBox.tardisDoorBlock.method_9564().method_11657(TardisDoorBlock.TARDIS_DOOR, doorState);
            class_1087 model = renderManager.method_3349(state);
            renderManager.method_3350().method_3374(entity.method_5770(), model, state, pos, matrices, vertexConsumers.getBuffer(class_1921.method_23577()), true, class_5819.method_43047(), 15728880L, class_4608.field_21444);
            matrices.method_22909();
        }
    }

    /**
     * Returns the {x, z} translation for a leaf part, with left and right mirrored in x and
     * sharing the same z. Every other part, including frames and modern parts, keeps the {0, 0}
     * default.
     */
    private double[] getDoorOffset(TardisDoor doorPart) {
        double[] offset = { 0, 0 };

        switch (doorPart) {
            case smith_left, tennant_left:
                offset = new double[] { -0.71, -0.44 };
                break;
            case smith_right, tennant_right:
                offset = new double[] { 0.71, -0.44 };
                break;
            case classic_left:
                offset = new double[] { -1.0109, -0.24620 };
                break;
            case classic_right:
                offset = new double[] { 1.0109, -0.24620 };
                break;
            case classic_door_left:
                offset = new double[] { -0.7523, -0.46922 };
                break;
            case classic_door_right:
                offset = new double[] { 0.7523, -0.46922 };
                break;
            default:
                break;
        }

        return offset;
    }
}

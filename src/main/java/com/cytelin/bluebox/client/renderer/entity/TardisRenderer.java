/*
 * Draws the TARDIS entity on the client by building it from block models of its chameleon circuit
 * state: a body plus doors or a lid that swing with the entity's open value. The main render call
 * sets the heading, or a clock-driven spin in battle mode while the entity has passengers, then
 * builds the list of part names and draws each part under its own pushed matrix. When portals are
 * enabled and the doors are not shut, it adds thin scaled cubes on a separate render layer for
 * three exterior styles. Each push is matched by a pop, so the caller's matrix stack ends as it
 * began.
 */
package com.cytelin.bluebox.client.renderer.entity;

import com.cytelin.bluebox.BlueBox;
import com.cytelin.bluebox.world.entity.tardis.TardisEntity;
import com.cytelin.bluebox.world.level.block.holders.TardisBlock;
import com.cytelin.bluebox.world.level.block.state.ChameleonCircuit;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1087;
import net.minecraft.class_1158;
import net.minecraft.class_1159;
import net.minecraft.class_1160;
import net.minecraft.class_1921;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5617;
import net.minecraft.class_5819;
import net.minecraft.class_776;
import net.minecraft.class_897;

public class TardisRenderer extends class_897<TardisEntity> {

    public TardisRenderer(class_5617.class_5618 ctx) {
        super(ctx);
    }

    /**
     * No texture identifier is returned; every part here is drawn from block models or from raw
     * quads.
     */
    @Override
    public class_2960 method_3931(TardisEntity entity) {
        return null;
    }

    @Override
    public void method_3936(TardisEntity entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        super.method_3936(entity, yaw, tickDelta, matrices, vertexConsumers, light);

        // Everything below, including the spin, is applied inside this push and undone by the pop
        // at the end of the method.
        matrices.method_22903();

        // Smaller values spin faster. Unknown speeds keep 11, so at "fast" (7) the angle gains one
        // degree every 7 ms, one turn in 2520 ms, against 3960 ms at the default.
        int spinFactor = 11;
        switch (entity.getFlightSpeed()) {
            case "medium":
                spinFactor = 8;
                break;
            case "fast":
                spinFactor = 7;
                break;
        }

        if (entity.getFlightMode().equals("battle") && entity.method_5782()) {
            // The long division and modulo keep the angle in 0 to 359 before it becomes a float in
            // degrees.
            matrices.method_22907(class_1160.field_20705.method_23214(System.currentTimeMillis() / spinFactor % 360));
        } else {
            // Outside the spin case the model faces the entity's yaw, mirrored as 360 minus yaw.
            matrices.method_22907(class_1160.field_20705.method_23214(360.0f - entity.method_36454()));
        }

        // Block position of the entity, passed on only to the world-aware model draw and to the
        // portal helpers.
        class_2338 pos = new class_2338(entity.method_31477(), entity.method_31478(), entity.method_31479());
        class_776 renderManager = class_310.method_1551().method_1541();

        renderTardis(entity, matrices, vertexConsumers, pos, renderManager);

        // A shut door (open value 0) hides the portal even when portals are enabled.
        if (entity.getRenderEndPortals() && entity.getOpenVal() != 0) {
            renderPortalByType(entity.getState(), entity, matrices, vertexConsumers, pos, renderManager);
        }

        matrices.method_22909();
    }

    private void renderTardis(TardisEntity entity, class_4587 matrices,
                              class_4597 vertexConsumers, class_2338 pos,
                              class_776 renderManager) {
        // Part names must match ChameleonCircuit constants exactly, since valueOf below throws
        // IllegalArgumentException for any name that is not one.
        List<String> renderParts = new ArrayList<>();
        String stateStr = entity.getState().toString().toUpperCase();
        // Example: state JODIE at phase 1 gives JODIE_PHASE1, JODIE_DOOR_RIGHT_PHASE1 and
        // JODIE_DOOR_LEFT_PHASE1.
        String phase = getPhaseString(entity.getTardisPhase());

        renderParts.add(stateStr + phase);
        // Chest styles get a lid and no doors; cupboards get only a left door; CAPSULE_2013 and
        // PILLAR get only a right door.
        if (stateStr.contains("CHEST")) {
            renderParts.add(stateStr + "_LID" + phase);
        } else {
            if (!stateStr.contains("CUPBOARD")) {
                renderParts.add(stateStr + "_DOOR_RIGHT" + phase);
            }
            if (!stateStr.contains("CAPSULE_2013") && !stateStr.contains("PILLAR")) {
                renderParts.add(stateStr + "_DOOR_LEFT" + phase);
            }
        }

        for (String part : renderParts) {
            class_1158 rotation = null;

            // Each part gets its own push so one door's offset and rotation never leak into the
            // next part.
            matrices.method_22903();

            ChameleonCircuit partEnum = ChameleonCircuit.valueOf(part);
            // Left doors swing with a positive sign and right doors with a negative one, so a pair
            // opens in opposite directions.
            int multiplier = part.contains("LEFT") ? 1 : -1;

            if (part.contains("LEFT") || part.contains("RIGHT")) {
                int openVal = entity.getOpenVal();
                // Cupboard doors reverse the swing by negating the open value.
                if (part.contains("CUPBOARD")) {
                    openVal = -openVal;
                }
                // The angle is openVal × multiplier × the style's distance; for example open value
                // 1 on a JODIE right door gives 1 × -1 × 250 = -250, which passes through
                // Math.toRadians before becoming a Y-axis rotation.
                rotation = class_1160.field_20705.method_23214((float) Math.toRadians(openVal * multiplier * getRotationDist(entity.getState())));
            }

            matrices.method_22904(0, 0, 0);

            // The lid replaces any door rotation with an X-axis tilt and moves to its hinge at (0,
            // 0.55, -0.48) before rotating.
            if (part.contains("LID")) {
                rotation = class_1160.field_20703.method_23214((float) Math.toRadians(entity.getOpenVal() * multiplier * getRotationDist(entity.getState())));
                matrices.method_22904(0, 0.55, -0.48);
            } else {
                // Body parts get offset {0, 0}; doors move to their hinge point first, so the
                // rotation below pivots about that point.
                matrices.method_22904(getDoorOffset(partEnum)[0], 0, getDoorOffset(partEnum)[1]);
            }

            if (rotation != null) {
                matrices.method_22907(rotation);
            }

            ChameleonCircuit state = ChameleonCircuit.valueOf(part);

            // Each part is drawn through the TARDIS block's model for that circuit value rather
            // than through an entity model.
            class_2680 blockState = BlueBox.tardisBlock.method_9564().method_11657(TardisBlock.CHAMELEON_CIRCUIT, state);

            class_1087 model = renderManager.method_3349(blockState);

            // The glow branch draws the model with fixed white colour and a constant light value,
            // ignoring the world; the other branch draws it with the world and block position.
            // Both use the same translucent layer.
            if (entity.getRenderGlow()) {
                renderManager.method_3350().method_3367(matrices.method_23760(), vertexConsumers.getBuffer(class_1921.method_23583()), blockState, model, 1, 1, 1, 15728880, class_4608.field_21444);
            } else {
                renderManager.method_3350().method_3374(entity.method_5770(), model, blockState, pos, matrices, vertexConsumers.getBuffer(class_1921.method_23583()), true, class_5819.method_43047(), 15728880L, class_4608.field_21444);
            }

            matrices.method_22909();
        }
    }

    /**
     * Only JODIE, CAPALDI and TENNANT get portals; other states draw nothing here. Each draws five
     * boxes: a 1.5 by 3.2 panel 0.1 deep, two near-zero-width side walls 1.4 deep, and two
     * near-zero-height planes near the floor and the roof.
     */
    private void renderPortalByType(ChameleonCircuit type, TardisEntity entityIn, class_4587 matrixStackIn, class_4597 bufferIn, class_2338 pos, class_776 dispatcher) {
        switch (type) {
            case JODIE -> {
                renderEndPortal(entityIn, matrixStackIn, bufferIn, pos, dispatcher, -0.74, 0, -0.75, 1.5f, 3.2f, 0.1f);
                renderEndPortal(entityIn, matrixStackIn, bufferIn, pos, dispatcher, -0.75, 0, -0.7, 0.0005f, 3.2f, 1.4f);
                renderEndPortal(entityIn, matrixStackIn, bufferIn, pos, dispatcher, 0.75, 0, -0.7, 0.0005f, 3.2f, 1.4f);
                renderEndPortal(entityIn, matrixStackIn, bufferIn, pos, dispatcher, -0.8, 3.124, -0.8, 1.6f, 0.0005f, 1.669f);
                renderEndPortal(entityIn, matrixStackIn, bufferIn, pos, dispatcher, -0.8, 0.15, -0.8, 1.6f, 0.0005f, 1.669f);
            }
            case CAPALDI -> {
                renderEndPortal(entityIn, matrixStackIn, bufferIn, pos, dispatcher, -0.72, 0.0, -0.75, 1.5f, 3.2f, 0.1f);
                renderEndPortal(entityIn, matrixStackIn, bufferIn, pos, dispatcher, -0.66, 0, -0.7, 0.0005f, 3.2f, 1.4f);
                renderEndPortal(entityIn, matrixStackIn, bufferIn, pos, dispatcher, 0.66, 0, -0.7, 0.0005f, 3.2f, 1.4f);
                renderEndPortal(entityIn, matrixStackIn, bufferIn, pos, dispatcher, -0.8, 2.68, -0.8, 1.6f, 0.0005f, 1.669f);
                renderEndPortal(entityIn, matrixStackIn, bufferIn, pos, dispatcher, -0.8, 0.16, -0.8, 1.6f, 0.0005f, 1.669f);
            }
            case TENNANT -> {
                renderEndPortal(entityIn, matrixStackIn, bufferIn, pos, dispatcher, -0.72, 0.05, -0.75, 1.5f, 3.2f, 0.1f);
                renderEndPortal(entityIn, matrixStackIn, bufferIn, pos, dispatcher, -0.72, 0.0, -0.7, 0.0005f, 3.2f, 1.4f);
                renderEndPortal(entityIn, matrixStackIn, bufferIn, pos, dispatcher, 0.72, 0, -0.7, 0.0005f, 3.2f, 1.4f);
                renderEndPortal(entityIn, matrixStackIn, bufferIn, pos, dispatcher, -0.8, 3.031, -0.8, 1.6f, 0.0005f, 1.61f);
                renderEndPortal(entityIn, matrixStackIn, bufferIn, pos, dispatcher, -0.8, 0.19, -0.8, 1.6f, 0.0005f, 1.61f);
            }
        }
    }

    /**
     * Height of the top face inside the unit cube drawn by renderCube, before the box scale is
     * applied.
     */
    protected float getOffsetUp() {
        return 0.75F;
    }

    /**
     * Height of the bottom face inside the unit cube, below the top face's 0.75.
     */
    protected float getOffsetDown() {
        return 0.375F;
    }

    /**
     * Translates to the box corner, then scales, so the unit cube spans posX to posX + scaleX on
     * each axis; for example the JODIE panel runs from x -0.74 to 0.76.
     */
    private void renderEndPortal(TardisEntity entityIn, class_4587 matrixStackIn, class_4597 bufferIn, class_2338 pos, class_776 dispatcher, double posX, double posY, double posZ, float scaleX, float scaleY, float scaleZ) {
        matrixStackIn.method_22903();
        matrixStackIn.method_22904(posX, posY, posZ);
        matrixStackIn.method_22905(scaleX, scaleY, scaleZ);

        // The matrix is read after translate and scale, so the cube's unit coordinates land
        // already placed and sized.
        class_1159 matrix4f = matrixStackIn.method_23760().method_23761();

        this.renderCube(entityIn, matrix4f, bufferIn.getBuffer(class_1921.method_23574()));

        matrixStackIn.method_22909();
    }


    /**
     * Four faces cover the cube's sides from 0 to 1; the bottom and top faces are flat planes at
     * heights 0.375 and 0.75 rather than at 0 and 1.
     */
    private void renderCube(TardisEntity entity, class_1159 matrix, class_4588 consumer) {
        float offsetDown = this.getOffsetDown();
        float offsetUp = this.getOffsetUp();

        this.renderFace(entity, matrix, consumer, 0.0f, 1.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, class_2350.field_11035);
        this.renderFace(entity, matrix, consumer, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, class_2350.field_11043);
        this.renderFace(entity, matrix, consumer, 1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, class_2350.field_11034);
        this.renderFace(entity, matrix, consumer, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 1.0f, 1.0f, 0.0f, class_2350.field_11039);
        this.renderFace(entity, matrix, consumer, 0.0f, 1.0f, offsetDown, offsetDown, 0.0f, 0.0f, 1.0f, 1.0f, class_2350.field_11033);
        this.renderFace(entity, matrix, consumer, 0.0f, 1.0f, offsetUp, offsetUp, 1.0f, 1.0f, 0.0f, 0.0f, class_2350.field_11036);
    }

    /**
     * Emits one quad of four vertices; the values named u1, u2, v1 and v2 are used as the z
     * coordinates of those vertices in order, so the first side face in renderCube lies at z = 1.
     */
    private void renderFace(TardisEntity entity, class_1159 matrix, class_4588 consumer, float x1, float x2, float y1, float y2, float u1, float u2, float v1, float v2, class_2350 direction) {
        consumer.method_22918(matrix, x1, y1, u1).method_1344();
        consumer.method_22918(matrix, x2, y1, u2).method_1344();
        consumer.method_22918(matrix, x2, y2, v1).method_1344();
        consumer.method_22918(matrix, x1, y2, v2).method_1344();
    }

    /**
     * Phase 0 adds no suffix; any other value n adds "_PHASEn", e.g. 2 gives "_PHASE2".
     */
    private String getPhaseString(int tardisPhase) {
        if (tardisPhase == 0) {
            return "";
        }

        return "_PHASE" + tardisPhase;
    }

    /**
     * Returns {x, z} for a door's hinge; left doors use negative x and right doors positive x, and
     * phase variants share their base door's offset. Constants not listed, including bodies, lids
     * and the cupboard right door, fall back to {0, 0}.
     */
    private double[] getDoorOffset(ChameleonCircuit tardisType) {
        double[] offset = new double[] {0, 0};
        switch(tardisType) {
            case JODIE_DOOR_LEFT, JODIE_DOOR_LEFT_PHASE1, JODIE_DOOR_LEFT_PHASE2 -> offset = new double[] {-0.675, 0.78};
            case JODIE_DOOR_RIGHT, JODIE_DOOR_RIGHT_PHASE1, JODIE_DOOR_RIGHT_PHASE2 -> offset = new double[] {0.675, 0.78};
            case HARTNELL_63_DOOR_LEFT, HARTNELL_63_DOOR_LEFT_PHASE1, HARTNELL_63_DOOR_LEFT_PHASE2 -> offset = new double[] {-0.65, 0.72};
            case HARTNELL_63_DOOR_RIGHT, HARTNELL_63_DOOR_RIGHT_PHASE1, HARTNELL_63_DOOR_RIGHT_PHASE2 -> offset = new double[] {0.65, 0.72};
            case TENNANT_DOOR_LEFT, TENNANT_DOOR_LEFT_PHASE1, TENNANT_DOOR_LEFT_PHASE2 -> offset = new double[] {-0.67, 0.75};
            case TENNANT_DOOR_RIGHT, TENNANT_DOOR_RIGHT_PHASE1, TENNANT_DOOR_RIGHT_PHASE2 -> offset = new double[] {0.67, 0.75};
            case CAPALDI_DOOR_LEFT, CAPALDI_DOOR_LEFT_PHASE1, CAPALDI_DOOR_LEFT_PHASE2 -> offset = new double[] {-0.64, 0.77};
            case CAPALDI_DOOR_RIGHT, CAPALDI_DOOR_RIGHT_PHASE1, CAPALDI_DOOR_RIGHT_PHASE2 -> offset = new double[] {0.65, 0.76};
            case SMITH_DOOR_LEFT, SMITH_DOOR_LEFT_PHASE1, SMITH_DOOR_LEFT_PHASE2 -> offset = new double[] {-0.69, 0.77};
            case SMITH_DOOR_RIGHT, SMITH_DOOR_RIGHT_PHASE1, SMITH_DOOR_RIGHT_PHASE2 -> offset = new double[] {0.69, 0.77};
            case MCGANN_DOOR_LEFT, MCGANN_DOOR_LEFT_PHASE1, MCGANN_DOOR_LEFT_PHASE2, DAVISON_DOOR_LEFT, DAVISON_DOOR_LEFT_PHASE1, DAVISON_DOOR_LEFT_PHASE2 -> offset = new double[] {-0.65, 0.73};
            case MCGANN_DOOR_RIGHT, MCGANN_DOOR_RIGHT_PHASE1, MCGANN_DOOR_RIGHT_PHASE2, DAVISON_DOOR_RIGHT, DAVISON_DOOR_RIGHT_PHASE1, DAVISON_DOOR_RIGHT_PHASE2 -> offset = new double[] {0.65, 0.73};
            case BAKER_77_DOOR_LEFT, BAKER_77_DOOR_LEFT_PHASE1, BAKER_77_DOOR_LEFT_PHASE2, BAKER_76_DOOR_LEFT, BAKER_76_DOOR_LEFT_PHASE1, BAKER_76_DOOR_LEFT_PHASE2 -> offset = new double[] {-0.63, 0.68};
            case BAKER_77_DOOR_RIGHT, BAKER_77_DOOR_RIGHT_PHASE1, BAKER_77_DOOR_RIGHT_PHASE2, BAKER_76_DOOR_RIGHT, BAKER_76_DOOR_RIGHT_PHASE1, BAKER_76_DOOR_RIGHT_PHASE2 -> offset = new double[] {0.63, 0.68};
            case PERTWEE_DOOR_LEFT, PERTWEE_DOOR_LEFT_PHASE1, PERTWEE_DOOR_LEFT_PHASE2, TROUGHTON_68_DOOR_LEFT, TROUGHTON_68_DOOR_LEFT_PHASE1, TROUGHTON_68_DOOR_LEFT_PHASE2, TROUGHTON_66_DOOR_LEFT, TROUGHTON_66_DOOR_LEFT_PHASE1, TROUGHTON_66_DOOR_LEFT_PHASE2 -> offset = new double[] {-0.64, 0.67};
            case PERTWEE_DOOR_RIGHT, PERTWEE_DOOR_RIGHT_PHASE1, PERTWEE_DOOR_RIGHT_PHASE2, TROUGHTON_68_DOOR_RIGHT, TROUGHTON_68_DOOR_RIGHT_PHASE1, TROUGHTON_68_DOOR_RIGHT_PHASE2, TROUGHTON_66_DOOR_RIGHT, TROUGHTON_66_DOOR_RIGHT_PHASE1, TROUGHTON_66_DOOR_RIGHT_PHASE2 -> offset = new double[] {0.64, 0.67};
            case CAPSULE_2015_DOOR_LEFT, CAPSULE_2015_DOOR_LEFT_PHASE1, CAPSULE_2015_DOOR_LEFT_PHASE2 -> offset = new double[] {-0.47, 0.53};
            case CAPSULE_2015_DOOR_RIGHT, CAPSULE_2015_DOOR_RIGHT_PHASE1, CAPSULE_2015_DOOR_RIGHT_PHASE2 -> offset = new double[] {0.47, 0.53};
            case CUPBOARD_DOOR_LEFT, CUPBOARD_DOOR_LEFT_PHASE1, CUPBOARD_DOOR_LEFT_PHASE2 -> offset = new double[] {-0.5, 0.42};
        }
        return offset;
    }

    /**
     * Compares the state's upper-cased string form, so only the base JODIE and PILLAR values get
     * 250 and 150; door or phase names and every other style keep 225.
     */
    private int getRotationDist(ChameleonCircuit tardisType) {
        int rotationDist = 225;
        switch (tardisType.toString().toUpperCase()) {
            case "JODIE" -> rotationDist = 250;
            case "PILLAR" -> rotationDist = 150;
        }
        return rotationDist;
    }

}

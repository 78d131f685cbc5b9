// Stand-in for blaze3d's RenderSystem: keeps the render state callers set (blend, shader textures, model-view stack); no GL.
package com.mojang.blaze3d.systems;

import net.minecraft.class_2960;
import net.minecraft.class_4587;

public final class RenderSystem {
    private static final class_4587 modelViewStack = new class_4587();
    /** The texture last set in each shader texture slot. */
    public static final class_2960[] shaderTextures = new class_2960[12];
    public static boolean blend;

    public static void setShaderTexture(int slot, class_2960 texture) {
        shaderTextures[slot] = texture;
    }

    public static void enableBlend() {
        blend = true;
    }

    public static void disableBlend() {
        blend = false;
    }

    public static void defaultBlendFunc() {
    }

    public static class_4587 getModelViewStack() {
        return modelViewStack;
    }

    public static void applyModelViewMatrix() {
    }

    public static void runAsFancy(Runnable action) {
        action.run();
    }
}

// Stand-in for Immersive Portals' MyRenderHelper: records framebuffers drawn to the screen; draws nothing.
package qouteall.imm_ptl.core.render;

import net.minecraft.class_276;

public final class MyRenderHelper {
    /** How many framebuffers were drawn, and the last one. */
    public static int drawn;
    public static class_276 lastDrawn;

    public static void drawFramebuffer(class_276 framebuffer, boolean enableAlphaBlend, boolean isDoingCrossPortalRendering, float left, double right, float bottom, double up) {
        drawn++;
        lastDrawn = framebuffer;
    }
}

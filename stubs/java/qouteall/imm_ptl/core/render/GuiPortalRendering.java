// Stand-in for Immersive Portals' GuiPortalRendering: records the world views submitted for rendering into a framebuffer; renders nothing.
package qouteall.imm_ptl.core.render;

import net.minecraft.class_276;
import qouteall.imm_ptl.core.render.context_management.WorldRenderInfo;

public final class GuiPortalRendering {
    /** How many views were submitted, and the last one with its framebuffer. */
    public static int submitted;
    public static WorldRenderInfo lastInfo;
    public static class_276 lastFramebuffer;

    public static void submitNextFrameRendering(WorldRenderInfo info, class_276 framebuffer) {
        submitted++;
        lastInfo = info;
        lastFramebuffer = framebuffer;
    }
}

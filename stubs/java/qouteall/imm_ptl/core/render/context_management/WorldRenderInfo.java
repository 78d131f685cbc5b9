// Stand-in for Immersive Portals' WorldRenderInfo: what a world view is rendered from.
package qouteall.imm_ptl.core.render.context_management;

import java.util.UUID;

import net.minecraft.class_1159;
import net.minecraft.class_1937;
import net.minecraft.class_243;

public record WorldRenderInfo(class_1937 world, class_243 cameraPos, class_1159 cameraTransformation, boolean overwriteCameraTransformation, UUID description, int renderDistance) {
}

// Stand-in for Immersive Portals' server teleportation: moves an entity to a position, in another world if need be.
package qouteall.imm_ptl.core.teleportation;

import net.minecraft.class_1297;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public final class ServerTeleportationManager {
    /** Players are moved; other entities crossing worlds arrive as copies. Returns the entity now at the target. */
    public static class_1297 teleportEntityGeneral(class_1297 entity, class_243 target, class_3218 world) {
        if (entity instanceof class_3222 player) {
            player.method_14251(world, target.field_1352, target.field_1351, target.field_1350, player.method_36454(), player.method_36455());
            return player;
        }
        if (entity.field_6002 == world) {
            entity.method_20620(target.field_1352, target.field_1351, target.field_1350);
            return entity;
        }
        class_1297 moved = entity.method_5731(world);
        if (moved == null) return entity;
        moved.method_20620(target.field_1352, target.field_1351, target.field_1350);
        return moved;
    }
}

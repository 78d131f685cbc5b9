// Stand-in for Immersive Portals' portal entity: a rectangle that, each server tick, moves an entity that has stepped into its opening to its destination.
package qouteall.imm_ptl.core.portal;

import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

import net.minecraft.class_1158;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_5321;

import org.jetbrains.annotations.Nullable;

import qouteall.imm_ptl.core.teleportation.ServerTeleportationManager;

public class Portal extends class_1297 {
    public static final UUID nullUUID = new UUID(0, 0);
    /** Where each entity of this portal's world was when the portal last looked. */
    private final Map<class_1297, class_243> lastSeen = new WeakHashMap<>();
    public boolean teleportable = true;
    @Nullable
    public UUID specificPlayerId;
    public class_5321<class_1937> dimensionTo;
    public class_243 destination = class_243.field_1353;
    public class_243 axisW = new class_243(1, 0, 0);
    public class_243 axisH = new class_243(0, 1, 0);
    public double width = 1;
    public double height = 1;
    @Nullable
    public class_1158 rotation;

    public Portal(class_1299<? extends Portal> type, class_1937 world) {
        super(type, world);
        dimensionTo = world == null ? null : world.method_27983();
    }

    public void setDestinationDimension(class_5321<class_1937> dimension) {
        this.dimensionTo = dimension;
    }

    public void setDestination(class_243 destination) {
        this.destination = destination;
    }

    public void setOriginPos(class_243 origin) {
        method_5814(origin.field_1352, origin.field_1351, origin.field_1350);
    }

    public class_243 getOriginPos() {
        return method_19538();
    }

    public void setRotationTransformation(@Nullable class_1158 rotation) {
        this.rotation = rotation;
    }

    public void setOrientationAndSize(class_243 axisW, class_243 axisH, double width, double height) {
        this.axisW = axisW.method_1029();
        this.axisH = axisH.method_1029();
        this.width = width;
        this.height = height;
        method_5814(method_23317(), method_23318(), method_23321());
    }

    public class_243 getNormal() {
        class_243 w = axisW, h = axisH;
        return new class_243(w.field_1351 * h.field_1350 - w.field_1350 * h.field_1351, w.field_1350 * h.field_1352 - w.field_1352 * h.field_1350, w.field_1352 * h.field_1351 - w.field_1351 * h.field_1352);
    }

    /** The box is the opening, half a block thick. */
    @Override
    public void method_5814(double x, double y, double z) {
        method_23327(x, y, z);
        if (axisW == null) return;
        class_243 o = new class_243(x, y, z);
        class_243 n = getNormal().method_1021(0.25);
        class_243 a = o.method_1019(axisW.method_1021(width / 2)).method_1019(axisH.method_1021(height / 2)).method_1019(n);
        class_243 b = o.method_1020(axisW.method_1021(width / 2)).method_1020(axisH.method_1021(height / 2)).method_1020(n);
        method_5857(new class_238(a.field_1352, a.field_1351, a.field_1350, b.field_1352, b.field_1351, b.field_1350));
    }

    /** Whether a point is in the opening: within the rectangle and half a block of its plane. */
    public boolean isInOpening(class_243 point) {
        class_243 d = point.method_1020(method_19538());
        return Math.abs(dot(d, axisW)) <= width / 2 && Math.abs(dot(d, axisH)) <= height / 2 && Math.abs(dot(d, getNormal())) <= 0.5;
    }

    private static double dot(class_243 a, class_243 b) {
        return a.field_1352 * b.field_1352 + a.field_1351 * b.field_1351 + a.field_1350 * b.field_1350;
    }

    /** Where a point in front of the origin ends up: the destination plus the rotated offset. */
    public class_243 transformPoint(class_243 point) {
        class_243 d = point.method_1020(method_19538());
        return destination.method_1019(rotation == null ? d : PortalManipulation.rotate(d, rotation));
    }

    public boolean canTeleportEntity(class_1297 entity) {
        return teleportable && !(entity instanceof Portal);
    }

    public void onEntityTeleportedOnServer(class_1297 entity) {
    }

    /** Tells the clients of the portal's new shape; here the state is shared, so there is nothing to send. */
    public void reloadAndSyncToClient() {
    }

    /**
     * Moves each entity whose middle went through the opening since the last tick (from either
     * side, or onto its plane); an entity that has just come into this world is only seen.
     */
    @Override
    public void method_5773() {
        super.method_5773();
        if (field_6002.field_9236 || !(field_6002 instanceof class_3218)) return;
        class_3218 destination = field_6002.method_8503().method_3847(dimensionTo);
        lastSeen.keySet().removeIf(entity -> entity.field_6002 != field_6002 || entity.method_31481());
        for (class_1297 entity : field_6002.allEntities()) {
            if (entity instanceof Portal || entity.method_31481()) continue;
            class_243 now = entity.method_5829().method_1005();
            class_243 before = lastSeen.put(entity, now);
            if (destination == null || before == null || !crossed(before, now) || entity.method_5765() || !canTeleportEntity(entity)) continue;
            class_1297 moved = ServerTeleportationManager.teleportEntityGeneral(entity, transformPoint(entity.method_19538()), destination);
            lastSeen.remove(entity);
            onEntityTeleportedOnServer(moved);
        }
    }

    private boolean crossed(class_243 before, class_243 now) {
        class_243 n = getNormal();
        double sideBefore = dot(before.method_1020(method_19538()), n);
        double sideNow = dot(now.method_1020(method_19538()), n);
        if (sideBefore == 0 || Math.abs(sideNow) > 1.0E-6 && sideBefore > 0 == sideNow > 0) return false;
        class_243 through = before.method_1019(now.method_1020(before).method_1021(sideBefore / (sideBefore - sideNow)));
        return isInOpening(through);
    }

    @Override
    public void method_5652(class_2487 nbt) {
        nbt.method_10582("dimensionTo", String.valueOf(dimensionTo == null ? null : dimensionTo.method_29177()));
        nbt.method_10549("destinationX", destination.field_1352);
        nbt.method_10549("destinationY", destination.field_1351);
        nbt.method_10549("destinationZ", destination.field_1350);
        nbt.method_10549("width", width);
        nbt.method_10549("height", height);
    }
}

// Stand-in for Immersive Portals' portal manipulation helpers.
package qouteall.imm_ptl.core.portal;

import net.minecraft.class_1158;
import net.minecraft.class_243;

public final class PortalManipulation {
    /** Turns the portal's rectangle (its two axes) by the rotation. */
    public static void rotatePortalBody(Portal portal, class_1158 rotation) {
        portal.axisW = rotate(portal.axisW, rotation);
        portal.axisH = rotate(portal.axisH, rotation);
        portal.setOriginPos(portal.getOriginPos());
    }

    /** The vector turned by the rotation. */
    static class_243 rotate(class_243 v, class_1158 rotation) {
        class_1158 q = new class_1158(rotation);
        class_1158 conj = new class_1158(rotation);
        conj.method_4926();
        q.method_4925(new class_1158((float) v.field_1352, (float) v.field_1351, (float) v.field_1350, 0));
        q.method_4925(conj);
        return new class_243(q.method_4921(), q.method_4922(), q.method_4923());
    }
}

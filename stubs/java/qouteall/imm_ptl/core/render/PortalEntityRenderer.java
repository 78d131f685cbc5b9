// Stand-in for Immersive Portals' PortalEntityRenderer: the portal entity's renderer; the view through the portal is not drawn.
package qouteall.imm_ptl.core.render;

import net.minecraft.class_2960;
import net.minecraft.class_5617;
import net.minecraft.class_897;
import qouteall.imm_ptl.core.portal.Portal;

public class PortalEntityRenderer extends class_897<Portal> {
    public PortalEntityRenderer(class_5617.class_5618 context) {
        super(context);
    }

    @Override
    public class_2960 method_3931(Portal entity) {
        return null;
    }
}

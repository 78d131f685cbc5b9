/*
 * Base for the fixed-size TARDIS entities. It keeps a width and height that each subclass passes
 * in, and rebuilds the entity's box from them whenever method_5814 places it. Its other overrides
 * return fixed answers, and method_6070 and method_5697 do nothing.
 */
package com.cytelin.bluebox.world.entity.tardis;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1314;
import net.minecraft.class_1937;
import net.minecraft.class_238;

public class BaseEntity extends class_1314 {
    private float width;
    private float height;

    public BaseEntity(class_1299<? extends class_1314> entityType, class_1937 world, float width, float height) {
        super(entityType, world);
        this.width = width;
        this.height = height;
    }

    /**
     * The box is centred on x and z and rises from y. For example, width 2 and height 0.1 at (10,
     * 64, 10) gives corners (9, 64, 9) and (11, 64.1, 11).
     */
    public void method_5814(double x, double y, double z) {
        method_23327(x, y, z);
        float halfWidth = width / 2;
        method_5857(new class_238(x - halfWidth, y, z - halfWidth, x + halfWidth, y + height, z + halfWidth));
    }

    public boolean method_17326() {
        return true;
    }

    public boolean method_5947() {
        return true;
    }

    public boolean method_33190() {
        return false;
    }

    public boolean method_5643(class_1282 source, float amount) {
        return false;
    }

    protected void method_6070() {
    }

    public void method_5697(class_1297 entity) {

    }

    public boolean method_5810() {
        return false;
    }
}

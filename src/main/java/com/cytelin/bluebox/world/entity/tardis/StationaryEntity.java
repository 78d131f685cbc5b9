/*
 * Adds immobility to BaseEntity. After the inherited tick, it zeroes the velocity from
 * method_18798 whenever any of its three components is non-zero, so outside pushes cannot drift
 * the entity. method_30948 is fixed to true.
 */
package com.cytelin.bluebox.world.entity.tardis;

import net.minecraft.class_1299;
import net.minecraft.class_1314;
import net.minecraft.class_1937;

public class StationaryEntity extends BaseEntity {
    public StationaryEntity(class_1299<? extends class_1314> entityType, class_1937 world, float width, float height) {
        super(entityType, world, width, height);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        disableMovement();
    }

    private void disableMovement() {
        if (method_18798().field_1352 != 0 || method_18798().field_1351 != 0 || method_18798().field_1350 != 0) {
            method_18800(0, 0, 0);
        }
    }

    public boolean method_30948() {
        return true;
    }
}

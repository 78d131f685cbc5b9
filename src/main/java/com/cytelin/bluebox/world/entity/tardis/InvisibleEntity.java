/*
 * A flat 2 by 0.1 stationary entity. While field_9236 is false it periodically looks for a
 * TardisEntity within its box grown by 1, and removes itself when none is found.
 */
package com.cytelin.bluebox.world.entity.tardis;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1301;
import net.minecraft.class_1314;
import net.minecraft.class_1937;

public class InvisibleEntity extends StationaryEntity {
    /**
     * The check runs once the counter passes 200. It is then reset to 0 and incremented straight
     * back to 1, so checks repeat every 201 ticks.
     */
    private int tickCount = 0;

    public InvisibleEntity(class_1299<? extends class_1314> entityType, class_1937 world) {
        super(entityType, world, 2, 0.1F);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (!field_6002.field_9236) {
            if (tickCount > 200) {
                List<TardisEntity> entities = field_6002.method_8390(TardisEntity.class, method_5829().method_1014(1), class_1301.field_6154);
                if (entities.isEmpty()) {
                    // Remove itself once no TARDIS is nearby
                    method_5650(class_1297.class_5529.field_26999);
                }
                tickCount = 0;
            }
            tickCount++;
        }
    }
}

package com.cytelin.bluebox.world.level.item;

import com.cytelin.bluebox.utils.TardisUtil;

import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;

/**
 * An egg: used on a block, it spawns its entity type on the clicked face, turned to the player's
 * nearest quarter turn, and uses up one item.
 */
public class SpawnItem extends BaseItem {
    private final class_1299<?> entityType;

    public SpawnItem(String path, class_1299<?> entityType) {
        super(path);
        this.entityType = entityType;
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        if (world.field_9236) {
            return class_1269.field_5812;
        }

        class_1297 entity = entityType.method_5883(world);
        if (entity == null) {
            return class_1269.field_5814;
        }

        class_2338 pos = context.method_8037().method_10093(context.method_8038());
        class_1657 player = context.method_8036();
        float yaw = player == null ? 0 : TardisUtil.getNearestYaw(player.method_36454());
        entity.method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, yaw, 0);
        world.method_8649(entity);
        context.method_8041().method_7934(1);
        return class_1269.field_5812;
    }
}

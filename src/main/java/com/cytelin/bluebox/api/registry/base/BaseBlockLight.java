/*
 * A block with a LIT property set from method_8479 at placement. Afterwards LIT changes only when
 * a player uses the block with the field_5808 hand holding class_1802.field_8725, which flips it.
 * There is no neighbour-update handler, so later changes in method_8479 do not reach LIT.
 */
package com.cytelin.bluebox.api.registry.base;

import com.cytelin.bluebox.api.registry.MyBlocks;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1761;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2459;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_2769;
import net.minecraft.class_3965;

import org.jetbrains.annotations.Nullable;

public class BaseBlockLight extends BaseBlock {

    public static final class_2746 LIT = class_2459.field_11446;

    public BaseBlockLight(String name, class_1761 itemGroup, int light) {
        super(name, itemGroup, light);
        // Starts unlit; the luminance attached by the BaseBlock constructor reads the state, so
        // light follows LIT.
        this.method_9590(this.method_9564().method_11657(LIT, false));
    }

    @Deprecated
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        // Only the field_5808 hand holding class_1802.field_8725 flips LIT, and the value is read
        // from the current world state. A toggle answers field_5812, so the held item is not used
        // as well; otherwise the result is field_5811.
        if (hand.equals(class_1268.field_5808) && player.method_6047().method_7909().equals(class_1802.field_8725)) {
            // Builds the new state from the world's current state, so other properties, such as
            // FACING in BaseBlockLightDir, are kept; update flag 3 is passed unchanged.
            world.method_8652(pos, world.method_8320(pos).method_11657(LIT, !world.method_8320(pos).method_11654(LIT)), 3);
            return class_1269.field_5812;
        }
        return class_1269.field_5811;
    }

    @Override
    protected void registerBlock() {
        MyBlocks.register(this);
    }


    @Nullable
    public class_2680 method_9605(class_1750 ctx) {
        // Placement copies method_8479 at the clicked position into LIT.
        return this.method_9564().method_11657(LIT, ctx.method_8045().method_8479(ctx.method_8037()));
    }

    /**
     * LIT must be registered for the constructor, placement and toggle to set it.
     */
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(new class_2769[]{LIT});
    }

}

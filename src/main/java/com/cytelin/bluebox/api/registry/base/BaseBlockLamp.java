/*
 * A block whose LIT property follows method_8479 at its position. Placement copies the current
 * value, and method_9612 sets LIT at once when that value becomes true but only schedules a tick
 * when it becomes false. method_9588 then clears LIT only if the value is still false. Light
 * output comes from the light-taking BaseBlock constructors, which attach the luminance function.
 */
package com.cytelin.bluebox.api.registry.base;

import com.cytelin.bluebox.api.registry.MyBlocks;

import net.minecraft.class_1750;
import net.minecraft.class_1761;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2459;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_2769;
import net.minecraft.class_3218;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

public class BaseBlockLamp extends BaseBlock {
    public static final class_2746 LIT = class_2459.field_11446;

    public BaseBlockLamp(String name, class_1761 itemGroup, int light) {
        super(name, itemGroup, light);
        // Starts unlit; method_9605 then sets LIT from the world at placement.
        this.method_9590(this.method_9564().method_11657(LIT, false));
    }

    public BaseBlockLamp(String name, class_1761 itemGroup, int light, boolean notSolid) {
        super(name, itemGroup, light, notSolid);
        this.method_9590(this.method_9564().method_11657(LIT, false));
    }

    @Override
    protected void registerBlock() {
        MyBlocks.register(this);
    }

    @Nullable
    public class_2680 method_9605(class_1750 ctx) {
        return this.method_9564().method_11657(LIT, ctx.method_8045().method_8479(ctx.method_8037()));
    }

    public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 block, class_2338 fromPos, boolean notify) {
        // Nothing changes when world.field_9236 is true.
        if (!world.field_9236) {
            boolean lit = state.method_11654(LIT);
            // If LIT is true while method_8479 is false, the block is scheduled at pos with delay
            // argument 4. If LIT is false while method_8479 is true, method_28493 flips LIT at
            // once.
            if (lit != world.method_8479(pos)) {
                if (lit) {
                    world.method_39279(pos, this, 4);
                } else {
                    world.method_8652(pos, state.method_28493(LIT), 2);
                }
            }
        }
    }

    public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        // Rechecks rather than trusting the earlier decision, so a value that turned true again
        // before this runs leaves LIT set.
        if (state.method_11654(LIT) && !world.method_8479(pos)) {
            world.method_8652(pos, state.method_28493(LIT), 2);
        }
    }

    /**
     * LIT must be registered for the constructor and placement calls to set it.
     */
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(new class_2769[]{LIT});
    }

}

/*
 * Combines the lamp behaviour of BaseBlockLamp with the FACING shapes of BaseBlockDir, but extends
 * BaseBlock directly. Each piece is therefore repeated here, and a change to either sibling does
 * not reach this class. LIT tracks method_8479 at the position, set at once when it turns true and
 * cleared after a scheduled recheck when it turns false. FACING is set once at placement, and
 * method_9530 picks a directional shape from it.
 */
package com.cytelin.bluebox.api.registry.base;

import com.cytelin.bluebox.api.registry.MyBlocks;

import net.minecraft.class_1750;
import net.minecraft.class_1761;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_2459;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_2753;
import net.minecraft.class_2769;
import net.minecraft.class_3218;
import net.minecraft.class_3726;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

public class BaseBlockLampDir extends BaseBlock {
    public static final class_2746 LIT = class_2459.field_11446;
    public static class_2753 FACING = class_2383.field_11177;

    public BaseBlockLampDir(String name, class_1761 itemGroup, int light) {
        super(name, itemGroup, light);
        // The default state is unlit and facing field_11043; both properties must be in
        // method_9515 for this to apply.
        this.method_9590(this.method_9564().method_11657(LIT, false).method_11657(FACING, class_2350.field_11043));
    }

    @Override
    protected void registerBlock() {
        MyBlocks.register(this);
    }

    @Nullable
    public class_2680 method_9605(class_1750 ctx) {
        // LIT comes from the current method_8479 value and FACING from ctx.method_8042(). Unlike
        // BaseBlockDir, no check of the block above is made and null is never returned.
        return this.method_9564().method_11657(LIT, ctx.method_8045().method_8479(ctx.method_8037())).method_11657(FACING, ctx.method_8042());
    }

    public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 block, class_2338 fromPos, boolean notify) {
        if (!world.field_9236) {
            boolean lit = state.method_11654(LIT);
            // A true value lights the block at once through method_28493. A false value only
            // schedules a recheck with delay argument 4, so a drop that reverses before the
            // recheck leaves it lit.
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
        // Clears LIT only if the value is still false when this scheduled call arrives.
        if (state.method_11654(LIT) && !world.method_8479(pos)) {
            world.method_8652(pos, state.method_28493(LIT), 2);
        }
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Registers both properties; without either one, the method_11657 calls in the constructor
        // and method_9605 would have nothing to set.
        builder.method_11667(new class_2769[]{LIT}).method_11667(new class_2769[]{FACING});
    }

    /**
     * Same facing-to-shape mapping as BaseBlockDir, falling back to box.
     */
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        class_2350 direction = state.method_11654(FACING);
        switch (direction) {
            case field_11035 -> {
                return this.boxS;
            }
            case field_11039 -> {
                return this.boxW;
            }
            case field_11043 -> {
                return this.boxN;
            }
            case field_11034 -> {
                return this.boxE;
            }
        }
        return this.box;
    }

}

/*
 * Extends BaseBlockLight with FACING. It inherits the class_1802.field_8725 right-click toggle of
 * LIT, sets LIT and FACING together at placement, and in method_9530 picks one of the directional
 * box fields by facing.
 */
package com.cytelin.bluebox.api.registry.base;

import com.cytelin.bluebox.api.registry.MyBlocks;

import net.minecraft.class_1750;
import net.minecraft.class_1761;
import net.minecraft.class_1922;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2753;
import net.minecraft.class_2769;
import net.minecraft.class_3726;

import org.jetbrains.annotations.Nullable;

public class BaseBlockLightDir extends BaseBlockLight {

    public static class_2753 FACING = class_2383.field_11177;

    public BaseBlockLightDir(String name, class_1761 itemGroup, int light) {
        super(name, itemGroup, light);
        // Default is unlit and facing field_11043, applied after BaseBlockLight's constructor has
        // already set LIT false.
        this.method_9590(this.method_9564().method_11657(LIT, false).method_11657(FACING, class_2350.field_11043));
    }

    @Override
    protected void registerBlock() {
        MyBlocks.register(this);
    }

    @Nullable
    public class_2680 method_9605(class_1750 ctx) {
        // LIT comes from method_8479 at the clicked position and FACING from ctx.method_8042().
        return this.method_9564().method_11657(LIT, ctx.method_8045().method_8479(ctx.method_8037())).method_11657(FACING, ctx.method_8042());
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Replaces the parent's method_9515 instead of calling it, so LIT has to be registered
        // again here next to FACING.
        builder.method_11667(new class_2769[]{LIT}).method_11667(new class_2769[]{FACING});
    }

    /**
     * The four facings map to their shapes; any other value returns box.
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

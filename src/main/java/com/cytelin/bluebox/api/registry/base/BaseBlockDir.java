/*
 * Adds the FACING property to BaseBlock: placement takes the facing from the placement context,
 * and method_9530 picks boxN, boxE, boxS or boxW by that facing. Three constructors then set
 * field_11043 as the default FACING, after BaseBlock has already registered the block. The (name,
 * itemGroup) constructor keeps the state manager's own default state.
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
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2753;
import net.minecraft.class_2769;
import net.minecraft.class_3614;
import net.minecraft.class_3726;

import org.jetbrains.annotations.Nullable;

public class BaseBlockDir extends BaseBlock {
    /**
     * Refers to class_2383.field_11177; method_9515 adds it to each instance's state manager.
     */
    public static class_2753 FACING = class_2383.field_11177;

    public BaseBlockDir(class_3614 materialIn, String name) {
        super(materialIn, name);
        this.method_9590(this.method_9595().method_11664().method_11657(FACING, class_2350.field_11043));
    }

    public BaseBlockDir(String name, class_1761 itemGroup) {
        super(name, itemGroup);
    }

    public BaseBlockDir(String name, class_1761 itemGroup, boolean notSolid) {
        super(name, itemGroup, notSolid);
        this.method_9590(this.method_9595().method_11664().method_11657(FACING, class_2350.field_11043));
    }

    public BaseBlockDir(String name) {
        super(name);
        this.method_9590(this.method_9595().method_11664().method_11657(FACING, class_2350.field_11043));
    }

    @Nullable
    public class_2680 method_9605(class_1750 ctx) {
        class_2338 blockPos = ctx.method_8037();
        class_1937 world = ctx.method_8045();
        // Placement needs y below method_31600() - 1 and a state above that reports method_26166
        // for this context; otherwise null is returned. With a limit of 100, y 98 passes and y 99
        // yields null.
        if (blockPos.method_10264() < world.method_31600() - 1 && world.method_8320(blockPos.method_10084()).method_26166(ctx)) {
            // FACING is taken from ctx.method_8042() on top of the default state.
            return this.method_9564().method_11657(FACING, ctx.method_8042());
        }
        return null;
    }

    /**
     * FACING must be added here for the method_11657(FACING, ...) calls in the constructors and
     * method_9605 to act on this block's states.
     */
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> stateManager) {
        stateManager.method_11667(new class_2769[]{FACING});
    }

    /**
     * Each of the four facings maps to its own shape; any other FACING value falls back to box.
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

    @Override
    protected void registerBlock() {
        MyBlocks.register(this);
    }
}

/*
 * Defines a block with two properties, TYPE and WATERLOGGED: TYPE field_12681 and field_12679 give
 * the lower and upper half shapes, and field_12682 is the combined state. method_9605 and
 * method_9616 together decide whether placing a matching item merges into an existing block, and
 * method_9530 maps TYPE to a shape. The class_3737 overrides, method_9545 and method_9559 keep the
 * water state consistent, and fluid is refused whenever TYPE is field_12682.
 */
package com.cytelin.bluebox.api.registry.base;

import com.cytelin.bluebox.api.registry.MyBlocks;

import net.minecraft.class_10;
import net.minecraft.class_1750;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2754;
import net.minecraft.class_2771;
import net.minecraft.class_3486;
import net.minecraft.class_3610;
import net.minecraft.class_3611;
import net.minecraft.class_3612;
import net.minecraft.class_3726;
import net.minecraft.class_3737;

import org.jetbrains.annotations.Nullable;

public class BaseBlockSlab extends BaseBlock implements class_3737 {

    public BaseBlockSlab(String name, class_1761 itemGroup){
        super(name, itemGroup);
        // The default is the lower-half type with no water.
        method_9590(
                this.method_9564()
                        .method_11657(TYPE, class_2771.field_12681)
                        .method_11657(WATERLOGGED, false)
        );
    }

    @Override
    protected void registerBlock() {
        MyBlocks.register(this);
    }

    @Override
    public boolean method_9526(class_2680 state) {
        // True for both half types; false only for the field_12682 state.
        return state.method_11654(TYPE) != class_2771.field_12682;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(TYPE, WATERLOGGED);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // field_12682 gets the class_259.method_1077() shape, field_12679 gets the upper half, and
        // field_12681 falls to the default branch and gets the lower half.
        class_2771 slabtype = state.method_11654(TYPE);
        switch(slabtype) {
            case field_12682:
                return class_259.method_1077();
            case field_12679:
                return TOP_SHAPE;
            default:
                return BOTTOM_SHAPE;
        }
    }

    @Override
    public @Nullable class_2680 method_9605(class_1750 ctx) {
        class_2338 blockPos = ctx.method_8037();
        // If the targeted position already holds this block, placement merges into it as the
        // field_12682 state and clears WATERLOGGED, matching method_10310, which refuses fluid for
        // that state.
        class_2680 blockState = ctx.method_8045().method_8320(blockPos);
        if (blockState.method_27852(this)) {
            return (blockState.method_11657(TYPE, class_2771.field_12682)).method_11657(WATERLOGGED, false);
        } else {
            class_3610 fluidState = ctx.method_8045().method_8316(blockPos);
            // WATERLOGGED is true only when the fluid already at the position reports field_15910.
            class_2680 bottomState = (this.method_9564().method_11657(TYPE, class_2771.field_12681)).method_11657(WATERLOGGED, fluidState.method_15772() == class_3612.field_15910);
            class_2350 direction = ctx.method_8038();
            // Gives the lower half unless the face is field_11033, or a face other than
            // field_11036 is hit above the block's midpoint. Example: a block at y 64 hit on a
            // side at y 64.7 gives 0.7 > 0.5, so field_12679; a field_11036 face always gives
            // field_12681.
            return direction != class_2350.field_11033 && (direction == class_2350.field_11036 || !(ctx.method_17698().field_1351 - (double)blockPos.method_10264() > 0.5D)) ? bottomState : bottomState.method_11657(TYPE, class_2771.field_12679);
        }
    }

    @Override
    public boolean method_9616(class_2680 state, class_1750 context) {
        class_1799 itemStack = context.method_8041();
        class_2771 slabType = state.method_11654(TYPE);
        // Only a non-combined state, with a held stack matching this block's item, can be
        // replaced; everything else returns false.
        if (slabType != class_2771.field_12682 && itemStack.method_31574(this.method_8389())) {
            // When method_7717() is false any match is accepted; otherwise the clicked face and
            // the hit height decide.
            if (context.method_7717()) {
                boolean hitUpper = context.method_17698().field_1351 - (double)context.method_8037().method_10264() > 0.5D;
                class_2350 direction = context.method_8038();
                if (slabType == class_2771.field_12681) {
                    // Lower-half state: accepts the field_11036 face, or a hit above the midpoint
                    // on a face whose axis passes method_10179().
                    return direction == class_2350.field_11036 || hitUpper && direction.method_10166().method_10179();
                } else {
                    // Upper-half state mirrors this with the field_11033 face and a hit at or
                    // below the midpoint.
                    return direction == class_2350.field_11033 || !hitUpper && direction.method_10166().method_10179();
                }
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public class_3610 method_9545(class_2680 state) {
        // Waterlogged states report field_15910's method_15729(false) fluid; others fall back to
        // the parent's fluid state.
        return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    @Override
    public boolean method_10310(class_1922 world, class_2338 pos, class_2680 state, class_3611 fluid) {
        // The field_12682 state refuses fluid; both half states defer to the class_3737 default.
        return state.method_11654(TYPE) != class_2771.field_12682 ? class_3737.super.method_10310(world, pos, state, fluid) : false;
    }

    @Override
    public boolean method_10311(class_1936 world, class_2338 pos, class_2680 state, class_3610 fluidState) {
        // Same rule as method_10310, applied to the method_10311 call.
        return state.method_11654(TYPE) != class_2771.field_12682 ? class_3737.super.method_10311(world, pos, state, fluidState) : false;
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) {
        if (state.method_11654(WATERLOGGED)) {
            // While waterlogged, this passes the position, field_15910 and field_15910's
            // method_15789 value for this world to method_39281 before the parent handles the
            // neighbour update.
            world.method_39281(pos, class_3612.field_15910, class_3612.field_15910.method_15789(world));
        }

        return super.method_9559(state, direction, neighborState, world, pos, neighborPos);
    }

    @Override
    public boolean method_9516(class_2680 state, class_1922 world, class_2338 pos, class_10 type) {
        // Returns true only for type field_48 when the fluid at the position is in tag
        // class_3486.field_15517; field_50, field_51 and any other type return false.
        switch(type) {
            case field_50:
                return false;
            case field_48:
                return world.method_8316(pos).method_15767(class_3486.field_15517);
            case field_51:
                return false;
            default:
                return false;
        }
    }

    public static final class_2754<class_2771> TYPE = class_2741.field_12485;
    public static final class_2746 WATERLOGGED;
    /**
     * Boxes use 0 to 16 coordinates: the bottom spans heights 0 to 8 and the top 8 to 16, both
     * covering the full width and depth.
     */
    protected static final class_265 BOTTOM_SHAPE = class_2248.method_9541(0.0D, 0.0D, 0.0D, 16.0D, 8.0D, 16.0D);
    protected static final class_265 TOP_SHAPE = class_2248.method_9541(0.0D, 8.0D, 0.0D, 16.0D, 16.0D, 16.0D);

    static {
        WATERLOGGED = class_2741.field_12508;
    }
}

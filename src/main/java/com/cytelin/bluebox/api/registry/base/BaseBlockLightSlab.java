/*
 * A slab block with a LIT property, whose states combine TYPE (a lower-half single, an upper-half
 * single, or double), WATERLOGGED and LIT. Placement picks the half from the clicked face and hit
 * height, or turns an existing slab of this block into a double one. method_9616 decides when a
 * held item of this block may merge into a slab, and the fluid methods accept water only in single
 * slabs. LIT is read from method_8479 when a slab becomes double and otherwise changes only
 * through the class_1802.field_8725 toggle.
 */
package com.cytelin.bluebox.api.registry.base;

import com.cytelin.bluebox.api.registry.MyBlocks;

import net.minecraft.class_10;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2459;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2754;
import net.minecraft.class_2769;
import net.minecraft.class_2771;
import net.minecraft.class_3486;
import net.minecraft.class_3610;
import net.minecraft.class_3611;
import net.minecraft.class_3612;
import net.minecraft.class_3726;
import net.minecraft.class_3737;
import net.minecraft.class_3965;

import org.jetbrains.annotations.Nullable;

public class BaseBlockLightSlab extends BaseBlock implements class_3737 {

    public static final class_2746 LIT = class_2459.field_11446;
    public static final class_2754<class_2771> TYPE = class_2741.field_12485;
    public static final class_2746 WATERLOGGED = class_2741.field_12508;
    /**
     * The shapes use the 0 to 16 coordinates that method_9541 takes: BOTTOM_SHAPE spans y 0 to 8
     * and TOP_SHAPE y 8 to 16, each at full width.
     */
    protected static final class_265 BOTTOM_SHAPE = class_2248.method_9541(0.0D, 0.0D, 0.0D, 16.0D, 8.0D, 16.0D);
    protected static final class_265 TOP_SHAPE = class_2248.method_9541(0.0D, 8.0D, 0.0D, 16.0D, 16.0D, 16.0D);

    public BaseBlockLightSlab(String name, class_1761 itemGroup, int light) {
        super(name, itemGroup, light);
        // The default state is TYPE field_12681, not waterlogged and unlit.
        this.method_9590(this.method_9564().method_11657(TYPE, class_2771.field_12681).method_11657(WATERLOGGED, false).method_11657(LIT, false));
    }

    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        if (hand.equals(class_1268.field_5808) && player.method_6047().method_7909().equals(class_1802.field_8725)) {
            // Rebuilds from the default state, copies TYPE and WATERLOGGED from the world state
            // and flips LIT. All three registered properties are covered, so none is lost.
            world.method_8652(pos, this.method_9564().method_11657(LIT, !world.method_8320(pos).method_11654(LIT)).method_11657(TYPE, world.method_8320(pos).method_11654(TYPE)).method_11657(WATERLOGGED, world.method_8320(pos).method_11654(WATERLOGGED)), 3);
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
        class_2338 blockpos = ctx.method_8037();
        class_2680 blockstate = ctx.method_8045().method_8320(blockpos);
        // Clicking into a position that already holds this block makes it field_12682. WATERLOGGED
        // is cleared and LIT is read again from method_8479, so the earlier LIT value is dropped.
        if (blockstate.method_27852(this)) {
            return blockstate.method_11657(TYPE, class_2771.field_12682).method_11657(WATERLOGGED, false).method_11657(LIT, ctx.method_8045().method_8479(ctx.method_8037()));
        } else {
            class_3610 fluidstate = ctx.method_8045().method_8316(blockpos);
            // A new single slab is waterlogged only when the fluid at the position is
            // class_3612.field_15910; LIT keeps its default false.
            class_2680 bottomState = this.method_9564().method_11657(TYPE, class_2771.field_12681).method_11657(WATERLOGGED, fluidstate.method_15772() == class_3612.field_15910);
            class_2350 direction = ctx.method_8038();
            // The field_12681 state is kept unless the face is field_11033, or the hit is above
            // mid-height on a face other than field_11036. For example, on block y 64 a side-face
            // hit at y 64.7 gives 0.7 > 0.5 and TYPE field_12679, while y 64.3 keeps field_12681.
            return direction != class_2350.field_11033 && (direction == class_2350.field_11036 || !(ctx.method_17698().field_1351 - (double)blockpos.method_10264() > 0.5D)) ? bottomState : bottomState.method_11657(TYPE, class_2771.field_12679);
        }
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // All three properties used by the constructor, placement and toggle must be registered
        // here.
        builder.method_11667(new class_2769[]{TYPE}).method_11667(new class_2769[]{LIT}).method_11667(new class_2769[]{WATERLOGGED});
    }

    /**
     * field_12682 returns the full cube from class_259.method_1077 and field_12679 returns
     * TOP_SHAPE; field_12681 and any other TYPE return BOTTOM_SHAPE.
     */
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        class_2771 slabtype = state.method_11654(TYPE);
        switch (slabtype) {
            case field_12682:
                return class_259.method_1077();
            case field_12679:
                return TOP_SHAPE;
            default:
                return BOTTOM_SHAPE;
        }
    }

    public boolean method_9526(class_2680 state) {
        // True for either single half and false for field_12682.
        return state.method_11654(TYPE) != class_2771.field_12682;
    }

    public boolean method_9616(class_2680 state, class_1750 context) {
        class_1799 itemStack = context.method_8041();
        class_2771 slabType = state.method_11654(TYPE);
        // Merging needs a single slab and a held stack of this block's own item from method_8389;
        // otherwise the answer is false.
        if (slabType != class_2771.field_12682 && itemStack.method_31574(this.method_8389())) {
            // When method_7717 is false the answer is true, with no check of the face or hit
            // height.
            if (context.method_7717()) {
                boolean hitUpper = context.method_17698().field_1351 - (double)context.method_8037().method_10264() > 0.5D;
                class_2350 direction = context.method_8038();
                if (slabType == class_2771.field_12681) {
                    // For field_12681, the field_11036 face always qualifies, and a face whose
                    // axis passes method_10179 qualifies only in the upper half. For example, a
                    // hit at y 64.6 on block y 64 gives hitUpper true.
                    return direction == class_2350.field_11036 || hitUpper && direction.method_10166().method_10179();
                } else {
                    // field_12679 mirrors this: the field_11033 face, or a face whose axis passes
                    // method_10179 hit in the lower half.
                    return direction == class_2350.field_11033 || !hitUpper && direction.method_10166().method_10179();
                }
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    public class_3610 method_9545(class_2680 state) {
        // A waterlogged state reports class_3612.field_15910's method_15729(false) fluid state;
        // other states defer to the parent.
        return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    @Override
    public boolean method_10311(class_1936 world, class_2338 pos, class_2680 state, class_3610 fluidState) {
        // A double slab refuses fluid here; single slabs defer to the class_3737 default.
        return state.method_11654(TYPE) != class_2771.field_12682 ? class_3737.super.method_10311(world, pos, state, fluidState) : false;
    }

    public boolean method_10310(class_1922 world, class_2338 pos, class_2680 state, class_3611 fluid) {
        // Same TYPE rule as method_10311: false for field_12682, otherwise the class_3737 default.
        return state.method_11654(TYPE) != class_2771.field_12682 ? class_3737.super.method_10310(world, pos, state, fluid) : false;
    }

    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) {
        // While waterlogged, each neighbour change schedules a class_3612.field_15910 tick at pos,
        // with the delay that fluid reports through method_15789; the returned state still comes
        // from the parent.
        if (state.method_11654(WATERLOGGED)) {
            world.method_39281(pos, class_3612.field_15910, class_3612.field_15910.method_15789(world));
        }

        return super.method_9559(state, direction, neighborState, world, pos, neighborPos);
    }

    public boolean method_9516(class_2680 state, class_1922 world, class_2338 pos, class_10 type) {
        // Only field_48 can yield true, and only when the fluid at pos is in
        // class_3486.field_15517; field_50, field_51 and any other value give false.
        switch (type) {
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

}

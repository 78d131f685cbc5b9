/*
 * Defines a block whose states carry a single AXIS property. The constructor sets a default axis,
 * method_9515 registers the property on the state builder, and method_9605 picks the axis from the
 * placement context. The static changeRotation helper remaps a state's axis for a given rotation.
 */
package com.cytelin.bluebox.api.registry.base;

import com.cytelin.bluebox.api.registry.MyBlocks;

import net.minecraft.class_1750;
import net.minecraft.class_1761;
import net.minecraft.class_2248;
import net.minecraft.class_2350;
import net.minecraft.class_2470;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2754;

public class BaseBlockPillar extends BaseBlock{

    public BaseBlockPillar(String name, class_1761 itemGroup){
        super(name, itemGroup);
        // The default state uses axis field_11052 until method_9605 chooses one from the context.
        method_9590(this.method_9564().method_11657(AXIS, class_2350.class_2351.field_11052));
    }

    @Override
    protected void registerBlock() {
        MyBlocks.register(this);
    }

    /**
     * For rotations field_11465 and field_11463 it swaps axes field_11048 and field_11051 and
     * leaves any other axis alone; every other rotation returns the state unchanged.
     */
    public static class_2680 changeRotation(class_2680 state, class_2470 rotation) {
        switch (rotation) {
            case field_11465:
            case field_11463:
                switch (state.method_11654(AXIS)) {
                    case field_11048:
                        return state.method_11657(AXIS, class_2350.class_2351.field_11051);
                    case field_11051:
                        return state.method_11657(AXIS, class_2350.class_2351.field_11048);
                    default:
                        return state;
                }
            default:
                return state;
        }
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(AXIS);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // The axis is taken from the direction that ctx.method_8038() reports, through
        // method_10166().
        return this.method_9564().method_11657(AXIS, ctx.method_8038().method_10166());
    }

    public static final class_2754<class_2350.class_2351> AXIS;
    static {
        AXIS = class_2741.field_12496;
    }
}

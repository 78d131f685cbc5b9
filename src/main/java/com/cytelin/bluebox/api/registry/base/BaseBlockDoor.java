/*
 * Adds a boolean OPEN state on top of BaseBlockDir's FACING, starts new blocks facing north and
 * closed, and flips OPEN on every use. method_9515 must add OPEN after the parent's properties,
 * because the constructor's default state sets OPEN and a state without that property would reject
 * it.
 */
package com.cytelin.bluebox.api.registry.base;

import com.cytelin.bluebox.api.registry.MyBlocks;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1761;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2769;
import net.minecraft.class_3965;

/**
 * Directional door, opened and closed by right-click. BaseBlockDir's placement keeps the block
 * above free for it.
 */
public class BaseBlockDoor extends BaseBlockDir {
    public static final class_2746 OPEN = class_2741.field_12537;

    public BaseBlockDoor(String name, class_1761 itemGroup) {
        super(name, itemGroup);
        this.method_9590(this.method_9564().method_11657(FACING, class_2350.field_11043).method_11657(OPEN, false));
    }

    @Override
    protected void registerBlock() {
        MyBlocks.register(this);
    }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        // method_28493 cycles the boolean, so each use alternates open and closed; flag 10
        // combines 2, which sends the change to clients, with 8, which redraws on the main thread.
        world.method_8652(pos, state.method_28493(OPEN), 10);
        return class_1269.field_5812;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> stateManager) {
        super.method_9515(stateManager);
        stateManager.method_11667(new class_2769[]{OPEN});
    }
}

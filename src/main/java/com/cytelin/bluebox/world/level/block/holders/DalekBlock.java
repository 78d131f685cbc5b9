/*
 * Declares a block with hardness and blast resistance both 4.0 and a single state property that
 * picks a DalekState value. The superclass constructor calls method_9515 to register that property
 * while building the state manager, and the constructor body then makes DEFAULT the default state.
 */
package com.cytelin.bluebox.world.level.block.holders;

import com.cytelin.bluebox.world.level.block.state.DalekState;

import net.fabricmc.fabric.api.object.builder.v1.block.FabricBlockSettings;
import net.minecraft.class_2248;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2754;
import net.minecraft.class_3614;

public class DalekBlock extends class_2248 {
    /**
     * Shared by every DalekBlock and built from the whole enum, so the block has exactly two
     * states, one per DalekState value.
     */
    public static final class_2754<DalekState> DALEK_STATE = class_2754.method_11850("dalek_state", DalekState.class);

    public DalekBlock() {
        super(FabricBlockSettings.of(class_3614.field_15953).strength(4.0f));
        method_9590(method_9595().method_11664().method_11657(DALEK_STATE, DalekState.DEFAULT));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> stateManager) {
        stateManager.method_11667(DALEK_STATE);
    }
}

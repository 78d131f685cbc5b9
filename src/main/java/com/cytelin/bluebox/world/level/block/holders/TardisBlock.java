/*
 * Declares a block whose chameleon_circuit property ranges over all 135 ChameleonCircuit values,
 * giving 135 block states with JODIE as the default; strength 4.0 sets hardness and blast
 * resistance alike.
 */
package com.cytelin.bluebox.world.level.block.holders;

import com.cytelin.bluebox.world.level.block.state.ChameleonCircuit;

import net.fabricmc.fabric.api.object.builder.v1.block.FabricBlockSettings;
import net.minecraft.class_2248;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2754;
import net.minecraft.class_3614;

public class TardisBlock extends class_2248 {
    public static final class_2754<ChameleonCircuit> CHAMELEON_CIRCUIT = class_2754.method_11850("chameleon_circuit", ChameleonCircuit.class);

    public TardisBlock() {
        super(FabricBlockSettings.of(class_3614.field_15953).strength(4.0f));
        // This only works because method_9515 already registered the property during the
        // superclass constructor; setting a property the state manager does not know would throw
        // instead.
        method_9590(method_9595().method_11664().method_11657(CHAMELEON_CIRCUIT, ChameleonCircuit.JODIE));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> stateManager) {
        stateManager.method_11667(CHAMELEON_CIRCUIT);
    }
}

/*
 * Declares a block with hardness and resistance 4.0 that carries one tardis_console property over
 * the twelve TardisConsole values, starting from CAPALDI.
 */
package com.cytelin.bluebox.world.level.block.holders;

import com.cytelin.bluebox.world.level.block.state.TardisConsole;

import net.fabricmc.fabric.api.object.builder.v1.block.FabricBlockSettings;
import net.minecraft.class_2248;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2754;
import net.minecraft.class_3614;

public class TardisConsoleBlock extends class_2248 {
    public static final class_2754<TardisConsole> TARDIS_CONSOLE = class_2754.method_11850("tardis_console", TardisConsole.class);

    public TardisConsoleBlock() {
        super(FabricBlockSettings.of(class_3614.field_15953).strength(4.0F));
        this.method_9590(this.method_9595().method_11664().method_11657(TARDIS_CONSOLE, TardisConsole.CAPALDI));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> stateManager) {
        // The block's states are the product of the value counts of every property added here;
        // with this one property that is twelve, and adding another property would multiply that
        // count by its number of values.
        stateManager.method_11667(TARDIS_CONSOLE);
    }
}

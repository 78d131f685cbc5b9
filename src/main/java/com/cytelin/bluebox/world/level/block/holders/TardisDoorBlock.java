/*
 * Declares a block whose tardis_door property picks one of the sixteen TardisDoor values, starting
 * at capaldi; as with the other holder blocks, strength(4.0F) gives hardness and blast resistance
 * the same value.
 */
package com.cytelin.bluebox.world.level.block.holders;

import com.cytelin.bluebox.world.level.block.state.TardisDoor;

import net.fabricmc.fabric.api.object.builder.v1.block.FabricBlockSettings;
import net.minecraft.class_2248;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2754;
import net.minecraft.class_3614;

public class TardisDoorBlock extends class_2248 {
    /**
     * Built from the enum class, so adding a TardisDoor constant adds a state to this block with
     * no other change in this file.
     */
    public static final class_2754<TardisDoor> TARDIS_DOOR = class_2754.method_11850("tardis_door", TardisDoor.class);

    public TardisDoorBlock() {
        super(FabricBlockSettings.of(class_3614.field_15953).strength(4.0F));
        this.method_9590(this.method_9595().method_11664().method_11657(TARDIS_DOOR, TardisDoor.capaldi));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> stateManager) {
        stateManager.method_11667(TARDIS_DOOR);
    }
}

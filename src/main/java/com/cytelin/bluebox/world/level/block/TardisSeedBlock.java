/*
 * Creates a TardisSeedEntity for every placed seed and hands out its tick method as the ticker,
 * but only in a server world and only for the TARDIS_SEED_ENTITY type, so clients never run the
 * growth.
 */
package com.cytelin.bluebox.world.level.block;

import com.cytelin.bluebox.BlueBox;
import com.cytelin.bluebox.world.tiles.TardisSeedEntity;

import net.fabricmc.fabric.api.object.builder.v1.block.FabricBlockSettings;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_3614;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

/**
 * A seed that grows into a TARDIS. It carries a TARDIS_SEED_ENTITY, which the server ticks until
 * it has grown.
 */
public class TardisSeedBlock extends class_2248 implements class_2343 {
    public TardisSeedBlock() {
        // nonOpaque stops the block from hiding the faces of its neighbours.
        super(FabricBlockSettings.of(class_3614.field_15914).strength(1.5f).nonOpaque());
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new TardisSeedEntity(pos, state);
    }

    @Override
    @Nullable
    @SuppressWarnings("unchecked")
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        if (world.field_9236 || type != BlueBox.TARDIS_SEED_ENTITY) {
            return null;
        }
        // The method reference is typed for TardisSeedEntity; the unchecked cast to T holds
        // because type was just checked against TARDIS_SEED_ENTITY.
        return (class_5558<T>) (class_5558<TardisSeedEntity>) TardisSeedEntity::tick;
    }
}

package com.cytelin.bluebox.world.tiles;

import com.cytelin.bluebox.BlueBox;
import com.cytelin.bluebox.init.MyEntityTypes;
import com.cytelin.bluebox.utils.TardisUtil;
import com.cytelin.bluebox.world.entity.tardis.TardisEntity;

import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

/**
 * The growing part of a TARDIS seed. Once grown, the seed block gives way to an unclaimed
 * TardisEntity with a random exterior.
 */
public class TardisSeedEntity extends class_2586 {
    /**
     * Server ticks a seed takes to grow: 10 seconds.
     */
    public static final int GROW_TICKS = 200;
    private int age;

    public TardisSeedEntity(class_2338 pos, class_2680 state) {
        super(BlueBox.TARDIS_SEED_ENTITY, pos, state);
    }

    public static void tick(class_1937 world, class_2338 pos, class_2680 state, TardisSeedEntity seed) {
        if (++seed.age < GROW_TICKS) {
            return;
        }

        world.method_8501(pos, class_2246.field_10124.method_9564());
        TardisEntity tardis = MyEntityTypes.TARDIS.method_5883(world);
        if (tardis != null) {
            tardis.method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, 0, 0);
            tardis.setState(TardisUtil.getRandomState());
            world.method_8649(tardis);
        }
    }
}

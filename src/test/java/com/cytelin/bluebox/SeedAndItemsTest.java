/*
 * Uses items from a joined player's hand through TestHost and checks what appears in the world.
 * The seed test places a seed block and ticks TardisSeedEntity.GROW_TICKS. It then expects the
 * block replaced and exactly one TARDIS with no profile standing in its box. The egg test uses
 * three eggs in turn against the same block. It expects one entity of each type, in use order,
 * each with method_5735 equal to class_2350.field_11035.
 */
package com.cytelin.bluebox;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cytelin.bluebox.data.DataManager;
import com.cytelin.bluebox.world.entity.tardis.TardisConsoleEntity;
import com.cytelin.bluebox.world.entity.tardis.TardisDoorEntity;
import com.cytelin.bluebox.world.entity.tardis.TardisEntity;
import com.cytelin.bluebox.world.tiles.TardisSeedEntity;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

/** J15 and J21: the TARDIS seed and the mod's eggs, used from a player's hand. */
class SeedAndItemsTest {
    @Test
    void placedSeedGrowsIntoAnUnclaimedTardis() {
        class_3222 player = TestHost.join("Gardener");
        class_3218 world = player.method_14220();
        class_2338 seed = TestHost.place(player, "bluebox:tardis_seed_block", 200, 200);
        assertSame(BlueBox.tardisSeedBlock, world.method_8320(seed).method_26204());
        // The seed block must carry a TardisSeedEntity, whose GROW_TICKS sets how long the test
        // then waits.
        assertInstanceOf(TardisSeedEntity.class, world.method_8321(seed));

        TestHost.tick(TardisSeedEntity.GROW_TICKS);

        // After exactly GROW_TICKS, the seed's spot reads class_2246.field_10124 and a TARDIS
        // stands within that block's box.
        assertSame(class_2246.field_10124, world.method_8320(seed).method_26204());
        List<TardisEntity> grown = world.method_8390(TardisEntity.class, new class_238(seed), e -> true);
        assertEquals(1, grown.size());
        assertNull(DataManager.getTardisProfile(grown.get(0).method_5667()));
    }

    @Test
    void eggsSpawnTheirEntityFacingTheNearestQuarterTurn() {
        class_3222 player = TestHost.join("EggUser");
        class_3218 world = player.method_14220();
        // The rotation values 10 and 60 are set once, so all three eggs are used with the same
        // facing and must give the same direction.
        player.method_5808(210.5, 64, 210.5, 10, 60);
        for (String egg : List.of("console_egg", "door_egg", "tardis_egg")) {
            TestHost.console("EggUser hold bluebox:" + egg);
            // Every use targets block 210 63 212, so each entity appears in the block above, (210,
            // 64, 212), which is where the box below looks.
            TestHost.console("EggUser use 210 63 212");
            assertTrue(player.method_6047().method_7960(), egg + " used up");
        }
        List<class_1297> spawned = world.method_8390(class_1297.class, new class_238(new class_2338(210, 64, 212)), e -> !(e instanceof class_3222));
        // The expected class order follows the order of use: console, then door, then TARDIS.
        assertEquals(List.of(TardisConsoleEntity.class, TardisDoorEntity.class, TardisEntity.class), spawned.stream().map(Object::getClass).toList());
        for (class_1297 entity : spawned) assertEquals(class_2350.field_11035, entity.method_5735());
    }
}

/*
 * Summons the mod's mobs by console command near a joined player and ticks the server until the
 * player is hurt or a limit is reached. The summon helper returns the single mob in a small box
 * around the spawn point. Each test then checks that mob.method_5968() is the player and that the
 * player's health dropped. For the dalek and cyberman, it also checks that a LaserEntity appeared
 * near the mob.
 */
package com.cytelin.bluebox;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cytelin.bluebox.world.entity.projectile.LaserEntity;

import java.util.List;

import net.minecraft.class_1308;
import net.minecraft.class_238;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

/** J30: the mod's mobs, brought in with /summon, go for a nearby player. */
class MobsTest {
    private static class_1308 summon(class_3222 player, String id, double x, double z) {
        TestHost.console("/summon bluebox:" + id + " " + x + " 64 " + z);
        // The box reaches 0.6 either side of the spawn x and z and spans y 63 to 66, so exactly
        // one entity must be there or the assert fails, naming the id.
        List<class_1308> found = player.field_6002.method_8390(class_1308.class, new class_238(x - 0.6, 63, z - 0.6, x + 0.6, 66, z + 0.6), e -> true);
        assertEquals(1, found.size(), id);
        return found.get(0);
    }

    @Test
    void laserMobsShootANearbyPlayer() {
        for (String id : List.of("dalek", "cyberman")) {
            class_3222 player = TestHost.join("Target_" + id);
            class_3218 world = player.method_14220();
            // Each mob type gets its own x, 400.5 or 500.5, so the two runs share no mobs or
            // lasers. Each mob stands 8 blocks along z from its player.
            double x = id.equals("dalek") ? 400.5 : 500.5;
            player.method_5808(x, 64, 400.5, 0, 0);
            class_1308 mob = summon(player, id, x, 408.5);
            float health = player.method_6032();

            boolean shot = false;
            // The loop runs up to 60 ticks and stops as soon as health changes. Lasers are checked
            // every tick because one may be gone by the time the loop ends.
            for (int i = 0; i < 60 && player.method_6032() == health; i++) {
                TestHost.tick(1);
                // The search box is grown by 20 around the mob, enough to cover a laser crossing
                // the 8 blocks to the player.
                shot |= !world.method_8390(LaserEntity.class, mob.method_5829().method_1014(20), e -> true).isEmpty();
            }

            assertEquals(player, mob.method_5968());
            assertTrue(shot, id + " fired a laser");
            assertTrue(player.method_6032() < health, id + " hurt the player");
        }
    }

    @Test
    void meleeMobComesForANearbyPlayer() {
        class_3222 player = TestHost.join("Prey");
        player.method_5808(700.5, 64, 600.5, 0, 0);
        class_1308 mob = summon(player, "ice_warrior", 700.5, 606.5);
        float health = player.method_6032();

        // A fixed 80 ticks, with the mob 6 blocks away, gives it time to close in and strike.
        TestHost.tick(80);

        assertEquals(player, mob.method_5968());
        assertFalse(player.method_6032() == health, "the ice warrior hurt the player");
    }
}

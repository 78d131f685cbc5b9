/*
 * Feeds the mod's queues and caches directly and counts server ticks to pin when each is acted on.
 * A queued teleport must land on the third tick and a queued mount on the sixth. A cooldown of 3
 * must read 1 after 40 ticks. A profile whose counter is set to 11999 must be written to the
 * database and replaced in DataManager after a single tick.
 */
package com.cytelin.bluebox;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cytelin.bluebox.data.DataManager;
import com.cytelin.bluebox.data.PlayerCooldowns;
import com.cytelin.bluebox.data.TardisProfile;
import com.cytelin.bluebox.data.TeleportLoc;
import com.cytelin.bluebox.init.MyEntityTypes;
import com.cytelin.bluebox.utils.MountReq;
import com.cytelin.bluebox.world.data.database.TardisDB;
import com.cytelin.bluebox.world.entity.tardis.TardisEntity;

import net.minecraft.class_3222;
import net.minecraft.server.Console;

import org.junit.jupiter.api.Test;

/** J4: what the mod does at the end of each server tick (MinecraftServerMixin). */
class ServerTickTest {
    @Test
    void queuedTeleportFiresOnTheThirdTick() {
        class_3222 player = TestHost.join("Tick1");
        BlueBox.teleportRequests.add(new TeleportLoc(player.method_5667(), 5.5, 70, 5.5, 90, 0, "moon"));

        // After two ticks the player is still in the overworld and the third tick moves it, so the
        // delay is pinned exactly.
        TestHost.tick(2);
        assertEquals("overworld", player.field_6002.method_27983().method_29177().method_12832());
        TestHost.tick(1);

        assertEquals("moon", player.field_6002.method_27983().method_29177().method_12832());
        assertEquals(70, player.method_23318());
        // The values checked, 70 and 90, are the third and fifth arguments of the TeleportLoc.
        assertEquals(90, player.method_36454());
    }

    @Test
    void queuedMountFiresOnTheSixthTickAndOpensALeisureTardis() {
        class_3222 player = TestHost.join("Tick2");
        TardisEntity tardis = TestHost.spawn(MyEntityTypes.TARDIS, player.method_14220(), 20.5, 64, 20.5);
        BlueBox.mountRequests.add(new MountReq(player.method_5667(), tardis.method_5667()));

        // Five ticks pass with no ride; the sixth mounts the player and leaves the TARDIS open and
        // rendering end portals.
        TestHost.tick(5);
        assertEquals(null, player.method_5854());
        TestHost.tick(1);

        assertSame(tardis, player.method_5854());
        assertTrue(tardis.isOpen());
        assertTrue(tardis.getRenderEndPortals());
    }

    @Test
    void cooldownsCountDownOncePerSecond() {
        class_3222 player = TestHost.join("Tick3");
        PlayerCooldowns cooldowns = new PlayerCooldowns();
        cooldowns.setTpTardisCooldown(3);
        BlueBox.playerCooldowns.put(player.method_5667(), cooldowns);

        // At 20 ticks a second, 40 ticks make two seconds, so 3 counts down twice to 1.
        TestHost.tick(40);

        assertEquals(1, cooldowns.getTpTardisCooldown());
    }

    @Test
    void idleProfileIsSavedAndDroppedFromTheCache() {
        class_3222 player = TestHost.join("Tick4");
        TardisEntity tardis = TestHost.spawn(MyEntityTypes.TARDIS, player.method_14220(), 30.5, 64, 30.5);
        // Using the TARDIS first makes DataManager hold a profile for it.
        Console.useEntity(player, tardis);
        TardisProfile profile = DataManager.getTardisProfile(tardis.method_5667());
        profile.updatePos(31, 64, 30, "earth");
        // With the counter at 11999, one tick is enough to trigger the save and the eviction.
        profile.setTick(11999);

        TestHost.tick(1);

        // The row now holds the updated x of 31, and DataManager returns a different object, so
        // the old profile has left the cache.
        assertEquals(31, TardisDB.queryTardis(tardis.method_5845()).getTardisPosX());
        assertNotSame(profile, DataManager.getTardisProfile(tardis.method_5667()));
    }
}

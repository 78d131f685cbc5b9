package com.cytelin.bluebox;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cytelin.bluebox.init.MyNetworkingConstants;
import com.cytelin.bluebox.world.data.database.TardisDB;
import com.cytelin.bluebox.world.entity.tardis.TardisEntity;
import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_2535;
import net.minecraft.class_2596;
import net.minecraft.class_2658;
import net.minecraft.class_3222;
import net.minecraft.class_3244;

import org.junit.jupiter.api.Test;

/** J5: players as the mod's player, player manager and network handler mixins see them. */
class PlayersTest {
    @Test
    void joiningPlayerIsRecordedAndItsNameRefreshed() {
        UUID uuid = UUID.nameUUIDFromBytes("OfflinePlayer:Joiner".getBytes());
        TardisDB.addPlayerEntry(uuid.toString(), "OldName");

        class_3222 player = TestHost.join("Joiner");
        TestHost.tick(2);

        assertEquals(uuid, player.method_5667());
        assertEquals("Joiner", TardisDB.getPlayerUsername(uuid.toString()));

        class_3222 newcomer = TestHost.join("Newcomer");
        assertFalse(TardisDB.playerEntryExists(newcomer.method_5845()));
        TestHost.tick(2);
        assertTrue(TardisDB.playerEntryExists(newcomer.method_5845()));
    }

    @Test
    void sneakingDoesNotDismountATardis() {
        class_3222 player = TestHost.join("Sneaker");
        TardisEntity tardis = TestHost.tardis(player.method_14220(), -20.5, 64, -20.5);
        player.method_5804(tardis);

        player.method_5660(true);
        player.method_5848();
        assertSame(tardis, player.method_5854());

        player.method_5660(false);
        player.method_5848();
        assertNull(player.method_5854());
    }

    @Test
    void joiningInABattleModeTardisTurnsTheCameraToThirdPerson() {
        TardisEntity tardis = TestHost.tardis(TestHost.server().method_30002(), -30.5, 64, -30.5);
        tardis.setFlightMode("battle");
        class_3222 player = new class_3222(TestHost.server(), TestHost.server().method_30002(), new GameProfile(UUID.randomUUID(), "Pilot"), null);
        player.method_5804(tardis);
        class_2535 connection = new class_2535("Pilot");
        List<class_2596> received = new ArrayList<>();
        connection.peer = received::add;

        new class_3244(TestHost.server(), connection, player);
        TestHost.server().method_3760().method_14570(connection, player);

        assertTrue(received.stream().anyMatch(p -> p instanceof class_2658 payload && payload.method_11456().equals(MyNetworkingConstants.SET_THIRD_PERSON)));
    }

    @Test
    void pilotIsNotKickedForFloatingButAFloatingPlayerIs() {
        class_3222 pilot = TestHost.join("Floater1");
        TardisEntity tardis = TestHost.tardis(pilot.method_14220(), 40.5, 200, 40.5);
        tardis.method_5875(true);
        pilot.method_5804(tardis);
        class_3222 floater = TestHost.join("Floater2");
        floater.method_20620(45.5, 200, 45.5);

        TestHost.tick(100);

        assertTrue(pilot.field_13987.field_14127.method_10758());
        assertFalse(floater.field_13987.field_14127.method_10758());
    }
}

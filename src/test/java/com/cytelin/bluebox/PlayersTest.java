/*
 * Checks how joins, rides, disconnects and idle time on the test server treat players. One test
 * seeds an old name for Joiner's id and expects it refreshed. It also expects a newcomer's entry
 * only after two ticks. Others put a player on a TARDIS to check the method_5660 flag, a
 * disconnect and rejoin in battle flight mode, and 100 ticks of hovering. The rejoin helper
 * records every packet sent to the new connection.
 */
package com.cytelin.bluebox;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cytelin.bluebox.init.MyEntityTypes;
import com.cytelin.bluebox.init.MyNetworkingConstants;
import com.cytelin.bluebox.world.data.database.TardisDB;
import com.cytelin.bluebox.world.entity.tardis.TardisEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_2535;
import net.minecraft.class_2561;
import net.minecraft.class_2596;
import net.minecraft.class_2658;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

/** J5: players as the mod's player, player manager and network handler mixins see them. */
class PlayersTest {
    @Test
    void joiningPlayerIsRecordedAndItsNameRefreshed() {
        TestHost.server();
        // The id is built from "OfflinePlayer:" plus the name, and the join below is asserted to
        // give the player that same id.
        UUID uuid = UUID.nameUUIDFromBytes("OfflinePlayer:Joiner".getBytes());
        TardisDB.addPlayerEntry(uuid.toString(), "OldName");

        class_3222 player = TestHost.join("Joiner");
        TestHost.tick(2);

        assertEquals(uuid, player.method_5667());
        assertEquals("Joiner", TardisDB.getPlayerUsername(uuid.toString()));

        class_3222 newcomer = TestHost.join("Newcomer");
        // The entry is written after the join call, not during it: it is absent right away and
        // present after two ticks.
        assertFalse(TardisDB.playerEntryExists(newcomer.method_5845()));
        TestHost.tick(2);
        assertTrue(TardisDB.playerEntryExists(newcomer.method_5845()));
    }

    @Test
    void sneakingDoesNotDismountATardis() {
        class_3222 player = TestHost.join("Sneaker");
        TardisEntity tardis = TestHost.spawn(MyEntityTypes.TARDIS, player.method_14220(), -20.5, 64, -20.5);
        player.method_5804(tardis);

        // The two method_5848 calls differ only in the flag given to method_5660. With true,
        // method_5854 still returns the TARDIS; with false, it returns null.
        player.method_5660(true);
        player.method_5848();
        assertSame(tardis, player.method_5854());

        player.method_5660(false);
        player.method_5848();
        assertNull(player.method_5854());
    }

    @Test
    void aPilotWhoLeftInBattleModeComesBackRidingInThirdPerson() {
        class_3222 pilot = TestHost.join("Pilot");
        TardisEntity tardis = TestHost.spawn(MyEntityTypes.TARDIS, pilot.method_14220(), -30.5, 80, -30.5);
        tardis.setFlightMode("battle");
        pilot.method_5804(tardis);
        // Disconnecting while riding in battle mode leaves the old TARDIS object reporting
        // method_31481.
        pilot.field_13987.method_14367(class_2561.method_43470("Disconnected"));
        assertTrue(tardis.method_31481());

        List<class_2596> received = new ArrayList<>();
        class_3222 back = rejoin("Pilot", received);
        // The rejoined player rides an entity with the same id at the original y of 80, and a
        // SET_THIRD_PERSON payload has reached its connection.
        assertTrue(back.method_5854() instanceof TardisEntity ride && ride.method_5667().equals(tardis.method_5667()) && ride.method_23318() == 80);
        assertTrue(received.stream().anyMatch(p -> p instanceof class_2658 payload && payload.method_11456().equals(MyNetworkingConstants.SET_THIRD_PERSON)));

        // The second round dismounts before disconnecting, so the next rejoin brings no ride and
        // no class_2658 packet of any channel.
        back.method_5848();
        back.field_13987.method_14367(class_2561.method_43470("Disconnected"));
        received.clear();
        assertNull(rejoin("Pilot", received).method_5854());
        assertFalse(received.stream().anyMatch(p -> p instanceof class_2658));
    }

    private static class_3222 rejoin(String name, List<class_2596> received) {
        class_2535 connection = new class_2535(name);
        // Every packet the server sends on this connection is appended to the caller's list.
        connection.peer = received::add;
        return TestHost.server().join(name, connection);
    }

    @Test
    void aPilotFloatingInATardisIsNotKicked() {
        class_3222 pilot = TestHost.join("Floater");
        TardisEntity tardis = TestHost.spawn(MyEntityTypes.TARDIS, pilot.method_14220(), 40.5, 200, 40.5);
        pilot.method_5804(tardis);

        // At y 200 the pilot sits high above the ground for 100 ticks before the connection check.
        TestHost.tick(100);

        assertTrue(pilot.field_13987.field_14127.method_10758());
    }
}

/*
 * Flies TARDISes by sending the packets a player's console screens would send, then advances
 * server ticks and checks where everything ends up. Two tests send TELEPORT_TARDIS to the moon
 * from inside a claimed TARDIS, with the last flag off and then on, and check the landing spot.
 * The third sends packets in states the server must reject and compares the chat replies. When the
 * original TARDIS object reports method_31481, the helper current finds the landed one again.
 */
package com.cytelin.bluebox;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cytelin.bluebox.init.MyNetworkingConstants;
import com.cytelin.bluebox.world.entity.tardis.TardisEntity;

import java.util.List;

import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

/** J22 and J23: a TARDIS flown to another world with its riders, and the flights and trips the server refuses, through the packets the console screens send. */
class FlightTest {
    /**
     * Returns the bare path the tests compare against, such as "moon", "tardis" or "overworld".
     */
    private static String dim(class_3222 player) {
        return player.field_6002.method_27983().method_29177().method_12832();
    }

    /** The TARDIS the player rides, or failing that the one standing nearest its recorded spot. */
    private static TardisEntity current(class_3222 player, TardisEntity before) {
        if (player.method_5854() instanceof TardisEntity ridden) return ridden;
        // Ridden entity first; otherwise, if the old object reports method_31481, the TARDIS is
        // looked up by the id from method_5667, so the result can be a different object.
        return before.method_31481() ? com.cytelin.bluebox.utils.TardisUtil.getTardisEntity(before.method_5667()) : before;
    }

    @Test
    void ridersComeAlongToAnotherDimension() {
        class_3222 player = TestHost.join("Flyer3");
        TardisEntity tardis = TestHost.claim(player);
        TestHost.goInside(player, tardis);
        TestHost.send(player, MyNetworkingConstants.TOGGLE_FLIGHT_PACKET);
        TestHost.tick(6);
        // The value is kept so the test can check it is unchanged after the player changes world.
        float pitch = 33;
        player.method_36457(pitch);

        class_3218 moon = TestHost.world("moon");
        // This stacks a column from y 64 to 69, and the TARDIS is expected at y 70, on top of it,
        // even though the packet asks for y 10.
        for (int y = 64; y < 70; y++) moon.method_8501(new net.minecraft.class_2338(5200, y, 5200), net.minecraft.class_2246.field_10340.method_9564());
        TestHost.send(player, MyNetworkingConstants.TELEPORT_TARDIS, 5200, 10, 5200, "moon", false);
        // awaitTakeOff waits for departure, and 100 ticks cover the crossing. By then the first
        // object reports method_31481, and the player is on the moon with its pitch kept.
        TestHost.awaitTakeOff(tardis);
        TestHost.tick(100);

        assertTrue(tardis.method_31481());
        assertEquals("moon", dim(player));
        assertEquals(pitch, player.method_36455());
        // Another 80 ticks complete the landing, after which the rider is expected in the tardis
        // world.
        TestHost.tick(80);
        TardisEntity landed = current(player, tardis);
        assertEquals("moon", landed.field_6002.method_27983().method_29177().method_12832());
        assertEquals(List.of(5200.0, 70.0, 5200.0), List.of(landed.method_23317(), landed.method_23318(), landed.method_23321()));
        assertEquals("tardis", dim(player), "a player standing in the TARDIS when it lands is taken inside");
    }

    @Test
    void safeGuardsLandTheTardisClearOfWalls() {
        class_3222 player = TestHost.join("Flyer5");
        TardisEntity tardis = TestHost.claim(player);
        TestHost.goInside(player, tardis);
        class_3218 moon = TestHost.world("moon");
        // One block at (5300, 66, 5300) sits in the requested column. With the last packet flag
        // true, the TARDIS ends at (5300, 64, 5302), two blocks off along z.
        moon.method_8501(new net.minecraft.class_2338(5300, 66, 5300), net.minecraft.class_2246.field_10340.method_9564());
        TestHost.send(player, MyNetworkingConstants.TELEPORT_TARDIS, 5300, 10, 5300, "moon", true);
        // This is checked straight after the send with no tick in between, so handling the packet
        // must itself start the dematerialisation.
        assertTrue(tardis.isDematerialize(), "the flight is set up on the server thread");
        TestHost.tick(180);
        TardisEntity landed = current(player, tardis);
        assertEquals(List.of(5300.0, 64.0, 5302.0), List.of(landed.method_23317(), landed.method_23318(), landed.method_23321()));
    }

    @Test
    void flightAndTripsAreRefusedAwayFromTheInteriorForAnUnknownWaypointAndBeyondTheBorder() {
        class_3222 player = TestHost.join("Flyer4");
        // At z -100000 before any claim, the teleport packet gets three error lines in order.
        player.method_20620(0.5, 64, -100000);
        TestHost.send(player, MyNetworkingConstants.TELEPORT_TARDIS, 0, 64, 0, "moon", true);
        assertEquals(List.of("[BlueBox] Could not locate tardis data!", "[BlueBox] Error: Could not locate tardis entity!", "[BlueBox] Cannot find TARDIS"), TestHost.chat(player));
        TardisEntity tardis = TestHost.claim(player);
        // After claiming, the player is moved back to the same far spot, where the flight toggle
        // still answers "Could not locate tardis data!".
        player.method_20620(0.5, 64, -100000);
        TestHost.send(player, MyNetworkingConstants.TOGGLE_FLIGHT_PACKET);
        assertEquals(List.of("[BlueBox] Could not locate tardis data!"), TestHost.chat(player));

        TestHost.goInside(player, tardis);
        // Id 999999 is one this test never created.
        TestHost.send(player, MyNetworkingConstants.TELEPORT_WAYPOINT, 999999);
        assertEquals(List.of("[BlueBox] Could not locate waypoint!"), TestHost.chat(player));
        // Here x 30000000 lies past the reported radius 2.9999984E7, so the trip is refused and
        // the phase stays 0.
        TestHost.send(player, MyNetworkingConstants.TELEPORT_TARDIS, 30000000, 64, 0, "moon", false);
        assertEquals(List.of("[BlueBox] You cannot teleport outside moon's border! (radius of 2.9999984E7)"), TestHost.chat(player));
        assertEquals(0, tardis.getTardisPhase());
    }
}

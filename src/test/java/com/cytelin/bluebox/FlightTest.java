package com.cytelin.bluebox;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cytelin.bluebox.init.MyNetworkingConstants;
import com.cytelin.bluebox.world.data.database.TardisDB;
import com.cytelin.bluebox.world.data.database.waypoints.WaypointData;
import com.cytelin.bluebox.world.entity.tardis.TardisEntity;

import java.util.List;

import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

/** J22 and J23: flying a TARDIS and sending it places, through the packets the console screens send. */
class FlightTest {
    private static String dim(class_3222 player) {
        return player.field_6002.method_27983().method_29177().method_12832();
    }

    /** The TARDIS the player rides, or failing that the one standing nearest its recorded spot. */
    private static TardisEntity current(class_3222 player, TardisEntity before) {
        if (player.method_5854() instanceof TardisEntity ridden) return ridden;
        return before.method_31481() ? com.cytelin.bluebox.utils.TardisUtil.getTardisEntity(before.method_5667()) : before;
    }

    @Test
    void pilotMountsFliesUpAndLeaves() {
        class_3222 player = TestHost.join("Flyer1");
        TardisEntity tardis = TestHost.claim(player);
        player.method_20620(0.5, 64, -100000);
        TestHost.send(player, MyNetworkingConstants.TOGGLE_FLIGHT_PACKET);
        assertEquals(List.of("[BlueBox] Could not locate tardis data!"), TestHost.chat(player));

        TestHost.goInside(player, tardis);
        TestHost.send(player, MyNetworkingConstants.TOGGLE_FLIGHT_PACKET);
        TestHost.tick(6);
        assertSame(tardis, player.method_5854());
        assertTrue(tardis.isOpen());

        double y = tardis.method_23318();
        TestHost.send(player, MyNetworkingConstants.SET_TARDIS_SPEED, "fast");
        TestHost.send(player, MyNetworkingConstants.SET_FLIGHT_AMPLIFIER, "up");
        TestHost.tick(20);
        TestHost.send(player, MyNetworkingConstants.SET_FLIGHT_AMPLIFIER, "off");
        assertTrue(tardis.method_23318() > y + 5, "rose from " + y + " to " + tardis.method_23318());
        assertEquals("fast", tardis.getFlightSpeed());

        TestHost.send(player, MyNetworkingConstants.SET_TARDIS_MODE, "battle");
        assertFalse(tardis.isOpen());
        TestHost.send(player, MyNetworkingConstants.TOGGLE_FLIGHT_PACKET);
        TestHost.tick(3);
        assertEquals(null, player.method_5854());
        assertEquals("tardis", dim(player));
    }

    @Test
    void tardisTakesOffAndLandsOnTheFirstAirAtTheDestination() {
        class_3222 player = TestHost.join("Flyer2");
        TardisEntity tardis = TestHost.claim(player);
        TestHost.goInside(player, tardis);

        TestHost.send(player, MyNetworkingConstants.TELEPORT_TARDIS, 5100, 30, 5100, "earth", false);
        TestHost.awaitTakeOff(tardis);
        TestHost.tick(170);

        assertEquals(List.of(5100.0, 64.0, 5100.0), List.of(tardis.method_23317(), tardis.method_23318(), tardis.method_23321()));
        assertEquals(0, tardis.getTardisPhase());
        String nick = TardisDB.getTardisNick(tardis.method_5845());
        assertEquals(nick + " is teleporting, hold on to something...", TestHost.chat(player).get(0).substring("[BlueBox] ".length()));

        TestHost.send(player, MyNetworkingConstants.TELEPORT_TARDIS_BACK);
        TestHost.awaitTakeOff(tardis);
        TestHost.tick(170);
        assertEquals(player.method_5682().method_30002(), tardis.field_6002);
        assertTrue(tardis.method_23317() < 5100);
    }

    @Test
    void ridersComeAlongToAnotherDimension() {
        class_3222 player = TestHost.join("Flyer3");
        TardisEntity tardis = TestHost.claim(player);
        TestHost.goInside(player, tardis);
        TestHost.send(player, MyNetworkingConstants.TOGGLE_FLIGHT_PACKET);
        TestHost.tick(6);
        float pitch = 33;
        player.method_36457(pitch);

        class_3218 moon = TestHost.world("moon");
        for (int y = 64; y < 70; y++) moon.method_8501(new net.minecraft.class_2338(5200, y, 5200), net.minecraft.class_2246.field_10340.method_9564());
        TestHost.send(player, MyNetworkingConstants.TELEPORT_TARDIS, 5200, 10, 5200, "moon", false);
        TestHost.awaitTakeOff(tardis);
        TestHost.tick(100);

        assertTrue(tardis.method_31481());
        assertEquals("moon", dim(player));
        assertEquals(pitch, player.method_36455());
        TestHost.tick(80);
        TardisEntity landed = current(player, tardis);
        assertEquals("moon", landed.field_6002.method_27983().method_29177().method_12832());
        assertEquals(List.of(5200.0, 70.0, 5200.0), List.of(landed.method_23317(), landed.method_23318(), landed.method_23321()));
        assertEquals("tardis", dim(player), "a player standing in the TARDIS when it lands is taken inside");
    }

    @Test
    void randomAndWaypointTripsAndTheirMistakes() {
        class_3222 player = TestHost.join("Flyer4");
        TardisEntity tardis = TestHost.claim(player);
        TestHost.goInside(player, tardis);

        TestHost.send(player, MyNetworkingConstants.TELEPORT_WAYPOINT, 999999);
        assertEquals(List.of("[BlueBox] Could not locate waypoint!"), TestHost.chat(player));
        class_3218 moon = TestHost.world("moon");
        moon.method_8621().method_11969(1000);
        TestHost.send(player, MyNetworkingConstants.TELEPORT_TARDIS, 900, 64, 0, "moon", false);
        assertEquals(List.of("[BlueBox] You cannot teleport outside moon's border! (radius of 500.0)"), TestHost.chat(player));

        TestHost.send(player, MyNetworkingConstants.TELEPORT_TARDIS_RANDOM, "moon");
        TestHost.awaitTakeOff(tardis);
        TestHost.tick(170);
        TardisEntity landed = current(player, tardis);
        assertEquals("moon", landed.field_6002.method_27983().method_29177().method_12832());
        assertTrue(Math.abs(landed.method_23317()) <= 400 && Math.abs(landed.method_23321()) <= 400);
        moon.method_8621().method_11969(5.9999968E7);

        TardisDB.addWaypoint(new WaypointData(player.method_5845(), "spot", "compass", 5300.5, 64, 5300.5, 90, 0, "earth", false));
        WaypointData spot = TardisDB.getPlayerWaypoints(player.method_5845()).get(0);
        TestHost.send(player, MyNetworkingConstants.TELEPORT_WAYPOINT, spot.getId());
        TestHost.awaitTakeOff(landed);
        TestHost.tick(170);
        TardisEntity back = current(player, landed);
        assertNotNull(back);
        assertEquals(List.of("overworld", 5300.0, 5300.0), List.of(back.field_6002.method_27983().method_29177().method_12832(), back.method_23317(), back.method_23321()));
    }
}

/*
 * Drives the console's Teleport, Planet and Warps screens through TestClient and checks where the
 * player's TARDIS lands. The travel helper waits for take-off plus 170 ticks and reads the world
 * and block position. The warp tests first empty the player's warps with withoutWarps, so the
 * database lists start from nothing. Test bodies clear chat with TestClient.chat() before a click,
 * so the next read holds only that click's messages.
 */
package com.cytelin.bluebox.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cytelin.bluebox.TestHost;
import com.cytelin.bluebox.api.utils.DimUtil;
import com.cytelin.bluebox.client.gui.screens.console.CreateWarpScreen;
import com.cytelin.bluebox.client.gui.screens.console.PlanetScreen;
import com.cytelin.bluebox.client.gui.screens.console.WaypointScreen;
import com.cytelin.bluebox.world.data.database.TardisDB;
import com.cytelin.bluebox.world.data.database.waypoints.WaypointData;
import com.cytelin.bluebox.world.entity.tardis.TardisEntity;

import java.util.List;

import net.minecraft.class_342;

import org.junit.jupiter.api.Test;

/** J35 and J36: the Teleport and Planet screens, and the Warps screens. */
class TravelScreensTest {
    /** Waits for the TARDIS to take off and land: its world and block position then. */
    private static List<Object> travel() {
        TestHost.awaitTakeOff(TestClient.tardis());
        TestClient.tick(170);
        TardisEntity tardis = TestClient.tardis();
        // The three coordinates are the block position, so landings compare as integers.
        return List.of(DimUtil.getDimName(tardis.field_6002), tardis.method_31477(), tardis.method_31478(), tardis.method_31479());
    }

    private static String field(String label) {
        return ((class_342) TestClient.widgets(label).get(0)).method_1882();
    }

    /** The player, with its warps all removed. */
    private static String withoutWarps() {
        String uuid = TestClient.player().method_5845();
        // Every warp the database holds for the player is removed by its id, so each test's counts
        // and list indexes start at zero.
        TardisDB.getPlayerWaypoints(uuid).forEach(waypoint -> TardisDB.removeWaypoint(waypoint.getId()));
        return uuid;
    }

    private static List<String> nicks(List<WaypointData> waypoints) {
        return waypoints.stream().map(WaypointData::getNick).toList();
    }

    @Test
    void teleportScreenSendsTheTypedCoordinatesToThePickedPlanetThenRandomAndBack() {
        TestClient.openConsole();
        TestClient.ring("Teleport");
        TardisEntity tardis = TestClient.tardis();
        // Before anything is typed, the coordinate fields show the TARDIS's current block position
        // as text.
        assertEquals(List.of("" + tardis.method_31477(), "" + tardis.method_31478(), "" + tardis.method_31479()), List.of(field("Coord: X"), field("Coord: Y"), field("Coord: Z")));
        TestClient.type("Coord: X", "12a");
        TestClient.chat();
        // The second "Teleport" widget is used because the first one with that label is the
        // console ring's button.
        TestClient.click(TestClient.widgets("Teleport").get(1));
        assertNull(TestClient.screen());
        assertEquals(List.of("Coords must only contain digits!"), TestClient.chat());
        // The rejected coordinate closes the screen and posts one message, but the TARDIS does not
        // dematerialize.
        assertFalse(tardis.isDematerialize());

        TestClient.openConsole(); // the console reopens the last screen: Teleport
        TestClient.click("Planet: " + DimUtil.getDimName(tardis.field_6002));
        assertSame(PlanetScreen.class, TestClient.screen().getClass());
        TestClient.click("Moon");
        assertTrue(TestClient.labels().contains("Planet: moon"));
        TestClient.type("Coord: X", "5400");
        TestClient.type("Coord: Y", "30");
        TestClient.type("Coord: Z", "99999999999");
        // The field keeps only five characters, so the eleven typed nines leave "99999".
        assertEquals("99999", field("Coord: Z"));
        TestClient.chat();
        TestClient.click(TestClient.widgets("Teleport").get(1));
        assertEquals(List.of("[BlueBox] " + TardisDB.getTardisNick(tardis.method_5845()) + " is teleporting, hold on to something..."), TestClient.chat());
        // The landing height is 64 even though 30 was typed; X and Z are kept as typed.
        List<Object> typed = List.of("moon", 5400, 64, 99999);
        assertEquals(typed, travel());
        assertEquals(0, TestClient.tardis().getTardisPhase());

        TestClient.openConsole();
        TestClient.click("Random Coords");
        assertTrue(TestClient.chat().contains("[BlueBox] Finding random location, please wait..."));
        List<Object> random = travel();
        assertEquals("moon", random.get(0));
        // A random landing stays on the moon but differs from the typed spot; Back Location then
        // returns to that typed spot.
        assertNotEquals(typed, random);
        TestClient.openConsole();
        TestClient.click("Back Location");
        assertEquals(typed, travel());
    }

    @Test
    void warpsAreCreatedAndEditedWithTheirItemButNotWithoutAName() {
        String uuid = withoutWarps();
        TestClient.openConsole();
        TestClient.ring("Warps");
        TestClient.click("Create Warp");
        TestClient.type("Name", "home");
        TestClient.click("Hay Bale");
        // The first "None" widget saves the warp; it becomes the only one, so get(0) finds it.
        TestClient.click(TestClient.widgets("None").get(0));
        WaypointData home = TardisDB.getPlayerWaypoints(uuid).get(0);
        TardisEntity tardis = TestClient.tardis();
        // The saved X and Z equal the TARDIS's exact position, and the Hay Bale pick is stored as
        // "hay_block".
        assertEquals(List.of("home", "hay_block", tardis.method_23317(), tardis.method_23321(), DimUtil.getDimName(tardis.field_6002)),
                List.of(home.getNick(), home.getItem(), home.getX(), home.getZ(), home.getDim()));
        assertSame(WaypointScreen.class, TestClient.screen().getClass());
        assertTrue(TestClient.labels().contains("home"));

        TestClient.click("Create Warp");
        TestClient.click("Compass");
        TestClient.chat();
        TestClient.click(TestClient.widgets("None").get(0));
        // Saving with no name posts this message and leaves the count at the one earlier warp.
        assertEquals(List.of("Enter a name for your warp!"), TestClient.chat());
        assertEquals(1, TardisDB.getNumWaypoints(uuid));

        // The ring's Warps button is on every console screen, so it works from the create screen
        // left open.
        TestClient.ring("Warps");
        TestClient.click("home");
        TestClient.click("Edit");
        assertSame(CreateWarpScreen.class, TestClient.screen().getClass());
        assertEquals("home", field("Name"));
        // type clears the field before typing, so the name becomes "barn" rather than "homebarn".
        TestClient.type("Name", "barn");
        TestClient.click(TestClient.widgets("None").get(0));
        WaypointData barn = TardisDB.getWaypoint(home.getId());
        // Editing keeps the warp's id and its item; only the name changes.
        assertEquals(List.of("barn", "hay_block"), List.of(barn.getNick(), barn.getItem()));
    }

    @Test
    void warpListTurnsPagesTeleportsAndRemoves() {
        String uuid = withoutWarps();
        for (int i = 0; i < 14; i++) {
            // Fourteen warps with X from 5600.5 to 5613.5 fill more than one page.
            TardisDB.addWaypoint(new WaypointData(uuid, "w" + i, "compass", 5600.5 + i, 64, 5600.5, 0, 0, "earth", false));
        }
        List<WaypointData> waypoints = TardisDB.getPlayerWaypoints(uuid);
        TestClient.openConsole();
        TestClient.ring("Warps");
        // The first page shows twelve warps, in database order, after the screen's first eight
        // widgets.
        assertEquals(nicks(waypoints.subList(0, 12)), TestClient.labels().subList(8, 20));
        // The third "None" widget turns the page.
        TestClient.click(TestClient.widgets("None").get(2));
        assertEquals(nicks(waypoints.subList(12, 14)), TestClient.labels().subList(8, 10));
        // The second page holds w12 and w13, and the next label is "none".
        assertEquals("none", TestClient.labels().get(10));

        WaypointData thirteenth = waypoints.get(12);
        TestClient.click(thirteenth.getNick());
        TestClient.click(TestClient.widgets("None").get(0));
        assertNull(TestClient.screen());
        // The thirteenth warp has X 5612.5 and Z 5600.5, so the TARDIS should land at block 5612,
        // 64, 5600 on earth.
        assertEquals(List.of("earth", (int) Math.floor(thirteenth.getX()), 64, (int) Math.floor(thirteenth.getZ())), travel());

        TestClient.openConsole();
        TestClient.ring("Warps");
        TestClient.click(waypoints.get(0).getNick());
        TestClient.click("Remove");
        assertEquals(nicks(waypoints.subList(1, 14)), nicks(TardisDB.getPlayerWaypoints(uuid)));
        // After the removal, the screen shows the first page again, now starting with the second
        // warp.
        assertEquals(nicks(waypoints.subList(1, 13)), TestClient.labels().subList(8, 20));
    }
}

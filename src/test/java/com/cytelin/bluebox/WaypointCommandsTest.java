/*
 * Runs the waypoint commands and the waypoint packets, then reads the results back through
 * TardisDB. Each test uses fresh player names. The waypoint's icon comes from the held item, and
 * position and rotation come from where the player stands.
 */
package com.cytelin.bluebox;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.cytelin.bluebox.init.MyNetworkingConstants;
import com.cytelin.bluebox.world.data.database.TardisDB;
import com.cytelin.bluebox.world.data.database.waypoints.WaypointData;

import java.util.List;

import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

/** J11 and J12: /setwaypoint, /waypoint and /waypoints, stored in and read back from the database. */
class WaypointCommandsTest {
    @Test
    void setWaypointStoresWhereThePlayerStands() {
        class_3222 player = TestHost.join("Way1");
        // Yaw 45 and pitch 10 come back as floats, and the held ender pearl is stored without its
        // "minecraft:" namespace.
        player.method_5808(1100.25, 70, 1100.75, 45, 10);
        TestHost.console("Way1 hold minecraft:ender_pearl");
        TestHost.console("Way1 /setwaypoint \"my home\"");

        WaypointData stored = TardisDB.getPlayerWaypoints(player.method_5845()).get(0);
        assertEquals(List.of("my home", "ender_pearl", 1100.25, 70.0, 1100.75, 45f, 10f, "earth"),
                List.of(stored.getNick(), stored.getItem(), stored.getX(), stored.getY(), stored.getZ(), stored.getYaw(), stored.getPitch(), stored.getDim()));
        assertEquals(List.of("[BlueBox] Set waypoint my home at current location"), TestHost.chat(player));

        // Waypoints cannot be set once the player is in the world whose path is "tardis".
        TestHost.console("Way1 move 1000 103 0 tardis");
        TestHost.console("Way1 /setwaypoint inside");
        assertEquals(List.of("[BlueBox] Cannot set waypoints inside tardis!"), TestHost.chat(player));
    }

    @Test
    void donatorsMayKeepThirtySixWaypoints() {
        class_3222 player = TestHost.join("Way2");
        // Thirty-seven attempts leave 36 rows, and the reply to the last one is the limit refusal.
        for (int i = 0; i < 37; i++) TestHost.console("Way2 /setwaypoint w" + i);
        assertEquals(36, TardisDB.getNumWaypoints(player.method_5845()));
        List<String> chat = TestHost.chat(player);
        assertEquals("[BlueBox] You cannot create any more warps. Donate to create up to 36!", chat.get(chat.size() - 1));
    }

    @Test
    void waypointPacketsEditAndRemoveOnlyTheSendersOwnWaypoints() {
        class_3222 player = TestHost.join("Way4");
        class_3222 other = TestHost.join("Way4Other");
        TestHost.console("Way4Other /setwaypoint theirs");
        int theirs = TardisDB.getPlayerWaypoints(other.method_5845()).get(0).getId();
        // A waypoint with a null owner is a server waypoint and is read back through
        // getServerWaypoints.
        TardisDB.addWaypoint(new WaypointData(null, "server", "compass", 0.5, 64, 0.5, 0, 0, "earth", false));
        int server = TardisDB.getServerWaypoints().stream().filter(waypoint -> waypoint.getNick().equals("server")).findFirst().get().getId();

        // Edit and remove packets naming another player's waypoint or the server waypoint leave
        // both unchanged.
        for (int id : new int[] {theirs, server}) {
            TestHost.send(player, MyNetworkingConstants.EDIT_WAYPOINT, "mine", "compass", id);
            TestHost.send(player, MyNetworkingConstants.REMOVE_WAYPOINT, id);
        }
        assertEquals("theirs", TardisDB.getWaypoint(theirs).getNick());
        assertEquals("server", TardisDB.getWaypoint(server).getNick());
    }

    @Test
    void waypointListsAndTeleports() {
        class_3222 player = TestHost.join("Way3");
        class_3222 other = TestHost.join("Way3Other");
        // alpha is stored at x 1150.5 and beta at x 1160. The setup chat is then cleared so that
        // only the replies to the list and teleports are checked.
        player.method_5808(1150.5, 64, 1150.5, 0, 0);
        TestHost.console("Way3 /setwaypoint alpha");
        TestHost.console("Way3 move 1160 64 1160");
        TestHost.console("Way3 /setwaypoint beta");
        TestHost.chat(player);

        TestHost.console("Way3 /waypoints");
        TestHost.console("Way3 /waypoint alpha");
        TestHost.console("Way3 /waypoint gamma");
        assertEquals(List.of("[BlueBox] Waypoints: alpha, beta", "[BlueBox] Teleporting to alpha", "[BlueBox] Could not find warp 'gamma'"), TestHost.chat(player));
        assertEquals(1150.5, player.method_23317());

        // With a player name first, the issuer's own waypoint beta is used to move that other
        // player, to x 1160.
        TestHost.console("Way3 /waypoint Way3Other beta");
        assertEquals(1160, other.method_23317());
        // Suggestions after "waypoint Way3 " are that player's waypoint names.
        assertEquals(List.of("alpha", "beta"), TestHost.server().method_3734().method_9235().getCompletionSuggestions("waypoint Way3 ", player.method_5671()).join().getList());
    }
}

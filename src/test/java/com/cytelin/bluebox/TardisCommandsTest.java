/*
 * Drives the mod's TARDIS commands the way a player types them at the console, then checks the
 * chat replies, database rows and entity state they leave behind. Each test joins players with
 * unique names through joinRecorded. Each player is parked at its own x, so the TARDIS that
 * TestHost.claim spawns three blocks further along z never overlaps another test's. TestHost.chat
 * reads and also clears a player's chat, so each assertion sees only the lines produced since the
 * previous read.
 */
package com.cytelin.bluebox;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cytelin.bluebox.init.MyEntityTypes;
import com.cytelin.bluebox.world.data.database.TardisDB;
import com.cytelin.bluebox.world.entity.tardis.TardisEntity;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_3222;
import net.minecraft.server.Console;

import org.junit.jupiter.api.Test;

/** J8, J9 and J10: /tardis, /t and /ta as MyCommands registers them, typed by players at the console. */
class TardisCommandsTest {
    /**
     * Puts the player at (x, 64, 1000.5) and runs two server ticks before handing it back.
     */
    private static class_3222 joinRecorded(String name, double x) {
        class_3222 player = TestHost.join(name);
        player.method_5808(x, 64, 1000.5, 0, 0);
        TestHost.tick(2);
        return player;
    }

    @Test
    void actionsRunOnTheFirstTardis() {
        class_3222 player = joinRecorded("Cmd1", 1000.5);
        TestHost.console("Cmd1 /tardis getpos");
        assertEquals(List.of("[BlueBox] You need a tardis to perform this command"), TestHost.chat(player));
        // claim clears the chat, so the claim's own replies never reach the assertions below.
        TardisEntity tardis = TestHost.claim(player);

        TestHost.console("Cmd1 /tardis getpos");
        // Worked position: x 1000.5 comes from joinRecorded, and z 1003.5 is 1000.5 plus the 3
        // blocks that claim adds.
        assertEquals(List.of("[BlueBox] TARDIS current location:\nx: 1000.5\ny: 64.0\nz: 1003.5\nyaw: 0.0\npitch: 0.0\nworld: earth"), TestHost.chat(player));
        TestHost.console("Cmd1 /t doors");
        assertFalse(tardis.isOpen());
        // The doors reply was not read after the toggle, so it shows up here just ahead of the
        // friends reply.
        TestHost.console("Cmd1 /t friends");
        assertEquals(List.of("[BlueBox] Toggling doors...", "[BlueBox] You have no friends! Add some with /t addfriend"), TestHost.chat(player));
        // tp moves the player into the world whose path is "tardis", at x 1000.
        TestHost.console("Cmd1 /t tp");
        assertEquals("tardis", player.field_6002.method_27983().method_29177().method_12832());
        assertEquals(1000, player.method_23317());
        // remove both removes the entity and deletes the owner's database entry, so the lookup
        // below returns null.
        TestHost.console("Cmd1 /t remove");
        assertTrue(tardis.method_31481());
        assertEquals(List.of("[BlueBox] Teleporting to your tardis", "[BlueBox] Tardis removed successfully"), TestHost.chat(player));
        assertNull(TardisDB.getTardisUUID(player.method_5845()));
    }

    /**
     * newexterior only arms a choice; the entity the player uses next becomes its TARDIS.
     */
    @Test
    void newExteriorMovesTheTardisToTheNextOneClicked() {
        class_3222 player = joinRecorded("Cmd2", 1020.5);
        TardisEntity old = TestHost.claim(player);
        // This second, unclaimed TARDIS stands 5 blocks east of the claimed one.
        TardisEntity grown = TestHost.spawn(MyEntityTypes.TARDIS, player.method_14220(), 1025.5, 64, 1000.5);
        String pal = joinRecorded("Cmd2Pal", 1021.5).method_5845();
        TestHost.console("Cmd2 /t addfriend Cmd2Pal");

        TestHost.console("Cmd2 /t newexterior");
        Console.useEntity(player, grown);

        // After the switch the database maps the owner to the new entity, and the friend row is
        // stored under the new TARDIS's key.
        assertEquals(grown.method_5667(), TardisDB.getTardisUUID(player.method_5845()));
        assertTrue(TardisDB.hasFriend(grown.method_5845(), pal));
        assertFalse(old.isOpen());
        assertEquals(List.of("[BlueBox] Added Cmd2Pal as a friend!", "[BlueBox] Right click a newly grown TARDIS to use it as your new exterior", "[BlueBox] Successfully set your TARDIS to this exterior!"), TestHost.chat(player));
    }

    @Test
    void friendsAreAddedAndRemovedByNameAndMayOpenTheTardis() throws Exception {
        class_3222 owner = joinRecorded("Cmd3", 1040.5);
        class_3222 friend = joinRecorded("Cmd3Friend", 1041.5);
        class_3222 other = joinRecorded("Cmd3Other", 1042.5);
        TardisEntity tardis = TestHost.claim(owner);
        String nick = TardisDB.getTardisNick(tardis.method_5845());

        // A name with no joined player is rejected; the "/t <nick> ..." form addresses the TARDIS
        // by its stored nickname.
        TestHost.console("Cmd3 /t addfriend Nobody");
        TestHost.console("Cmd3 /t addfriend Cmd3Friend");
        TestHost.console("Cmd3 /t " + nick + " addfriend Cmd3Other");
        assertEquals(List.of("[BlueBox] Could not find player 'Nobody'", "[BlueBox] Added Cmd3Friend as a friend!", "[BlueBox] Added Cmd3Other as a friend!"), TestHost.chat(owner));
        // Reads the friend rows straight from the shared connection and checks that the two
        // successful adds hold consecutive ids.
        List<Integer> ids = new ArrayList<>();
        try (PreparedStatement query = TardisDB.conn.prepareStatement("SELECT id FROM bluebox_friends WHERE tardis = ? ORDER BY id")) {
            query.setString(1, tardis.method_5845());
            try (ResultSet rs = query.executeQuery()) {
                while (rs.next()) ids.add(rs.getInt(1));
            }
        }
        assertEquals(ids.get(0) + 1, ids.get(1));

        // A friend's right-click is accepted with an access message and leaves the doors closed.
        Console.useEntity(friend, tardis);
        assertEquals(List.of("[BlueBox] Accessing Cmd3's TARDIS"), TestHost.chat(friend));
        assertFalse(tardis.isOpen());

        // Once removed, the same right-click is refused, and the friends list names only the
        // remaining friend.
        TestHost.console("Cmd3 /t delfriend Cmd3Friend");
        TestHost.console("Cmd3 /t " + nick + " friends");
        assertEquals(List.of("[BlueBox] Removed Cmd3Friend from friends list!", "[BlueBox] Friends: Cmd3Other"), TestHost.chat(owner));
        Console.useEntity(friend, tardis);
        assertEquals(List.of("[BlueBox] This TARDIS does not belong to you!"), TestHost.chat(friend));
        assertFalse(tardis.isOpen());
    }

    /**
     * TestHost.restart grants "tardis.staff" to the name Staffer through the bluebox.permissions
     * property, so only that player passes the /ta check.
     */
    @Test
    void taIsForStaffOnly() {
        class_3222 owner = joinRecorded("Cmd4", 1060.5);
        class_3222 staff = joinRecorded("Staffer", 1061.5);
        TardisEntity tardis = TestHost.claim(owner);
        String nick = TardisDB.getTardisNick(tardis.method_5845());

        TestHost.console("Cmd4 /ta Cmd4 " + nick + " getpos");
        // This refusal carries no [BlueBox] prefix, unlike the mod's other replies.
        assertEquals(List.of("You do not have permission to use /ta"), TestHost.chat(owner));

        // /ta takes owner name, nickname and action; an unknown nickname yields an error without
        // the prefix.
        TestHost.console("Staffer /ta Cmd4 " + nick + " getpos");
        TestHost.console("Staffer /ta Cmd4 NoSuchBox getpos");
        List<String> chat = TestHost.chat(staff);
        assertTrue(chat.get(0).startsWith("[BlueBox] TARDIS current location:\nx: 1060.5"), chat.toString());
        assertEquals("Cmd4 does not own a tardis called NoSuchBox", chat.get(1));
    }

    @Test
    void suggestionsComeFromTheDatabaseAndThePlayersOnline() {
        class_3222 player = joinRecorded("Cmd5", 1080.5);
        joinRecorded("Cmd5Pal", 1081.5);
        TestHost.claim(player);
        // After "tardis " the suggestions are the action names in a fixed order. After "t
        // addfriend Cmd5" they are the online player names that start with that text.
        List<String> actions = TestHost.server().method_3734().method_9235().getCompletionSuggestions("tardis ", player.method_5671()).join().getList();
        assertEquals(List.of("tp", "tphere", "getpos", "doors", "newexterior", "remove", "addfriend", "delfriend", "friends"), actions);
        List<String> names = TestHost.server().method_3734().method_9235().getCompletionSuggestions("t addfriend Cmd5", player.method_5671()).join().getList();
        assertEquals(List.of("Cmd5", "Cmd5Pal"), names);
    }
}

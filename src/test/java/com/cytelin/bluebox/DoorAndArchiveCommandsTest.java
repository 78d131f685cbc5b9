/*
 * Drives two commands through TestHost and checks the chat lines they produce. The door test runs
 * /setinteriordoor twice, each time followed by a use of a door entity. The first door is turned
 * and must be refused, and the second must be stored as the interior location. The archive test
 * runs /archive confirm twice: once with nothing pending, then again after a PASTE_ARCHIVE packet
 * from a player who was never moved inside.
 */
package com.cytelin.bluebox;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cytelin.bluebox.init.MyEntityTypes;
import com.cytelin.bluebox.init.MyNetworkingConstants;
import com.cytelin.bluebox.world.data.database.TardisDB;
import com.cytelin.bluebox.world.entity.tardis.TardisDoorEntity;
import com.cytelin.bluebox.world.entity.tardis.TardisEntity;

import java.util.List;

import net.minecraft.class_3222;
import net.minecraft.server.Console;

import org.junit.jupiter.api.Test;

/** J13 and J14: /setinteriordoor with a click on a door, and /archive refused without a request or outside the interior. */
class DoorAndArchiveCommandsTest {
    @Test
    void setInteriorDoorRelinksASouthFacingDoor() {
        class_3222 player = TestHost.join("Door1");
        TardisEntity tardis = TestHost.claim(player);
        TestHost.goInside(player, tardis);
        double z = player.method_23321();
        TardisDoorEntity north = TestHost.spawn(MyEntityTypes.TARDIS_DOOR, player.method_14220(), 1005, 103, z + 5);
        // Only the first door gets method_36456(180), and it is the one expected to draw "Door
        // needs to be facing south". The untouched second door is accepted.
        north.method_36456(180);
        TardisDoorEntity south = TestHost.spawn(MyEntityTypes.TARDIS_DOOR, player.method_14220(), 1005, 103, z + 8);

        // Each command must come before its door use, since the chat list expects a prompt line
        // ahead of each door's result.
        TestHost.console("Door1 /setinteriordoor");
        Console.useEntity(player, north);
        TestHost.console("Door1 /setinteriordoor");
        Console.useEntity(player, south);

        assertEquals(List.of("[BlueBox] Right click a tardis door entity to use it as your interior door", "[BlueBox] Door needs to be facing south",
                "[BlueBox] Right click a tardis door entity to use it as your interior door", "[BlueBox] Interior door updated!"), TestHost.chat(player));
        // Spawned at (1005, 103, z + 8), the door is stored as (1005, 103.5, z + 8.5): y and z
        // each gain half a block, while x keeps its spawn value.
        assertArrayEquals(new double[]{1005, 103.5, z + 8.5}, TardisDB.getInteriorLoc(tardis.method_5845()));
        assertTrue(south.connectedTardis);
    }

    @Test
    void archiveConfirmNeedsAPendingArchiveAndTheOwnerInsideTheTardis() {
        class_3222 player = TestHost.join("Arch1");
        TestHost.claim(player);
        TestHost.console("Arch1 /archive confirm");
        assertEquals(List.of("You do not have an archive pending"), TestHost.chat(player));

        TestHost.send(player, MyNetworkingConstants.PASTE_ARCHIVE, TestHost.buf().method_10814("classic_interior"));
        TestHost.console("Arch1 /archive confirm");
        // The refusal is checked by its position, index 2, rather than against the whole chat
        // list.
        assertEquals("You must be standing in your tardis interior to paste the archive!", TestHost.chat(player).get(2));
    }
}

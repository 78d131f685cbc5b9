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

import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.Console;

import org.junit.jupiter.api.Test;

/** J13 and J14: /setinteriordoor with a click on a door, and /archive after a paste request. */
class DoorAndArchiveCommandsTest {
    private static TardisDoorEntity door(class_3218 world, double x, double y, double z, float yaw) {
        TardisDoorEntity door = MyEntityTypes.TARDIS_DOOR.method_5883(world);
        door.method_5808(x, y, z, yaw, 0);
        world.method_8649(door);
        return door;
    }

    @Test
    void setInteriorDoorRelinksASouthFacingDoor() {
        class_3222 player = TestHost.join("Door1");
        TardisEntity tardis = TestHost.claim(player);
        double[] interior = TardisDB.getInteriorLoc(tardis.method_5845());
        class_3218 inside = TestHost.world("tardis");
        player.method_14251(inside, interior[0], interior[1], interior[2], 0, 0);
        TardisDoorEntity north = door(inside, 1005, 103, interior[2] + 5, 180);
        TardisDoorEntity south = door(inside, 1005, 103, interior[2] + 8, 0);

        TestHost.console("Door1 /setinteriordoor");
        Console.useEntity(player, north);
        TestHost.console("Door1 /setinteriordoor");
        Console.useEntity(player, south);

        assertEquals(List.of("[BlueBox] Right click a tardis door entity to use it as your interior door", "[BlueBox] Door needs to be facing south",
                "[BlueBox] Right click a tardis door entity to use it as your interior door", "[BlueBox] Interior door updated!"), TestHost.chat(player));
        assertArrayEquals(new double[]{1005, 103.5, interior[2] + 8.5}, TardisDB.getInteriorLoc(tardis.method_5845()));
        assertTrue(south.connectedTardis);
    }

    @Test
    void archiveConfirmPastesOnlyWhatIsPendingAndInsideTheOwnersTardis() {
        class_3222 player = TestHost.join("Arch1");
        TardisEntity tardis = TestHost.claim(player);
        TestHost.console("Arch1 /archive confirm");
        assertEquals(List.of("You do not have an archive pending"), TestHost.chat(player));

        TestHost.send(player, MyNetworkingConstants.PASTE_ARCHIVE, TestHost.buf().method_10814("classic_interior"));
        TestHost.console("Arch1 /archive confirm");
        assertEquals("You must be standing in your tardis interior to paste the archive!", TestHost.chat(player).get(2));

        double[] interior = TardisDB.getInteriorLoc(tardis.method_5845());
        player.method_14251(TestHost.world("tardis"), interior[0], 110, interior[2], 0, 0);
        TestHost.console("Arch1 /archive confirm");

        assertEquals(103, player.method_23318());
        assertEquals(30, BlueBox.playerCooldowns.get(player.method_5667()).getArchiveCooldown());
        assertArrayEquals(new double[]{1000, 103.5, interior[2] - 0.5}, TardisDB.getInteriorLoc(tardis.method_5845()));
        TestHost.send(player, MyNetworkingConstants.PASTE_ARCHIVE, TestHost.buf().method_10814("capaldi_interior"));
        assertEquals(List.of("[BlueBox] You cannot paste an archive for 30 more seconds!"), TestHost.chat(player));
    }
}

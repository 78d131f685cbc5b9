package com.cytelin.bluebox;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cytelin.bluebox.api.registry.MyItems;
import com.cytelin.bluebox.init.MyEntityTypes;
import com.cytelin.bluebox.init.MyNetworkingConstants;
import com.cytelin.bluebox.world.data.database.TardisDB;
import com.cytelin.bluebox.world.data.database.waypoints.WaypointData;
import com.cytelin.bluebox.world.entity.tardis.TardisConsoleEntity;
import com.cytelin.bluebox.world.entity.tardis.TardisDoorEntity;
import com.cytelin.bluebox.world.entity.tardis.TardisEntity;
import com.cytelin.bluebox.world.level.block.state.ChameleonCircuit;
import com.cytelin.bluebox.world.level.block.state.TardisDoor;

import java.util.List;

import net.minecraft.class_1542;
import net.minecraft.class_2540;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

import qouteall.imm_ptl.core.api.PortalAPI;

/** J24 to J28: what the console screens' packets do on the server, and the sync packets that go back. */
class TardisPacketsTest {
    private static class_3222 ownerInside(String name, TardisEntity[] tardis) {
        class_3222 player = TestHost.join(name);
        tardis[0] = TestHost.claim(player);
        TestHost.goInside(player, tardis[0]);
        return player;
    }

    @Test
    void settingsAndChameleonChangeTheTardisAndReachItsWatchers() {
        TardisEntity[] t = new TardisEntity[1];
        class_3222 player = ownerInside("Set1", t);
        class_3222 watcher = TestHost.join("Set1Watcher");
        watcher.method_20620(t[0].method_23317() + 3, t[0].method_23318(), t[0].method_23321());
        TestHost.tick(1);
        TestHost.payloads(watcher, MyNetworkingConstants.SYNC_TARDIS_NBT);

        TestHost.send(player, MyNetworkingConstants.SET_TARDIS_SETTINGS, "sounds", false);
        TestHost.send(player, MyNetworkingConstants.SET_TARDIS_SETTINGS, "locked", true);
        TestHost.send(player, MyNetworkingConstants.SET_TARDIS_TYPE, "CAPALDI");

        assertFalse(t[0].getSounds());
        assertTrue(t[0].isLocked());
        assertEquals(ChameleonCircuit.CAPALDI, t[0].getState());
        class_2540 settings = TestHost.payloads(watcher, MyNetworkingConstants.SYNC_TARDIS_SETTINGS).get(1);
        assertEquals(List.of(t[0].method_5628(), true, false, true), List.of(settings.method_10816(), settings.readBoolean(), settings.readBoolean(), settings.readBoolean()));
        class_2540 state = TestHost.payloads(watcher, MyNetworkingConstants.SYNC_TARDIS_STATE).get(0);
        assertEquals(List.of(t[0].method_5628(), "capaldi"), List.of(state.method_10816(), state.method_19772()));
    }

    @Test
    void stylePickerRestylesDoorsAndConsolesAndRemoveGivesTheEggBack() {
        TardisEntity[] t = new TardisEntity[1];
        class_3222 player = ownerInside("Style1", t);
        class_3218 inside = player.method_14220();
        TardisDoorEntity door = MyEntityTypes.TARDIS_DOOR.method_5883(inside);
        door.method_5808(player.method_23317() + 2, player.method_23318(), player.method_23321() + 2, 0, 0);
        inside.method_8649(door);
        TardisConsoleEntity console = MyEntityTypes.TARDIS_CONSOLE.method_5883(inside);
        console.method_5808(player.method_23317() - 2, player.method_23318(), player.method_23321() + 2, 0, 0);
        inside.method_8649(console);
        TestHost.tick(1);
        TestHost.payloads(player, MyNetworkingConstants.SYNC_DOOR_NBT);

        TestHost.send(player, MyNetworkingConstants.SELECT_ENTITY, "smith", door.method_5628(), "tardis");
        TestHost.send(player, MyNetworkingConstants.SELECT_ENTITY, "remove", console.method_5628(), "tardis");
        TestHost.tick(1);

        assertEquals(TardisDoor.smith, door.getState());
        class_2540 sync = TestHost.payloads(player, MyNetworkingConstants.SYNC_DOOR_NBT).get(0);
        assertEquals(List.of(door.method_5628(), "smith"), List.of(sync.method_10816(), sync.method_19772()));
        assertTrue(console.method_31481());
        List<class_1542> eggs = inside.method_8390(class_1542.class, console.method_5829().method_1014(1), e -> true);
        assertEquals(MyItems.CONSOLE_EGG, eggs.get(0).method_6983().method_7909());

    }

    @Test
    void waypointsAreCreatedEditedAndRemovedByPacket() {
        TardisEntity[] t = new TardisEntity[1];
        class_3222 player = ownerInside("Wp1", t);

        TestHost.send(player, MyNetworkingConstants.CREATE_WAYPOINT, "garden", "minecraft:hay_block");
        WaypointData created = TardisDB.getPlayerWaypoints(player.method_5845()).get(0);
        assertEquals(List.of("garden", t[0].method_23317(), t[0].method_23321(), "earth"), List.of(created.getNick(), created.getX(), created.getZ(), created.getDim()));

        TestHost.send(player, MyNetworkingConstants.EDIT_WAYPOINT, "orchard", "minecraft:compass", created.getId());
        assertEquals("orchard", TardisDB.getWaypoint(created.getId()).getNick());
        TestHost.send(player, MyNetworkingConstants.REMOVE_WAYPOINT, created.getId());
        assertTrue(TardisDB.getPlayerWaypoints(player.method_5845()).isEmpty());
    }

    @Test
    void panelCountsTardisesAndSummonsOne() {
        class_3222 player = TestHost.join("Panel1");
        TardisEntity tardis = TestHost.claim(player);
        TestHost.send(player, MyNetworkingConstants.GET_NUM_TARDIS);
        assertEquals(1, TestHost.payloads(player, MyNetworkingConstants.SYNC_PLAYER_NUM_TARDISES).get(0).method_10816());

        player.method_5808(tardis.method_23317() + 40, 64, tardis.method_23321(), 0, 0);
        TestHost.send(player, MyNetworkingConstants.SUMMON, 0);
        TestHost.awaitTakeOff(tardis);
        TestHost.tick(170);
        assertEquals(player.method_23317(), tardis.method_23317() - 0.5, 3);
    }

    @Test
    void openGuiSendsTheChosenMenuAndMonitorLoadsChunks() {
        TardisEntity[] t = new TardisEntity[1];
        class_3222 player = ownerInside("Gui1", t);

        TestHost.send(player, MyNetworkingConstants.OPEN_GUI, "flight");
        TestHost.send(player, MyNetworkingConstants.OPEN_GUI, "settings");
        TestHost.send(player, MyNetworkingConstants.OPEN_GUI, "monitor");

        assertEquals(1, TestHost.payloads(player, MyNetworkingConstants.OPEN_FLIGHT_GUI).size());
        assertEquals(1, TestHost.payloads(player, MyNetworkingConstants.OPEN_SETTINGS_GUI).size());
        assertEquals(1, TestHost.payloads(player, MyNetworkingConstants.OPEN_TARDIS_GUI).size());
        assertEquals(4, PortalAPI.getChunkLoaders(player).get(0).radius());
    }
}

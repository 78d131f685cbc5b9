/*
 * Checks that the client's copies of a TARDIS, a door and a console follow the server. Entities
 * are spawned beside the player and configured on the server. The test first compares the whole
 * state once the client sees them, then changes every synced field and checks that all changes
 * arrive within one tick.
 */
package com.cytelin.bluebox.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.cytelin.bluebox.TestHost;
import com.cytelin.bluebox.init.MyEntityTypes;
import com.cytelin.bluebox.world.entity.tardis.TardisConsoleEntity;
import com.cytelin.bluebox.world.entity.tardis.TardisDoorEntity;
import com.cytelin.bluebox.world.entity.tardis.TardisEntity;
import com.cytelin.bluebox.world.level.block.state.ChameleonCircuit;
import com.cytelin.bluebox.world.level.block.state.TardisConsole;
import com.cytelin.bluebox.world.level.block.state.TardisDoor;

import java.util.List;

import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

/** J28, the client half: the client's copies of a TARDIS, a door and a console follow what the server syncs. */
class SyncTest {
    private static List<Object> seen(TardisEntity tardis) {
        // The nine getters are read in a fixed order, so two lists compare field by field and line
        // up with the expected list below.
        return List.of(tardis.getState(), tardis.isOpen(), tardis.getTardisPhase(), tardis.getFlightSpeed(), tardis.getFlightMode(),
                tardis.getRenderEndPortals(), tardis.getParticles(), tardis.getSounds(), tardis.isLocked());
    }

    @Test
    void clientCopiesFollowTheSyncPackets() {
        class_3222 player = TestClient.player();
        player.method_5848();
        class_3218 world = TestHost.world("overworld");
        // The player is moved to x 3000.5 so the three entities can be spawned within about ten
        // blocks of it.
        player.method_14251(world, 3000.5, 64, 0.5, 0, 0);
        TardisEntity tardis = TestHost.spawn(MyEntityTypes.TARDIS, world, 3000.5, 64, 10.5);
        tardis.setState(ChameleonCircuit.CUPBOARD);
        tardis.setFlightMode("battle");
        tardis.setLocked(true);
        tardis.setRenderEndPortals(true);
        TardisDoorEntity door = TestHost.spawn(MyEntityTypes.TARDIS_DOOR, world, 3003.5, 64, 10.5);
        door.setState(TardisDoor.classic);
        TardisConsoleEntity console = TestHost.spawn(MyEntityTypes.TARDIS_CONSOLE, world, 2997.5, 64, 10.5);
        console.setState(TardisConsole.RETRO);
        // Two ticks pass before the first comparison, so the entities reach the client with their
        // settings.
        TestClient.tick(2);
        assertEquals(seen(tardis), seen(TestClient.copy(tardis)), "the whole state when the client starts seeing it");
        assertEquals(TardisDoor.classic, TestClient.copy(door).getState());
        assertEquals(TardisConsole.RETRO, TestClient.copy(console).getState());

        tardis.setState(ChameleonCircuit.TENNANT);
        tardis.setOpen(true);
        // Each setter here changes its value from what was set above, so a copy that kept the
        // first sync would fail.
        tardis.setTardisPhase(2);
        tardis.setFlightSpeed("fast");
        tardis.setFlightMode("leisure");
        tardis.setRenderEndPortals(false);
        tardis.setParticles(false);
        tardis.setSounds(false);
        tardis.setLocked(false);
        door.setState(TardisDoor.modern);
        door.setOpen(true);
        console.setState(TardisConsole.HELLBENT);
        TestClient.tick(1);
        // The values follow the order of seen: state, open, phase, speed, mode, portals,
        // particles, sounds, locked.
        assertEquals(List.of(ChameleonCircuit.TENNANT, true, 2, "fast", "leisure", false, false, false, false), seen(TestClient.copy(tardis)));
        assertEquals(List.of(TardisDoor.modern, true), List.of(TestClient.copy(door).getState(), TestClient.copy(door).isOpen()));
        assertEquals(TardisConsole.HELLBENT, TestClient.copy(console).getState());
    }
}

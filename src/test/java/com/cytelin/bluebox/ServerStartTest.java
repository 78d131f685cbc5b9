/*
 * Restarts the test server and checks what the mod's start and stop hooks leave behind. The start
 * test matches every block in MyBlocks.BLOCKS against two registries and spot-checks other
 * registries by id. It then checks the API fields, the tardisDB.db file, its four bluebox_ tables
 * and the tardisZ.txt counter. The stop test forces a chunk, stops the server, and expects the
 * connection cleared and the forced chunks released. It then restarts so that later tests have
 * storage again.
 */
package com.cytelin.bluebox;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cytelin.bluebox.api.BlueBoxAPI;
import com.cytelin.bluebox.api.registry.MyBlocks;
import com.cytelin.bluebox.api.registry.base.BaseBlock;
import com.cytelin.bluebox.world.data.database.TardisDB;

import java.io.File;
import java.nio.file.Files;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

/** J1 and J2: what the server start and stop do through the mod's entrypoints and lifecycle events. */
class ServerStartTest {
    @Test
    void startRegistersTheModsContentAndOpensItsStorage() throws Exception {
        MinecraftServer server = TestHost.restart();

        // Each block must appear under its own path in both registries, so a block registered
        // under a different path fails the first check.
        for (BaseBlock block : MyBlocks.BLOCKS) {
            assertEquals(new class_2960("bluebox", block.getPath()), class_2378.field_11146.method_10221(block));
            assertNotNull(class_2378.field_11142.method_10223(new class_2960("bluebox", block.getPath())));
        }
        // The count of 112 pins the list size, so adding or removing a block needs this number
        // changed.
        assertEquals(112, MyBlocks.BLOCKS.size());
        assertEquals(BlueBox.TARDIS_SEED_ENTITY, class_2378.field_11137.method_10223(new class_2960("bluebox", "tardis_seed_entity")));
        assertTrue(class_2378.field_11145.method_10250(new class_2960("bluebox", "dalek")));
        assertTrue(class_2378.field_11156.method_10250(new class_2960("bluebox", "tardis_takeoff")));
        assertTrue(class_2378.field_11142.method_10250(new class_2960("bluebox", "sonic_capaldi")));

        assertNotNull(BlueBoxAPI.tardisWorld);
        assertNotNull(BlueBoxAPI.space);
        assertEquals(server, BlueBoxAPI.server);
        File data = new File(TestHost.worldFolder(), "data");
        assertTrue(new File(data, "tardisDB.db").isFile());
        List<String> tables = new ArrayList<>();
        // Tables are matched with the SQL pattern bluebox_%, where % stands for any run of
        // characters. The result set is closed by try-with-resources.
        try (ResultSet rs = TardisDB.conn.getMetaData().getTables(null, null, "bluebox_%", null)) {
            while (rs.next()) tables.add(rs.getString("TABLE_NAME"));
        }
        // The names are sorted before comparing so the order getTables returns does not matter.
        assertEquals(List.of("bluebox_friends", "bluebox_main", "bluebox_players", "bluebox_waypoints"), tables.stream().sorted().toList());
        // A fresh start leaves 0 in tardisZ.txt, and trim drops a trailing newline if there is
        // one.
        assertEquals("0", Files.readString(new File(data, "tardisZ.txt").toPath()).trim());
    }

    @Test
    void stoppingClosesStorageAndReleasesForcedChunks() {
        TestHost.server();
        class_3218 overworld = BlueBoxAPI.overworld;
        TestHost.console("/forceload add 100 100");
        assertFalse(overworld.method_17984().isEmpty());

        TestHost.server().stop();

        assertNull(TardisDB.conn);
        assertTrue(overworld.method_17984().isEmpty());
        // Restarting here reopens the connection, so tests that run after this one still find
        // storage.
        TestHost.restart();
        assertNotNull(TardisDB.conn);
    }
}

/*
 * Hooks server lifecycle events. On start it caches the server and its worlds in static BlueBoxAPI
 * fields, opens the TARDIS database, seeds the tardisZ file and loads profiles. On stop it saves
 * profiles, closes the database and clears force-loaded chunks. Code that reads those BlueBoxAPI
 * fields relies on SERVER_STARTED having already fired.
 */
package com.cytelin.bluebox.init;

import com.cytelin.bluebox.BlueBox;
import com.cytelin.bluebox.api.BlueBoxAPI;
import com.cytelin.bluebox.data.DataManager;
import com.cytelin.bluebox.utils.ChunksUtil;
import com.cytelin.bluebox.world.data.TardisZFile;
import com.cytelin.bluebox.world.data.database.TardisDB;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.class_1937;

public class MyEvents {
    public static void registerEvents() {
        ServerLifecycleEvents.SERVER_STARTING.register((server) -> {
            //currently does nothing
        });
        ServerLifecycleEvents.SERVER_STARTED.register((server) -> {
            //define dimensions
            BlueBoxAPI.overworld = server.method_30002();
            BlueBoxAPI.tardisWorld = server.method_3847(BlueBoxAPI.tardisDIM);
            BlueBoxAPI.space = server.method_3847(BlueBoxAPI.spaceDIM);
            BlueBoxAPI.moon = server.method_3847(BlueBoxAPI.moonDIM);
            BlueBoxAPI.mars = server.method_3847(BlueBoxAPI.marsDIM);
            BlueBoxAPI.bumblezone = server.method_3847(BlueBoxAPI.bumbleDIM);
            BlueBoxAPI.nether = server.method_3847(class_1937.field_25180);
            BlueBoxAPI.end = server.method_3847(class_1937.field_25181);
            BlueBoxAPI.server = server;

            //db connection
            try {
                // Must come after the overworld assignment above, because the world folder is
                // derived from BlueBoxAPI.overworld.
                String worldFolder = TardisDB.getWorldFolder(BlueBoxAPI.overworld);
                TardisDB.establishConn(worldFolder);

                String zFilePath = (worldFolder + "/data/tardisZ.txt");
                // When readZ reports -1, the file is written with "0"; any other result keeps the
                // stored value.
                if (TardisZFile.readZ(zFilePath) == -1) {
                    TardisZFile.writeZ(zFilePath, "0");
                }
            } catch(Exception e) {
                // A failure is only printed, so startup continues and profiles below are still
                // initialised even when establishConn threw.
                e.printStackTrace();
            }

            //get or create profiles
            DataManager.initTardisProfiles();
        });

        // Profiles are saved before the database connection is closed, and force-loaded chunks are
        // cleared last.
        ServerLifecycleEvents.SERVER_STOPPING.register((server) -> {
            //Save profiles
            DataManager.saveProfiles();
            BlueBox.LOGGER.info("Saved tardis profiles");

            //Close db connection
            TardisDB.closeConnection();

            //Remove chunk links
            BlueBox.LOGGER.info("Removed all force loaded chunks");
            ChunksUtil.removeAllForceLoaded();
        });
    }
}

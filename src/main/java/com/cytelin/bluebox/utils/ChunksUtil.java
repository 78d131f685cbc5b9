/*
 * Clears force-loaded chunks by running "forceload remove all" once for each non-null world. Each
 * run uses a command source bound to that world, so it acts on that dimension, and it needs
 * BlueBoxAPI.server to be set.
 */
package com.cytelin.bluebox.utils;

import com.cytelin.bluebox.api.BlueBoxAPI;
import com.cytelin.bluebox.api.utils.DimUtil;

import net.minecraft.class_2168;
import net.minecraft.class_3218;

public class ChunksUtil {
    public static void removeAllForceLoaded() {
        for(class_3218 world : DimUtil.getAllWorlds()) {
            if(world != null) {
                class_2168 source = BlueBoxAPI.server.method_3739().method_9227(world);
                BlueBoxAPI.server.method_3734().method_9249(source, "forceload remove all");
            }
        }
    }
}

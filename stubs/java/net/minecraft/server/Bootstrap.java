// Stand-in for Minecraft's bootstrap: loads the game's own blocks, items, entity types, effects and sounds into the registries.
package net.minecraft.server;

import java.util.Map;
import java.util.TreeMap;

import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1665;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3417;

import org.apache.logging.log4j.LogManager;

public final class Bootstrap {
    private static boolean done;

    /** Logs what the mods registered, per mod: blocks, items, entity types, block entity types and sounds. */
    public static void logRegistered() {
        Map<String, int[]> counts = new TreeMap<>();
        class_2378<?>[] registries = {class_2378.field_11146, class_2378.field_11142, class_2378.field_11145, class_2378.field_11137, class_2378.field_11156};
        for (int i = 0; i < registries.length; i++) {
            for (class_2960 id : registries[i].method_10235()) {
                if (!id.method_12836().equals("minecraft")) counts.computeIfAbsent(id.method_12836(), k -> new int[5])[i]++;
            }
        }
        counts.forEach((mod, n) -> LogManager.getLogger("Registries").info("{} registered {} blocks, {} items, {} entity types, {} block entity types, {} sounds",
                mod, n[0], n[1], n[2], n[3], n[4]));
    }

    public static synchronized void initialize() {
        if (done) return;
        done = true;
        // Reading a field of each list loads it, and loading registers its content.
        Object[] lists = {class_2246.field_10124, class_1802.field_8162, class_1299.field_6097, class_1665.field_6122, class_1294.field_5902, class_3417.field_14633};
    }
}

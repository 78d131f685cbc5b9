// Stand-in for Minecraft's bootstrap: loads the game's own blocks, items, entity types, effects and sounds into the registries.
package net.minecraft.server;

import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1665;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_3417;

public final class Bootstrap {
    private static boolean done;

    public static synchronized void initialize() {
        if (done) return;
        done = true;
        Object[] content = {class_2246.field_10124, class_1802.field_8162, class_1299.field_6097, class_1665.field_6122, class_1294.field_5902, class_3417.field_14633};
    }
}

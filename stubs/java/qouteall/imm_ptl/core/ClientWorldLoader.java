// Stand-in for Immersive Portals' client world loader: one client world per dimension, made when first asked for.
package qouteall.imm_ptl.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1937;
import net.minecraft.class_5321;
import net.minecraft.class_638;

public class ClientWorldLoader {
    private static final Map<class_5321<class_1937>, class_638> WORLDS = new ConcurrentHashMap<>();

    public static class_638 getWorld(class_5321<class_1937> dimension) {
        return WORLDS.computeIfAbsent(dimension, class_638::new);
    }
}

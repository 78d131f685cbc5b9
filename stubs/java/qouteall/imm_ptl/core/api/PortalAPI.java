// Stand-in for Immersive Portals' API: the chunk loaders each player holds are recorded (chunks are not simulated).
package qouteall.imm_ptl.core.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_3222;

import qouteall.imm_ptl.core.chunk_loading.ChunkLoader;

public final class PortalAPI {
    private static final Map<UUID, List<ChunkLoader>> LOADERS = new HashMap<>();

    public static void addChunkLoaderForPlayer(class_3222 player, ChunkLoader loader) {
        LOADERS.computeIfAbsent(player.method_5667(), k -> new ArrayList<>()).add(loader);
    }

    public static void removeChunkLoaderForPlayer(class_3222 player, ChunkLoader loader) {
        List<ChunkLoader> loaders = LOADERS.get(player.method_5667());
        if (loaders != null) loaders.remove(loader);
    }
}

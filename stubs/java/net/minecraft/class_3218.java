// Stand-in for Minecraft's server world: ticks blocks, block entities and entities, tracks entities for players, forced chunks.
package net.minecraft;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;

public class class_3218 extends class_1937 implements class_5425 {
    /** Entities within this many blocks of a player are tracked by that player. */
    public static final double TRACKING_RANGE = 128;
    private final MinecraftServer server;
    private final class_3215 chunkManager;
    private final List<ScheduledTick> scheduledTicks = new ArrayList<>();
    private final Map<class_3222, Set<class_1297>> tracked = new java.util.concurrent.ConcurrentHashMap<>();
    private final Set<Long> forcedChunks = new LinkedHashSet<>();
    private final class_2338 spawnPos;

    public class_3218(MinecraftServer server, class_5321<class_1937> key, File dataDirectory, List<class_2680> layers) {
        super(key, false, layers);
        this.server = server;
        this.chunkManager = new class_3215(new class_26(dataDirectory));
        int top = method_31607() + layers.size();
        // The spawn is fixed at x 0, z 0 on top of the layers (64 when there are none) in this
        // stub, unlike Minecraft, which reads the spawn from the world properties.
        this.spawnPos = new class_2338(0, layers.isEmpty() ? 64 : top, 0);
    }

    @Override
    public MinecraftServer method_8503() {
        return server;
    }

    public class_3215 method_14178() {
        return chunkManager;
    }

    public class_2338 method_43126() {
        return spawnPos;
    }

    public List<class_3222> method_18456() {
        List<class_3222> players = new ArrayList<>();
        for (class_1297 entity : allEntities()) if (entity instanceof class_3222 player) players.add(player);
        return players;
    }

    @Nullable
    public class_1297 method_14190(UUID uuid) {
        return entities.get(uuid);
    }

    public void addPlayer(class_3222 player) {
        method_8649(player);
    }

    public void removePlayer(class_3222 player) {
        untrackAll(player);
        onEntityRemoved(player);
    }

    public void method_18769(class_1297 entity) {
        method_8649(entity);
    }

    public void method_14197() {
    }

    /** Puts the obsidian platform that arrivals in the End stand on. */
    public static void method_29200(class_3218 world) {
        class_2338 center = new class_2338(100, 50, 0);
        for (int x = -2; x <= 2; x++) {
            for (int z = -2; z <= 2; z++) {
                for (int y = -1; y < 3; y++) {
                    world.method_8501(center.method_10069(x, y, z), y == -1 ? class_2246.field_10540.method_9564() : class_2246.field_10124.method_9564());
                }
            }
        }
    }

    // forced chunks

    public boolean method_8524(int chunkX, int chunkZ, boolean forced) {
        long key = new class_1923(chunkX, chunkZ).method_8324();
        return forced ? forcedChunks.add(key) : forcedChunks.remove(key);
    }

    public Set<Long> method_17984() {
        return forcedChunks;
    }

    // scheduled ticks

    @Override
    public void method_39279(class_2338 pos, class_2248 block, int delay) {
        scheduledTicks.add(new ScheduledTick(pos, block, time + delay));
    }

    // sounds and particles go to the players near them

    @Override
    public void method_8396(@Nullable class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        for (class_3222 player : method_18456()) {
            if (player != except && player.method_19538().method_1022(class_243.method_24953(pos)) <= 16 * Math.max(1, volume)) {
                player.field_13987.method_14364(new class_2767(sound, category, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, volume, pitch));
            }
        }
    }

    public <T extends class_2394> int method_14199(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        int sent = 0;
        for (class_3222 player : method_18456()) {
            if (player.method_19538().method_1022(new class_243(x, y, z)) <= 32) {
                player.field_13987.method_14364(new class_2675(particle, x, y, z, count, speed));
                sent++;
            }
        }
        return sent;
    }

    // ticking

    public void method_18765(BooleanSupplier shouldKeepTicking) {
        // Only scheduled block ticks, block entities, entities, riders and tracking run here;
        // weather, day time and chunks are not ticked, unlike in Minecraft.
        time++;
        List<ScheduledTick> due = new ArrayList<>();
        scheduledTicks.removeIf(t -> t.time <= time && due.add(t));
        for (ScheduledTick tick : due) {
            class_2680 state = method_8320(tick.pos);
            if (state.method_26204() == tick.block) tick.block.method_9588(state, this, tick.pos, class_5819.method_43047());
        }
        for (class_2586 blockEntity : new ArrayList<>(blockEntities.values())) tickBlockEntity(blockEntity);
        for (class_1297 entity : allEntities()) {
            if (entity.method_31481() || entity.field_6002 != this) continue;
            entity.method_5773();
            // The connection handler is ticked from the world tick in this stub, unlike Minecraft,
            // where the network side ticks it.
            if (entity instanceof class_3222 player && player.field_13987 != null) player.field_13987.method_18784();
        }
        for (class_1297 entity : allEntities()) {
            for (class_1297 passenger : entity.method_5685()) entity.method_5865(passenger);
        }
        updateTracking();
    }

    @SuppressWarnings("unchecked")
    private <T extends class_2586> void tickBlockEntity(T blockEntity) {
        class_2680 state = blockEntity.method_11010();
        if (state.method_26204() instanceof class_2343 provider) {
            class_5558<T> ticker = provider.method_31645(this, method_8320(blockEntity.method_11016()), (class_2591<T>) blockEntity.method_11017());
            if (ticker != null) ticker.tick(this, blockEntity.method_11016(), method_8320(blockEntity.method_11016()), blockEntity);
        }
    }

    // tracking: a player starts tracking the entities that come in range and stops when they leave or go

    private void updateTracking() {
        for (class_3222 player : method_18456()) {
            Set<class_1297> seen = tracked.computeIfAbsent(player, p -> new LinkedHashSet<>());
            for (class_1297 entity : allEntities()) {
                if (entity == player) continue;
                boolean inRange = entity.method_19538().method_1022(player.method_19538()) <= TRACKING_RANGE;
                if (inRange && seen.add(entity)) {
                    player.field_13987.method_14364(new class_2604(entity));
                    entity.method_5837(player);
                } else if (inRange) {
                    player.field_13987.method_14364(new class_2777(entity));
                } else if (seen.remove(entity)) {
                    stopTracking(player, entity);
                }
            }
            for (class_1297 entity : new ArrayList<>(seen)) {
                if (entity.method_31481() || entity.field_6002 != this) {
                    seen.remove(entity);
                    stopTracking(player, entity);
                }
            }
        }
        tracked.keySet().removeIf(player -> player.field_6002 != this || player.method_31481());
    }

    private void stopTracking(class_3222 player, class_1297 entity) {
        player.field_13987.method_14364(new class_2716(entity.method_5628()));
        entity.method_5742(player);
    }

    private void untrackAll(class_3222 player) {
        Set<class_1297> seen = tracked.remove(player);
        if (seen != null) for (class_1297 entity : seen) stopTracking(player, entity);
    }

    /** The players that track the entity (those it has been sent to). */
    public List<class_3222> trackingPlayers(class_1297 entity) {
        List<class_3222> players = new ArrayList<>();
        tracked.forEach((player, seen) -> {
            if (seen.contains(entity)) players.add(player);
        });
        return players;
    }

    private record ScheduledTick(class_2338 pos, class_2248 block, long time) {
    }
}

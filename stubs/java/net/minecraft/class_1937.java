// Stand-in for Minecraft's world: blocks over flat generated layers, block entities, entities, raycasts, redstone power, sounds and border.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;

public abstract class class_1937 implements class_1936 {
    public static final class_5321<class_1937> field_25179 = class_5321.method_29179(class_2378.field_25298, new class_2960("overworld"));
    public static final class_5321<class_1937> field_25180 = class_5321.method_29179(class_2378.field_25298, new class_2960("the_nether"));
    public static final class_5321<class_1937> field_25181 = class_5321.method_29179(class_2378.field_25298, new class_2960("the_end"));
    public final boolean field_9236;
    private final class_5321<class_1937> key;
    private final List<class_2680> layers;
    private final Map<Long, class_2680> blocks = new ConcurrentHashMap<>();
    protected final Map<Long, class_2586> blockEntities = new ConcurrentHashMap<>();
    /** In spawn order; other threads (the mod's flight thread) read it through allEntities(). */
    protected final Map<UUID, class_1297> entities = Collections.synchronizedMap(new LinkedHashMap<>());
    private final class_2784 border = new class_2784();
    private final class_3695 profiler = new class_3695();
    protected long time;

    /** layers: the generated blocks from the bottom of the world (y -64) upwards; empty for a void world. */
    protected class_1937(class_5321<class_1937> key, boolean isClient, List<class_2680> layers) {
        this.key = key;
        this.field_9236 = isClient;
        this.layers = layers;
    }

    public class_5321<class_1937> method_27983() {
        return key;
    }

    /**
     * Fixed for every dimension key; Minecraft takes the limits from the dimension type, so the
     * nether's bottom is 0.
     */
    public int method_31607() {
        return -64;
    }

    public int method_31600() {
        return 320;
    }

    @Nullable
    public abstract MinecraftServer method_8503();

    public class_1267 method_8407() {
        return class_1267.field_5802;
    }

    public class_2784 method_8621() {
        return border;
    }

    public class_3695 method_16107() {
        return profiler;
    }

    // blocks

    @Override
    public class_2680 method_8320(class_2338 pos) {
        class_2680 state = blocks.get(pos.method_10063());
        if (state != null) return state;
        int layer = pos.method_10264() - method_31607();
        return layer >= 0 && layer < layers.size() ? layers.get(layer) : class_2246.field_10124.method_9564();
    }

    @Override
    @Nullable
    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos.method_10063());
    }

    public boolean method_8501(class_2338 pos, class_2680 state) {
        return method_8652(pos, state, 3);
    }

    /** Sets a block; flag 1 updates the neighbours. A block that provides a block entity gets a new one. */
    @Override
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        if (pos.method_10264() < method_31607() || pos.method_10264() >= method_31600()) return false;
        class_2680 old = method_8320(pos);
        if (old == state) return false;
        blocks.put(pos.method_10063(), state);
        if (old.method_26204() != state.method_26204()) {
            blockEntities.remove(pos.method_10063());
            if (state.method_26204() instanceof class_2343 provider) {
                class_2586 blockEntity = provider.method_10123(pos, state);
                if (blockEntity != null) {
                    blockEntity.method_31662(this);
                    blockEntities.put(pos.method_10063(), blockEntity);
                }
            }
        }
        // Only bit 1 is read; Minecraft also syncs clients under bit 2, updates neighbour shapes
        // unless bit 16 is set, and runs the blocks' add and replace hooks.
        if ((flags & 1) != 0) {
            for (class_2350 direction : class_2350.values()) {
                class_2338 neighbor = pos.method_10093(direction);
                class_2680 neighborState = method_8320(neighbor);
                neighborState.method_26204().method_9612(neighborState, this, neighbor, state.method_26204(), pos, false);
            }
        }
        return true;
    }

    public boolean method_8650(class_2338 pos, boolean move) {
        // Always air; Minecraft leaves the position's fluid in place, such as water from a
        // waterlogged block.
        return method_8652(pos, class_2246.field_10124.method_9564(), 3);
    }

    public boolean method_22352(class_2338 pos, boolean drop) {
        // No drops or break effects whatever drop says; Minecraft drops the block's loot when it
        // is true.
        return method_8650(pos, false);
    }

    /** Powered when a neighbouring block gives off redstone power towards this position. */
    public boolean method_8479(class_2338 pos) {
        // Reads only each neighbour's weak power; Minecraft also counts strong power conducted
        // through a solid neighbour.
        for (class_2350 direction : class_2350.values()) {
            class_2338 neighbor = pos.method_10093(direction);
            if (method_8320(neighbor).method_26195(this, neighbor, direction) > 0) return true;
        }
        return false;
    }

    /**
     * Scheduled ticks are dropped; Minecraft ticks the block or fluid after the delay.
     */
    public void method_39279(class_2338 pos, class_2248 block, int delay) {
    }

    @Override
    public void method_39281(class_2338 pos, class_3611 fluid, int delay) {
    }

    /** Steps along the segment and stops in the first block whose shape it enters. */
    public class_3965 method_17742(class_3959 context) {
        class_243 start = context.method_17750();
        class_243 end = context.method_17747();
        class_243 delta = end.method_1020(start);
        // Samples 20 points per block of length and ignores the shape and fluid modes; Minecraft
        // visits each crossed block and tests shapes exactly.
        int steps = Math.max(1, (int) Math.ceil(delta.method_1033() * 20));
        class_2338 last = new class_2338(start.field_1352, start.field_1351, start.field_1350);
        for (int i = 0; i <= steps; i++) {
            class_243 point = start.method_1019(delta.method_1021((double) i / steps));
            class_2338 pos = new class_2338(point.field_1352, point.field_1351, point.field_1350);
            class_2680 state = method_8320(pos);
            if (!state.method_26215()) {
                for (class_238 box : state.method_26218(this, pos).method_1090()) {
                    if (box.method_989(pos.method_10263(), pos.method_10264(), pos.method_10260()).method_1009(1.0E-7, 1.0E-7, 1.0E-7).method_1006(point)) {
                        return new class_3965(point, sideEntered(last, pos, delta), pos, i == 0);
                    }
                }
            }
            last = pos;
        }
        class_2350 facing = class_2350.method_10150(Math.toDegrees(Math.atan2(-delta.field_1352, delta.field_1350)));
        return class_3965.method_17778(end, facing.method_10153(), new class_2338(end.field_1352, end.field_1351, end.field_1350));
    }

    private static class_2350 sideEntered(class_2338 from, class_2338 to, class_243 delta) {
        if (from.method_10264() != to.method_10264()) return from.method_10264() > to.method_10264() ? class_2350.field_11036 : class_2350.field_11033;
        if (from.method_10263() != to.method_10263()) return from.method_10263() > to.method_10263() ? class_2350.field_11034 : class_2350.field_11039;
        if (from.method_10260() != to.method_10260()) return from.method_10260() > to.method_10260() ? class_2350.field_11035 : class_2350.field_11043;
        return delta.field_1351 < 0 ? class_2350.field_11036 : class_2350.field_11033;
    }

    // entities

    public boolean method_8649(class_1297 entity) {
        if (entity.method_31481() || entities.containsKey(entity.method_5667())) return false;
        entity.field_6002 = this;
        entities.put(entity.method_5667(), entity);
        return true;
    }

    /** Drops an entity that was removed or left this world. */
    public void onEntityRemoved(class_1297 entity) {
        entities.remove(entity.method_5667(), entity);
    }

    public List<class_1297> allEntities() {
        synchronized (entities) {
            return new ArrayList<>(entities.values());
        }
    }

    @Nullable
    public class_1297 method_8469(int id) {
        for (class_1297 entity : allEntities()) {
            if (entity.method_5628() == id) return entity;
        }
        return null;
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 entity : allEntities()) {
            if (type.isInstance(entity) && entity.method_5829().method_994(box) && predicate.test(type.cast(entity))) found.add(type.cast(entity));
        }
        return found;
    }

    @SuppressWarnings("unchecked")
    public <T extends class_1297> List<T> method_18023(class_1299<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 entity : allEntities()) {
            if (entity.method_5864() == type && entity.method_5829().method_994(box) && predicate.test((T) entity)) found.add((T) entity);
        }
        return found;
    }

    /**
     * No sound is played or sent to clients.
     */
    public void method_8396(@Nullable class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
    }
}

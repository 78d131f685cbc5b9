// Stand-in for Minecraft's entity type: a factory, a spawn group and a size.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public class class_1299<T extends class_1297> {
    public static final class_1299<class_1657> field_6097 = class_2378.method_10230(class_2378.field_11145, new class_2960("player"), new class_1299<>((type, world) -> null, class_1311.field_17715, class_4048.method_18385(0.6F, 1.8F), false));
    public static final class_1299<class_1542> field_6052 = class_2378.method_10230(class_2378.field_11145, new class_2960("item"), new class_1299<>(class_1542::new, class_1311.field_17715, class_4048.method_18385(0.25F, 0.25F), true));
    private final class_4049<T> factory;
    private final class_1311 spawnGroup;
    private final class_4048 dimensions;
    private final boolean summonable;

    public class_1299(class_4049<T> factory, class_1311 spawnGroup, class_4048 dimensions, boolean summonable) {
        this.factory = factory;
        this.spawnGroup = spawnGroup;
        this.dimensions = dimensions;
        this.summonable = summonable;
    }

    @Nullable
    public T method_5883(class_1937 world) {
        return factory.create(this, world);
    }

    public class_4048 method_18386() {
        return dimensions;
    }

    public boolean method_5893() {
        return summonable;
    }

    public class_2561 method_5897() {
        class_2960 id = class_2378.field_11145.method_10221(this);
        // Gives the bare registry path as literal text, while Minecraft gives a translatable
        // entity name.
        return class_2561.method_43470(id == null ? "entity" : id.method_12832());
    }

    @Override
    public String toString() {
        return "EntityType[" + class_2378.field_11145.method_10221(this) + "]";
    }

    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }
}

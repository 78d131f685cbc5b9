// Stand-in for Minecraft's client-side player: its skin and field-of-view multiplier.
package net.minecraft;

import com.mojang.authlib.GameProfile;

import org.jetbrains.annotations.Nullable;

public abstract class class_742 extends class_1657 {
    public class_742(class_638 world, GameProfile profile, @Nullable class_7428 publicKey) {
        super(world, class_2338.field_10980, 0, profile, publicKey);
    }

    public class_640 method_3123() {
        return new class_640(method_7334());
    }

    public class_2960 method_3117() {
        return method_3123().method_2968();
    }

    /**
     * This stub always returns 1; the game's multiplier changes with movement speed, flying and
     * bow drawing.
     */
    public float method_3118() {
        return 1.0F;
    }
}

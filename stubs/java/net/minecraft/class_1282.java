// Stand-in for Minecraft's damage source.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public class class_1282 {
    private final class_1297 attacker;

    public class_1282(@Nullable class_1297 attacker) {
        this.attacker = attacker;
    }

    public static class_1282 method_5511(class_1309 attacker) {
        return new class_1282(attacker);
    }

    public static class_1282 method_5532(class_1657 attacker) {
        return new class_1282(attacker);
    }

    public static class_1282 method_5522(class_1665 projectile, @Nullable class_1297 attacker) {
        // Without a shooter the arrow counts as attacker; Minecraft keeps null.
        return new class_1282(attacker != null ? attacker : projectile);
    }

    @Nullable
    public class_1297 method_5529() {
        return attacker;
    }
}

// Stand-in for Minecraft's damage source.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public class class_1282 {
    public static final class_1282 field_5869 = new class_1282("generic", null);
    private final String name;
    private final class_1297 attacker;

    public class_1282(String name, @Nullable class_1297 attacker) {
        this.name = name;
        this.attacker = attacker;
    }

    public static class_1282 method_5511(class_1309 attacker) {
        return new class_1282("mob", attacker);
    }

    public static class_1282 method_5532(class_1657 attacker) {
        return new class_1282("player", attacker);
    }

    public static class_1282 method_5522(class_1665 projectile, @Nullable class_1297 attacker) {
        return new class_1282("arrow", attacker != null ? attacker : projectile);
    }

    public String method_5525() {
        return name;
    }

    @Nullable
    public class_1297 method_5529() {
        return attacker;
    }
}

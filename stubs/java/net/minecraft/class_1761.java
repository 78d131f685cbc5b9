// Stand-in for Minecraft's creative tab.
package net.minecraft;

import java.util.function.Supplier;

public class class_1761 {
    public static final class_1761 field_7932 = new class_1761(new class_2960("misc"), () -> new class_1799(class_1802.field_8725));
    private final class_2960 id;
    private final Supplier<class_1799> icon;

    public class_1761(class_2960 id, Supplier<class_1799> icon) {
        this.id = id;
        this.icon = icon;
    }

    public class_2960 getId() {
        return id;
    }

    @Override
    public String toString() {
        return "ItemGroup{" + id + "}";
    }
}

// Stand-in for Minecraft's defaulted registry: an unknown id answers the default entry.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public class class_2348<T> extends class_2378<T> {
    private final class_2960 defaultId;

    public class_2348(String defaultId) {
        this.defaultId = new class_2960(defaultId);
    }

    @Override
    public T method_10223(@Nullable class_2960 id) {
        T entry = super.method_10223(id);
        return entry != null ? entry : super.method_10223(defaultId);
    }
}

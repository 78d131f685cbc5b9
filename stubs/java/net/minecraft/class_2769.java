// Stand-in for Minecraft's block state property: a name and its allowed values.
package net.minecraft;

import java.util.Collection;
import java.util.Optional;

public abstract class class_2769<T extends Comparable<T>> {
    private final String name;
    private final Class<T> type;

    protected class_2769(String name, Class<T> type) {
        this.name = name;
        this.type = type;
    }

    public String method_11899() {
        return name;
    }

    public abstract Collection<T> method_11898();

    public abstract String method_11901(T value);

    public Optional<T> method_11900(String name) {
        return method_11898().stream().filter(v -> method_11901(v).equals(name)).findFirst();
    }

    /**
     * No equals here, so properties match by identity, not by name and type as in Minecraft.
     */
    @Override
    public String toString() {
        return name;
    }
}

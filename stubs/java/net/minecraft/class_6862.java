// Stand-in for Minecraft's tag key: a named set of entries.
package net.minecraft;

import java.util.Set;

public record class_6862<T>(class_2960 comp_327, Set<T> members) {
    public boolean contains(T entry) {
        return members.contains(entry);
    }
}

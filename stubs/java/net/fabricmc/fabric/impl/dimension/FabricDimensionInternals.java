// Stand-in for Fabric API's dimension internals: moves an entity to another world at a given target.
package net.fabricmc.fabric.impl.dimension;

import net.minecraft.class_1297;
import net.minecraft.class_3218;
import net.minecraft.class_5454;

public final class FabricDimensionInternals {
    private static class_5454 customTarget;

    /** The target the entity being moved asks for, while a move is under way. */
    public static class_5454 getCustomTarget() {
        return customTarget;
    }

    @SuppressWarnings("unchecked")
    public static <E extends class_1297> E changeDimension(E entity, class_3218 destination, class_5454 target) {
        customTarget = target;
        try {
            return (E) entity.method_5731(destination);
        } finally {
            customTarget = null;
        }
    }
}

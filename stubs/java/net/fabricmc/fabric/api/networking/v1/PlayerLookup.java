// Stand-in for Fabric API's player lookup.
package net.fabricmc.fabric.api.networking.v1;

import java.util.Collection;
import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public final class PlayerLookup {
    /** The players tracking the entity; none for an entity in a client world. */
    public static Collection<class_3222> tracking(class_1297 entity) {
        return entity.field_6002 instanceof class_3218 world ? world.trackingPlayers(entity) : List.of();
    }
}

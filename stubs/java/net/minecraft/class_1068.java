// Stand-in for Minecraft's default skins: one of the two by the player's UUID.
package net.minecraft;

import java.util.UUID;

public class class_1068 {
    public static class_2960 method_4648(UUID uuid) {
        return new class_2960((uuid.hashCode() & 1) == 0 ? "textures/entity/steve.png" : "textures/entity/alex.png");
    }
}

// Stand-in for Minecraft's client world: the client's copies of the entities of one dimension.
package net.minecraft;

import java.util.List;

import net.minecraft.server.MinecraftServer;

public class class_638 extends class_1937 {
    public class_638(class_5321<class_1937> key) {
        super(key, true, List.of());
    }

    @Override
    public MinecraftServer method_8503() {
        return null;
    }
}

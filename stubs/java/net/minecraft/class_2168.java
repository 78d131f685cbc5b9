// Stand-in for Minecraft's command source: who runs a command (a player or the console), where, and where feedback goes.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;

public class class_2168 {
    private final class_2165 output;
    private final class_243 position;
    private final class_3218 world;
    private final String name;
    private final MinecraftServer server;
    private final class_1297 entity;

    public class_2168(class_2165 output, class_243 position, class_3218 world, String name, MinecraftServer server, @Nullable class_1297 entity) {
        this.output = output;
        this.position = position;
        this.world = world;
        this.name = name;
        this.server = server;
        this.entity = entity;
    }

    public class_2168 method_9227(class_3218 world) {
        return new class_2168(output, position, world, name, server, entity);
    }

    public MinecraftServer method_9211() {
        return server;
    }

    public class_3218 method_9225() {
        return world;
    }

    public class_243 method_9222() {
        return position;
    }

    /** The names of the players online. */
    public java.util.Collection<String> method_9262() {
        return server.method_3760().method_14571().stream().map(p -> p.method_5477().getString()).toList();
    }

    /** The player running the command; null for the console. */
    @Nullable
    public class_3222 method_44023() {
        return entity instanceof class_3222 player ? player : null;
    }

    public void method_9226(class_2561 message, boolean broadcastToOps) {
        output.method_9203(message);
    }

    public void method_9213(class_2561 message) {
        output.method_9203(class_2561.method_43470(class_124.field_1061 + message.getString()));
    }
}

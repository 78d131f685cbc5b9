package com.cytelin.bluebox;

import com.cytelin.bluebox.init.MyEntityTypes;
import com.cytelin.bluebox.world.data.database.TardisDB;
import com.cytelin.bluebox.world.entity.tardis.TardisEntity;

import io.netty.buffer.Unpooled;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.impl.FabricLoaderImpl;
import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_2338;
import net.minecraft.class_2540;
import net.minecraft.class_2535;
import net.minecraft.class_2596;
import net.minecraft.class_2658;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7439;
import net.minecraft.server.Bootstrap;
import net.minecraft.server.Console;
import net.minecraft.server.MinecraftServer;

/**
 * The stand-in server the tests run the mod in: one per test JVM, ticked by hand on the test
 * thread, with players whose packets are kept for the tests to read.
 */
public final class TestHost {
    private static MinecraftServer server;
    private static final Map<class_3222, List<class_2596>> RECEIVED = new HashMap<>();

    public static synchronized MinecraftServer server() {
        if (server == null || !server.method_3806()) restart();
        return server;
    }

    /** Stops the running server, if any, and starts a fresh one in a new world folder. */
    public static synchronized MinecraftServer restart() {
        if (server != null && server.method_3806()) server.stop();
        Bootstrap.initialize();
        if (System.getProperty("bluebox.permissions") == null) System.setProperty("bluebox.permissions", "Staffer=tardis.staff");
        FabricLoaderImpl.INSTANCE.invokeEntrypoints(FabricLoader.getInstance().getEnvironmentType());
        try {
            server = new MinecraftServer(Files.createTempDirectory("bluebox-world").toFile());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.start();
        return server;
    }

    public static File worldFolder() {
        return server().getWorldDirectory();
    }

    public static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) server().method_3748(() -> true);
    }

    /** A player joins and is moved to a spot of its own along x (32 blocks apart); what reaches it is kept. */
    public static class_3222 join(String name) {
        class_2535 connection = new class_2535(name);
        List<class_2596> received = new ArrayList<>();
        connection.peer = received::add;
        class_3222 player = server().join(name, connection);
        player.method_20620(32 * RECEIVED.size() + 0.5, 64, 0.5);
        received.clear();
        RECEIVED.put(player, received);
        return player;
    }

    /** Runs one line at the console, as a user types it. */
    public static void console(String line) {
        new Console(server()).handle(line);
    }

    public static class_3218 world(String path) {
        for (class_3218 world : server().method_3738()) {
            if (world.method_27983().method_29177().method_12832().equals(path)) return world;
        }
        throw new IllegalArgumentException(path);
    }

    /** The chat lines the player got, without formatting codes and other players' joins, and forgets them. */
    public static List<String> chat(class_3222 player) {
        List<String> lines = new ArrayList<>();
        RECEIVED.get(player).removeIf(packet -> packet instanceof class_7439 message && lines.add(class_124.method_539(message.comp_763().getString())));
        lines.removeIf(line -> line.endsWith(" joined the game"));
        return lines;
    }

    /** The payloads the player got on a channel, oldest first, and forgets them. */
    public static List<class_2540> payloads(class_3222 player, class_2960 channel) {
        List<class_2540> found = new ArrayList<>();
        RECEIVED.get(player).removeIf(packet -> packet instanceof class_2658 payload && payload.method_11456().equals(channel) && found.add(payload.method_11458()));
        return found;
    }

    /** A packet from the player's client reaches the server's receiver for its channel. */
    public static void send(class_3222 player, class_2960 channel, class_2540 buf) {
        if (!ServerPlayNetworking.receive(player, channel, buf)) throw new IllegalStateException("No receiver for " + channel);
    }

    public static class_2540 buf() {
        return new class_2540(Unpooled.buffer());
    }

    /** A packet of strings, var-ints and booleans from the player's client. */
    public static void send(class_3222 player, class_2960 channel, Object... values) {
        class_2540 buf = buf();
        for (Object value : values) {
            if (value instanceof String s) buf.method_10814(s);
            else if (value instanceof Integer i) buf.method_10804(i);
            else buf.writeBoolean((Boolean) value);
        }
        send(player, channel, buf);
    }

    /** A TARDIS spawned next to the player and claimed by it (right-click), the player's chat cleared. */
    public static TardisEntity claim(class_3222 player) {
        TardisEntity tardis = spawn(MyEntityTypes.TARDIS, player.method_14220(), player.method_23317(), player.method_23318(), player.method_23321() + 3);
        Console.useEntity(player, tardis);
        chat(player);
        return tardis;
    }

    /** Moves the player to its TARDIS's interior spot. */
    public static void goInside(class_3222 player, TardisEntity tardis) {
        double[] interior = TardisDB.getInteriorLoc(tardis.method_5845());
        player.method_14251(world("tardis"), interior[0], interior[1], interior[2], 0, 0);
    }

    /** Waits for the mod's flight thread to start the take-off. */
    public static void awaitTakeOff(TardisEntity tardis) {
        for (int i = 0; i < 500 && !tardis.isDematerialize(); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        if (!tardis.isDematerialize()) throw new IllegalStateException("The TARDIS did not take off");
    }

    /** An entity of that type standing at a spot in a world, facing south (a TARDIS stands there unclaimed). */
    public static <T extends class_1297> T spawn(class_1299<T> type, class_3218 world, double x, double y, double z) {
        T entity = type.method_5883(world);
        entity.method_5808(x, y, z, 0, 0);
        world.method_8649(entity);
        return entity;
    }

    /** The player, standing 1.5 blocks north of (x, 64, z) and facing south, holds the item and uses it on the ground there; the spot above that ground. */
    public static class_2338 place(class_3222 player, String item, int x, int z) {
        String name = player.method_5477().getString();
        player.method_5808(x + 0.5, 64, z - 1.5, 0, 30);
        console(name + " hold " + item);
        console(name + " use " + x + " 63 " + z);
        return new class_2338(x, 64, z);
    }
}

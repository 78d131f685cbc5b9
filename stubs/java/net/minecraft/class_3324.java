// Stand-in for Minecraft's player manager: the online players, joins, leaves and broadcasts.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;

public class class_3324 {
    private final MinecraftServer server;
    private final List<class_3222> players = new ArrayList<>();
    /** The vehicle each player left riding: it left the world with him (the game keeps it in his saved data, here in memory). */
    private final Map<UUID, class_1297> vehicles = new HashMap<>();

    public class_3324(MinecraftServer server) {
        this.server = server;
    }

    /** A player whose play connection is made joins: placed in its world, back on the vehicle he left riding, and greeted. */
    public void method_14570(class_2535 connection, class_3222 player) {
        players.add(player);
        class_1297 left = vehicles.remove(player.method_5667());
        if (left != null) player.field_6002 = left.field_6002;
        player.method_14220().addPlayer(player);
        if (left != null) {
            class_1297 vehicle = left.method_5864().method_5883(left.field_6002);
            vehicle.method_5878(left);
            left.field_6002.method_8649(vehicle);
            player.method_5804(vehicle);
        }
        method_43514(class_2561.method_43470(player.method_5477().getString() + " joined the game"), class_2556.field_11737);
    }

    /** A player leaves; the vehicle he rides is unloaded with him. */
    public void method_14611(class_3222 player) {
        class_1297 vehicle = player.method_5668();
        if (vehicle != player) {
            vehicles.put(player.method_5667(), vehicle);
            vehicle.method_31745(class_1297.class_5529.field_27001);
        }
        player.method_18375();
        player.method_14220().removePlayer(player);
        if (players.remove(player)) method_43514(class_2561.method_43470(player.method_5477().getString() + " left the game"), class_2556.field_11737);
    }

    public List<class_3222> method_14571() {
        return players;
    }

    @Nullable
    public class_3222 method_14602(UUID uuid) {
        for (class_3222 player : players) if (player.method_5667().equals(uuid)) return player;
        return null;
    }

    @Nullable
    public class_3222 method_14566(String name) {
        for (class_3222 player : players) if (player.method_5477().getString().equalsIgnoreCase(name)) return player;
        return null;
    }

    /** Sends a message to every player and to the server log. */
    public void method_43514(class_2561 message, class_5321<class_2556> type) {
        server.method_43496(message);
        for (class_3222 player : players) player.method_7353(message, false);
    }
}

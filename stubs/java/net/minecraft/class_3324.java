// Stand-in for Minecraft's player manager: the online players, joins, leaves and broadcasts.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;

public class class_3324 {
    private final MinecraftServer server;
    private final List<class_3222> players = new ArrayList<>();

    public class_3324(MinecraftServer server) {
        this.server = server;
    }

    /** A player whose play connection is made joins: placed in its world and greeted. */
    public void method_14570(class_2535 connection, class_3222 player) {
        players.add(player);
        player.method_14220().addPlayer(player);
        method_43514(class_2561.method_43470(player.method_5477().getString() + " joined the game"), class_2556.field_11737);
    }

    public void method_14611(class_3222 player) {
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

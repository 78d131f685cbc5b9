// Stand-in for Minecraft's client play network handler: what the integrated server sends is applied, on the client thread, to the client worlds and player (payloads go to the mod's receivers); payloads go back in-process.
package net.minecraft;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.server.MinecraftServer;

import qouteall.imm_ptl.core.ClientWorldLoader;

public class class_634 {
    private final class_310 client;
    private final MinecraftServer server;
    private final class_2535 connection;
    private volatile class_3222 serverPlayer;

    public class_634(class_310 client, MinecraftServer server, class_2535 connection) {
        this.client = client;
        this.server = server;
        this.connection = connection;
        connection.peer = this::fromServer;
    }

    /** The player joins the server (on the server thread); the client plays it from now on. */
    public class_3222 join(String name) {
        CompletableFuture<class_3222> joined = new CompletableFuture<>();
        server.execute(() -> joined.complete(server.join(name, connection)));
        serverPlayer = joined.join();
        return serverPlayer;
    }

    /** Server thread: the packet goes to the client thread, with the dimension the player is in as it is sent. */
    private void fromServer(class_2596 packet) {
        class_5321<class_1937> dimension = serverPlayer == null ? class_1937.field_25179 : serverPlayer.field_6002.method_27983();
        class_2596 copy = packet instanceof class_2658 payload ? new class_2658(payload.method_11456(), new class_2540(payload.method_11458().copy())) : packet;
        client.execute(() -> apply(dimension, copy));
    }

    private void apply(class_5321<class_1937> dimension, class_2596 packet) {
        class_746 player = client.field_1724;
        if (player == null) return;
        class_638 world = ClientWorldLoader.getWorld(dimension);
        if (world != client.field_1687) changeWorld(player, world);
        if (packet instanceof class_2658 payload) {
            if (!ClientPlayNetworking.receive(client, this, payload.method_11456(), payload.method_11458())) {
                System.out.println(player.method_7334().getName() + ": packet " + payload.method_11456() + " (" + payload.method_11458().readableBytes() + " bytes)");
            }
        } else if (packet instanceof class_7439 message) {
            player.method_7353(message.comp_763(), message.comp_906());
        } else if (packet instanceof class_2749 health) {
            System.out.println(player.method_7334().getName() + ": health " + health.method_11833());
        } else if (packet instanceof class_2604 spawn) {
            class_1297 entity = spawn.method_11169().method_5883(world);
            if (entity == null) return;
            class_1297 old = world.method_8469(spawn.method_11167());
            if (old != null) world.onEntityRemoved(old);
            entity.method_5838(spawn.method_11167());
            entity.method_5826(spawn.method_11164());
            entity.method_5808(spawn.method_11175(), spawn.method_11174(), spawn.method_11176(), spawn.yaw(), spawn.pitch());
            world.method_8649(entity);
        } else if (packet instanceof class_2777 move) {
            class_1297 entity = world.method_8469(move.method_11916());
            if (entity == null) return;
            class_1297 vehicle = move.vehicleId() == -1 ? null : world.method_8469(move.vehicleId());
            if (move.vehicleId() == -1 && entity.method_5854() != null) entity.method_5848();
            if (vehicle != null && vehicle != entity.method_5854()) entity.method_5804(vehicle);
            entity.method_5808(move.method_11917(), move.method_11919(), move.method_11918(), move.yaw(), move.pitch());
        } else if (packet instanceof class_2716 gone) {
            class_1297 entity = world.method_8469(gone.entityId());
            if (entity != null && entity != player) entity.method_31745(class_1297.class_5529.field_26999);
        }
    }

    /** The player went to another dimension: the old client world's copies are dropped. */
    private void changeWorld(class_746 player, class_638 world) {
        class_638 old = client.field_1687;
        if (old != null) for (class_1297 entity : old.allEntities()) old.onEntityRemoved(entity);
        player.method_29239();
        player.field_6002 = world;
        world.method_8649(player);
        client.field_1687 = world;
    }

    /** Each client tick: a closed connection disconnects; else the server tells where the player is (its own position packet). */
    public void tick() {
        if (!connection.method_10758()) {
            client.method_18099();
            return;
        }
        server.execute(() -> {
            if (connection.method_10758()) fromServer(new class_2777(serverPlayer));
        });
    }

    public void sendPayload(class_2960 channel, class_2540 buf) {
        server.execute(() -> {
            if (connection.method_10758()) ServerPlayNetworking.receive(serverPlayer, channel, buf);
        });
    }

    /** The client leaves: the server drops the player. */
    public void disconnect() {
        server.execute(() -> {
            if (connection.method_10758()) serverPlayer.field_13987.method_14367(class_2561.method_43470("Disconnected"));
        });
    }
}

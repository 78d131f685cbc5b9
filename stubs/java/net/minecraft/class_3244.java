// Stand-in for Minecraft's server-side play connection handler: teleport requests, packets out, and the kick for floating a vehicle.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class class_3244 {
    private static final Logger LOGGER = LogManager.getLogger("Server");
    private final MinecraftServer server;
    public final class_2535 field_14127;
    public class_3222 field_14140;
    private int field_14118;
    private boolean field_14129;
    private int field_14137;

    public class_3244(MinecraftServer server, class_2535 connection, class_3222 player) {
        this.server = server;
        this.field_14127 = connection;
        this.field_14140 = player;
        player.field_13987 = this;
    }

    /** Per tick: a player who controls a vehicle hanging in the air for more than 80 ticks is kicked. */
    public void method_18784() {
        field_14118++;
        class_1297 root = field_14140.method_5668();
        class_2338 below = new class_2338(root.method_23317(), root.method_23318() - 0.5, root.method_23321());
        field_14129 = root != field_14140 && root.method_5642() == field_14140
                && root.field_6002.method_8320(below).method_26215() && root.field_6002.method_8320(below.method_10074()).method_26215();
        if (!field_14129) {
            field_14137 = 0;
        } else if (++field_14137 > 80) {
            LOGGER.warn("{} was kicked for floating a vehicle too long!", field_14140.method_5477().getString());
            method_14367(class_2561.method_43471("multiplayer.disconnect.flying"));
        }
    }

    /**
     * The player is moved at once in this stub, unlike Minecraft, which also sends the new
     * position to the client and waits for it to confirm.
     */
    public void method_14363(double x, double y, double z, float yaw, float pitch) {
        field_14140.method_5808(x, y, z, yaw, pitch);
    }

    public void method_14364(class_2596 packet) {
        field_14127.method_10743(packet);
    }

    public void method_14367(class_2561 reason) {
        field_14127.method_10747(reason);
        server.method_3760().method_14611(field_14140);
    }

    public class_2535 method_2872() {
        return field_14127;
    }
}

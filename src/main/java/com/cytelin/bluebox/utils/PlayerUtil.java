/*
 * Provides server-side player helpers. They teleport a player within or across dimensions or to a
 * saved waypoint, and send chat lines with a BlueBox prefix. They also find online players by name
 * prefix and list a player's waypoints as one string. teleportToWaypoint calls teleport and then
 * sendMessage, and the error helpers produce the same prefix format as sendMessage.
 */
package com.cytelin.bluebox.utils;

import com.cytelin.bluebox.api.utils.DimUtil;
import com.cytelin.bluebox.init.MyEntityTypes;
import com.cytelin.bluebox.world.data.database.TardisDB;
import com.cytelin.bluebox.world.data.database.waypoints.WaypointData;

import java.util.List;
import java.util.stream.Stream;

import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_1301;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3324;

import org.jetbrains.annotations.Nullable;

import qouteall.imm_ptl.core.teleportation.ServerTeleportationManager;

public class PlayerUtil {
    public static void teleport(class_3222 player, double x, double y, double z, float yaw, float pitch, String dim) {
        class_3218 destDim = DimUtil.getWorldFromName(dim);

        // Worlds are compared by reference. A cross-dimension move goes through the immersive
        // portals teleport manager, after which position and rotation are set again; a same-world
        // move only sets position and rotation.
        if (player.method_14220() != destDim) {
            ServerTeleportationManager.teleportEntityGeneral(player, new class_243(x, y, z), destDim);

            player.field_13987.method_14363(x, y, z, yaw, pitch);

            // After a dimension change, update nearby tardis and door entities for this player
            List<?> tardises = player.field_6002.method_18023(MyEntityTypes.TARDIS, new class_238(player.method_24515()).method_1014(25), class_1301.field_6154);
            List<?> doors = player.field_6002.method_18023(MyEntityTypes.TARDIS_DOOR, new class_238(player.method_24515()).method_1014(25), class_1301.field_6154);
            List<?> entitiesAll = Stream.concat(tardises.stream(), doors.stream()).toList();

            for (Object entity : entitiesAll) {
                if (entity instanceof class_1297)
                    ((class_1297) entity).method_5837(player);
            }
            // Returning here stops the position call below from running a second time.
            return;
        }
        player.field_13987.method_14363(x, y, z, yaw, pitch);
    }

    public static void teleportToWaypoint(class_3222 player, WaypointData waypointData) {
        teleport(player, waypointData.getX(), waypointData.getY(), waypointData.getZ(), waypointData.getYaw(), waypointData.getPitch(), waypointData.getDim());
        // The message is sent after teleport returns, whatever the outcome.
        sendMessage(player, ColorUtil.getColor() + "Teleporting to " + ColorUtil.getBold() + waypointData.getNick());
    }

    public static void sendMessage(class_3222 player, String message) {
        player.method_7353(class_2561.method_30163(class_124.field_1080 + "[" + class_124.field_1078 + "BlueBox" + class_124.field_1080 + "] " + message), false);
    }

    /**
     * Produces the same output as sendMessage; no success colour is added.
     */
    public static void throwSuccess(class_3222 player, String message) {
        sendMessage(player, message);
    }

    /**
     * Uses the same prefix as sendMessage, with field_1061 formatting placed before the message
     * text.
     */
    public static void throwError(class_3222 player, String message) {
        player.method_7353(class_2561.method_30163(class_124.field_1080 + "[" + class_124.field_1078 + "BlueBox" + class_124.field_1080 + "] " + class_124.field_1061 + message), false);
    }

    /**
     * Matches by case-sensitive startsWith, and the first hit in list order wins. With Alex and
     * Alice online, "Al" returns whichever is listed first, and an empty name matches the first
     * player. Returns null when no name matches.
     */
    public static @Nullable class_3222 findPlayer(class_3324 playerManager, String playerName) {
        List<class_3222> players = playerManager.method_14571();
        for (class_3222 player: players) {
            if (player.method_5477().getString().startsWith(playerName))
                return player;
        }
        return null;
    }


    public static void sendPlayerNotFound(class_3222 sender, String playerName) {
        // Putting field_1061 before the text gives the same line that throwError would produce.
        PlayerUtil.sendMessage(sender, class_124.field_1061 + "Could not find player '" + playerName + "'");
    }

    /**
     * @param player the player whose waypoints are listed
     * @return id, nick and item of each waypoint joined by commas, entries separated by semicolons,
     *         or null if no waypoint list is stored for the player
     */
    @Nullable
    public static String getWaypointNames(class_3222 player) {
        List<WaypointData> playerWaypoints = TardisDB.getPlayerWaypoints(player.method_5845());
        StringBuilder waypointNames = new StringBuilder();

        if (playerWaypoints == null) {
            return null;
        }

        for (WaypointData waypoint : playerWaypoints) {
            waypointNames.append(waypoint.getId()).append(",").append(waypoint.getNick())
                    .append(",").append(waypoint.getItem()).append(";");
        }

        // Drops the trailing semicolon, so waypoints (1, Home, bed) and (2, Base, compass) give
        // "1,Home,bed;2,Base,compass". An empty list returns "" rather than null.
        if (waypointNames.length() > 0) {
            waypointNames.setLength(waypointNames.length() - 1);
        }

        return waypointNames.toString();
    }
}

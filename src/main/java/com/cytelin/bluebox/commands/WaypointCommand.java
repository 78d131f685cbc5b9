/*
 * Lists the sender's waypoints or teleports a player to one of them. Waypoints always come from
 * TardisDB for the sender's UUID. The list is formatted by WaypointUtil, and teleports go through
 * teleportToWarp, which matches the nick and calls PlayerUtil.teleportToWaypoint.
 */
package com.cytelin.bluebox.commands;

import com.cytelin.bluebox.client.utils.WaypointUtil;
import com.cytelin.bluebox.utils.ColorUtil;
import com.cytelin.bluebox.utils.PlayerUtil;
import com.cytelin.bluebox.world.data.database.TardisDB;
import com.cytelin.bluebox.world.data.database.waypoints.WaypointData;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_2168;
import net.minecraft.class_3222;

public class WaypointCommand {

    public static int makeCommand(CommandContext<class_2168> ctx) throws CommandSyntaxException {
        class_3222 sender = ctx.getSource().method_44023();
        List<WaypointData> waypoints = TardisDB.getPlayerWaypoints(sender.method_5845());

        PlayerUtil.sendMessage(sender, getWaypointsListMessage(waypoints));

        return 1;
    }

    private static String getWaypointsListMessage(List<WaypointData> waypoints) {
        // With no waypoints, this yields only the bold "Waypoints: " header.
        return ColorUtil.getBold() + "Waypoints: " + WaypointUtil.getWaypointList(waypoints);
    }

    public static int makeCommandArg1(CommandContext<class_2168> ctx) throws CommandSyntaxException {
        class_3222 sender = ctx.getSource().method_44023();
        String nick = StringArgumentType.getString(ctx, "nick").toLowerCase();

        teleportToWarp(sender, sender, nick);
        return 1;
    }

    public static int makeCommandArg2(CommandContext<class_2168> ctx) throws CommandSyntaxException {
        class_3222 sender = ctx.getSource().method_44023();
        String playerName = StringArgumentType.getString(ctx, "player");
        String nick = StringArgumentType.getString(ctx, "nick").toLowerCase();

        // The target is looked up by name among the server's players. If none is found, the sender
        // is told and nobody is moved.
        class_3222 target = PlayerUtil.findPlayer(ctx.getSource().method_9211().method_3760(), playerName);
        if (target != null)
            teleportToWarp(sender, target, nick);
        else
            PlayerUtil.sendPlayerNotFound(ctx.getSource().method_44023(), playerName);
        return 1;
    }

    /**
     * Searches the sender's waypoints, not the target's, so another player given as target is
     * moved to one of the sender's saved spots. The first case-insensitive nick match wins.
     * Returns 1 after a teleport and 0 after the not-found message.
     */
    public static int teleportToWarp(class_3222 sender, class_3222 target, String nick) {
        List<WaypointData> waypoints = TardisDB.getPlayerWaypoints(sender.method_5845());
        if (!waypoints.isEmpty()) {
            for (WaypointData waypoint : waypoints) {
                if (waypoint.getNick().equalsIgnoreCase(nick)) {
                    PlayerUtil.teleportToWaypoint(target, waypoint);
                    return 1;
                }
            }
        }
        PlayerUtil.sendMessage(sender,class_124.field_1061 + "Could not find warp '" + nick +"'");
        return 0;
    }
}

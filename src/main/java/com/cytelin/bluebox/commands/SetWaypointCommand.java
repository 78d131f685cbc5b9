/*
 * Saves the player's current position as a named waypoint in TardisDB. makeCommand reads the nick
 * and hands off to makeWaypoint. makeWaypoint refuses inside the TARDIS dimension and enforces a
 * per-player count limit. It then stores the position, view angles, dimension name and held item's
 * readable name.
 */
package com.cytelin.bluebox.commands;

import com.cytelin.bluebox.api.utils.DimUtil;
import com.cytelin.bluebox.api.utils.PermissionUtil;
import com.cytelin.bluebox.utils.ColorUtil;
import com.cytelin.bluebox.utils.ItemUtil;
import com.cytelin.bluebox.utils.PlayerUtil;
import com.cytelin.bluebox.world.data.database.TardisDB;
import com.cytelin.bluebox.world.data.database.waypoints.WaypointData;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_2168;
import net.minecraft.class_3222;

public class SetWaypointCommand {

    public static int makeCommand(CommandContext<class_2168> ctx) throws CommandSyntaxException {
        class_3222 sender = ctx.getSource().method_44023();
        String nick = StringArgumentType.getString(ctx, "nick");

        return makeWaypoint(sender, nick);
    }

    /**
     * Exact, case-sensitive comparison of the dimension name against "tardis".
     */
    public static boolean isTardisDim(class_3222 sender) {
        return DimUtil.getDimName(sender.field_6002).equals("tardis");
    }

    public static int makeWaypoint(class_3222 player, String nick) {

        if (isTardisDim(player)) {
            PlayerUtil.sendMessage(player, class_124.field_1061 + "Cannot set waypoints inside tardis!");
            return 0;
        }

        // Donators get a higher warp limit
        boolean donator = PermissionUtil.isDonator(player);
        int warpLimit = donator ? 36 : 3;

        // The check is >=, so a non-donator with 3 stored waypoints, or a donator with 36, is
        // refused before anything is saved. This refusal returns 1, while the TARDIS-dimension
        // refusal returns 0.
        if (TardisDB.getNumWaypoints(player.method_5845()) >= warpLimit) {
            PlayerUtil.throwError(player, "You cannot create any more warps. Donate to create up to 36!");
            return 1;
        }

        class_1792 heldItem = player.method_6047().method_7909();
        // The readable name of the held item is stored with the waypoint alongside the nick.
        String readableName = ItemUtil.getReadableName(heldItem);

        WaypointData waypoint = new WaypointData(player.method_5845(), nick, readableName,
                player.method_23317(), player.method_23318(), player.method_23321(),
                player.method_36454(), player.method_36455(), DimUtil.getDimName(player.field_6002),
                false);
        TardisDB.addWaypoint(waypoint);
        PlayerUtil.sendMessage(player, ColorUtil.getColor() +"Set waypoint " + ColorUtil.getBold() + nick + ColorUtil.getColor() + " at current location");
        return 1;
    }
}

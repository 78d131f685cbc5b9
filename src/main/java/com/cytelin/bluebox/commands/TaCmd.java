/*
 * Staff-only command that acts on any player's TARDIS by name. The player name is resolved to a
 * UUID, then that UUID plus the TARDIS name to a TARDIS UUID, and the action is dispatched through
 * run. Each failure sends an error and returns 1 without running any action.
 */
package com.cytelin.bluebox.commands;

import com.cytelin.bluebox.api.utils.PermissionUtil;
import com.cytelin.bluebox.utils.TardisUtil;
import com.cytelin.bluebox.world.data.database.TardisDB;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.UUID;

import net.minecraft.class_2168;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public class TaCmd {

    public static int makeCommand(CommandContext<class_2168> ctx) throws CommandSyntaxException {
        class_3222 sender = ctx.getSource().method_44023();
        // Permission is checked before any argument is read, so non-staff senders never cause
        // database lookups.
        if (!PermissionUtil.isStaff(sender)) {
            ctx.getSource().method_9213(class_2561.method_30163("You do not have permission to use /ta"));
            return 1;
        }
        String player = StringArgumentType.getString(ctx, "player");
        String tardis = StringArgumentType.getString(ctx, "tardis");
        String action = StringArgumentType.getString(ctx, "action");

        String uuid = TardisDB.getPlayerUuid(player);
        if (uuid == null) {
            ctx.getSource().method_9213(class_2561.method_30163("Could not find player '" + player + "'"));
            return 1;
        }
        // Both the owner and the TARDIS name must match; a player who owns no TARDIS with that
        // name gets the error below.
        UUID tardisUUID = TardisDB.getTardisUUID(uuid, tardis);
        if (tardisUUID == null) {
            ctx.getSource().method_9213(class_2561.method_30163(player + " does not own a tardis called " + tardis));
            return 1;
        }
        run(action, sender, tardisUUID);
        return 1;
    }

    /**
     * The action is lower-cased first, so "TP" and "tp" both teleport. Any unlisted action does
     * nothing and sends no message. Each helper receives the staff sender, not the owner.
     */
    public static void run(String action, class_3222 sender, UUID tardisUUID) {
        switch (action.toLowerCase()) {
            case "tp" -> TardisUtil.teleportInside(sender, tardisUUID);
            case "tphere" -> TardisUtil.tpHere(sender, tardisUUID);
            case "doors" -> TardisUtil.toggleDoors(sender, tardisUUID);
            case "getpos" -> TardisUtil.sendPos(sender, tardisUUID);
            case "remove" -> TardisUtil.remove(sender, tardisUUID);
            case "newexterior" -> TardisUtil.setExterior(sender, tardisUUID);
            case "friends" -> TardisUtil.listFriends(sender, tardisUUID);
        }
    }
}

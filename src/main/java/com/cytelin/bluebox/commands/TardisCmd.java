/*
 * Player-facing handlers that act on the sender's own TARDIS. makeCommand takes one word and uses
 * the sender's default TARDIS. makeCommandMulti takes a TARDIS name or friend action plus a second
 * word. makeCommandMultiFriends takes a TARDIS name, a friend action and a player. Each first
 * resolves a TARDIS UUID from TardisDB and stops with an error when it is null; the non-friend
 * actions go through run.
 */
package com.cytelin.bluebox.commands;

import com.cytelin.bluebox.utils.PlayerUtil;
import com.cytelin.bluebox.utils.TardisUtil;
import com.cytelin.bluebox.world.data.database.TardisDB;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.UUID;

import net.minecraft.class_2168;
import net.minecraft.class_3222;

public class TardisCmd {

    public static int makeCommand(CommandContext<class_2168> ctx) throws CommandSyntaxException {
        class_3222 sender = ctx.getSource().method_44023();
        // The single word is always treated as an action, applied to the TARDIS found from the
        // sender's UUID alone.
        String action = StringArgumentType.getString(ctx, "name/action");
        UUID tardisUUID = TardisDB.getTardisUUID(sender.method_5845());
        if (tardisUUID == null) {
            PlayerUtil.throwError(sender, "You need a tardis to perform this command");
            return 1;
        }
        run(action, sender, tardisUUID);
        return 1;
    }

    public static int makeCommandMulti(CommandContext<class_2168> ctx) throws CommandSyntaxException {
        String name = StringArgumentType.getString(ctx, "name/action");
        String action = StringArgumentType.getString(ctx, "action");
        class_3222 sender = ctx.getSource().method_44023();
        UUID tardisUUID;
        // When the first word is a friend action, the second word is a player name: "addfriend"
        // followed by a name adds that player to the sender's default TARDIS. Both names return
        // inside the switch, so they never reach the named lookup below.
        if (name.equalsIgnoreCase("addfriend") || name.equalsIgnoreCase("delfriend")) {
            tardisUUID = TardisDB.getTardisUUID(sender.method_5845());
            if (tardisUUID == null) {
                PlayerUtil.throwError(sender, "You need a tardis to perform this command");
                return 1;
            }
            switch (name.toLowerCase()) {
                case "addfriend" -> {
                    TardisUtil.addFriend(sender, action, tardisUUID);
                    return 1;
                }
                case "delfriend" -> {
                    TardisUtil.delFriend(sender, action, tardisUUID);
                    return 1;
                }
            }
        }
        // Otherwise the first word is a TARDIS name: "home" followed by "tp" finds the sender's
        // TARDIS called "home" and teleports into it.
        tardisUUID = TardisDB.getTardisUUID(sender.method_5845(), name);
        if (tardisUUID == null) {
            PlayerUtil.throwError(sender, "Could not find tardis '" + name + "'");
            return 1;
        }
        run(action, sender, tardisUUID);
        return 1;
    }


    public static int makeCommandMultiFriends(CommandContext<class_2168> ctx) throws CommandSyntaxException {
        String name = StringArgumentType.getString(ctx, "name/action");
        String action = StringArgumentType.getString(ctx, "action");
        String user = StringArgumentType.getString(ctx, "player");
        class_3222 sender = ctx.getSource().method_44023();
        UUID tardisUUID = TardisDB.getTardisUUID(sender.method_5845(), name);
        if (tardisUUID == null) {
            PlayerUtil.throwError(sender, "Could not find tardis '" + name +"'");
            return 1;
        }
        // With a third argument only friend actions are valid; anything else gets an "Unknown
        // command" error.
        switch (action.toLowerCase()) {
            case "addfriend" -> TardisUtil.addFriend(sender, user, tardisUUID);
            case "delfriend" -> TardisUtil.delFriend(sender, user, tardisUUID);
            default -> PlayerUtil.throwError(sender, "Unknown command");
        }

        return 1;
    }

    /**
     * The action is lower-cased before matching, and an unknown action is ignored without a
     * message.
     */
    public static void run(String action, class_3222 sender, UUID tardisUUID) {
        switch (action.toLowerCase()) {
            case "tp" -> TardisUtil.teleportInside(sender,tardisUUID);
            case "tphere" -> TardisUtil.tpHere(sender, tardisUUID);
            case "doors" -> TardisUtil.toggleDoors(sender, tardisUUID);
            case "getpos" -> TardisUtil.sendPos(sender, tardisUUID);
            case "remove" -> TardisUtil.remove(sender, tardisUUID);
            case "newexterior" -> TardisUtil.setExterior(sender, tardisUUID);
            case "friends" -> TardisUtil.listFriends(sender, tardisUUID);
        }
    }
}

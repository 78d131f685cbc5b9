/*
 * Handles the confirm or cancel answer to an archive paste that is pending per player in
 * BlueBox.pasteArchiveReq. On confirm it checks that the sender stands inside a TARDIS interior
 * they own, clears that interior's entities and pastes the archived structure at its centre. It
 * then lifts the player, sets a cooldown and moves the stored interior door to fit the new layout.
 * Cancel just drops the request.
 */
package com.cytelin.bluebox.commands;

import com.cytelin.bluebox.BlueBox;
import com.cytelin.bluebox.api.BlueBoxAPI;
import com.cytelin.bluebox.api.utils.DimUtil;
import com.cytelin.bluebox.data.PlayerCooldowns;
import com.cytelin.bluebox.utils.TardisUtil;
import com.cytelin.bluebox.world.data.database.TardisDB;
import com.cytelin.bluebox.world.data.database.TardisManager;
import com.cytelin.bluebox.world.entity.tardis.BaseEntity;
import com.cytelin.bluebox.world.entity.tardis.TardisEntity;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_1301;
import net.minecraft.class_2168;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public class ArchivePasteCmd {

    public static int makeCommand(CommandContext<class_2168> ctx) throws CommandSyntaxException {
        class_3222 sender = ctx.getSource().method_44023();
        String action = StringArgumentType.getString(ctx, "action");
        // With no pending request nothing else runs, and the method still ends at the shared
        // return 1.
        if (!BlueBox.pasteArchiveReq.containsKey(sender)) {
            ctx.getSource().method_9213(class_2561.method_30163("You do not have an archive pending"));

        }
        else if (action.equals("confirm")) {
            String archive = BlueBox.pasteArchiveReq.get(sender);
            String dim = DimUtil.getDimName(sender.method_14220());
            // Each failed check returns before the request is removed, so the archive stays
            // pending and the player can confirm again from the right place.
            if (!dim.equalsIgnoreCase("tardis")) {
                ctx.getSource().method_9213(class_2561.method_30163("You must be standing in your tardis interior to paste the archive!"));
                return 1;
            }

            String uuidOwner = TardisDB.getOwnerFromInterior(sender.method_31479());
            // A null owner means the position is in no recorded interior. Otherwise the stored
            // owner string is compared with the sender's UUID string.
            if (uuidOwner == null || !sender.method_5845().equals(uuidOwner)) {
                ctx.getSource().method_9213(class_2561.method_30163("You cannot paste an archive here, this is not your TARDIS!"));
                return 1;
            }
            int[] zRange = TardisDB.getInteriorZ(sender.method_31479());
            if (zRange == null) {
                ctx.getSource().method_9213(class_2561.method_30163("An unknown error occurred"));
                return 1;
            }
            // The interior centre is 150 blocks past the first value of its z range: a range
            // starting at 2000 gives zCenter 2150. The entity sweep, the paste and the door update
            // all use this z together with x 1000.
            int zCenter = zRange[0] + 150;

            // Removes BaseEntity entities in a box around (1000, 103, zCenter) so old interior
            // entities don't remain inside the newly pasted structure.
            List<BaseEntity> oldEntities = BlueBoxAPI.tardisWorld.method_8390(BaseEntity.class,
                    new class_238(new class_2338(1000, 103, zCenter)).method_1009(30, 15, 30) .method_1009(0, -15, 0),
                    class_1301.field_6154);
            for (BaseEntity entity : oldEntities ) {
                entity.method_5650(class_1297.class_5529.field_26999);
            }
            TardisEntity tardisEntity = TardisUtil.getTardisFromInterior(sender);
            // Closes the TARDIS linked to this interior, when one is found, before the interior is
            // replaced.
            if (tardisEntity != null)
                tardisEntity.setOpen(false);
            TardisManager.pasteTardisStructure(ctx.getSource().method_9211(), zCenter, archive);
            // The request is consumed only after the paste has been started.
            BlueBox.pasteArchiveReq.remove(sender);
            // Puts the sender at height 103 at their own x and z, keeping their view angles, so
            // they stand at the new floor level.
            sender.field_13987.method_14363(sender.method_23317(), 103, sender.method_23321(), sender.method_36454(), sender.method_36455());
            PlayerCooldowns cooldown;
            // Reuses the sender's existing cooldown record, keeping its other values, then stores
            // it back with the archive cooldown set.
            if (BlueBox.playerCooldowns.containsKey(sender.method_5667())) {
                cooldown =  BlueBox.playerCooldowns.get(sender.method_5667());
            }
            else {
                cooldown = new PlayerCooldowns();
            }
            cooldown.setArchiveCooldown(30);
            BlueBox.playerCooldowns.put(sender.method_5667(), cooldown);
            // Door height depends on the archive: 103 for "capaldi_interior" and 103.5 for every
            // other archive.
            double yInterior = archive.equalsIgnoreCase("capaldi_interior") ? 103 : 103.5;
            TardisDoorSwitcher doorSwitcher = TardisDB.getInteriorForSwitch(sender.method_31479());
            if (doorSwitcher != null) {
                // The "classic_interior" door sits half a block lower on z, so zCenter 2150 gives
                // 2149.5. Door x is always 1000.
                double zDoorExact = archive.equals("classic_interior") ? zCenter - 0.5 : zCenter;
                TardisDB.updateInteriorDoor(doorSwitcher.getTardisUUID(), 1000, yInterior, zDoorExact);
            }
        }
        else if(action.equals("cancel")) {
            // Cancel removes the request even when none was pending, and still reports the
            // cancellation.
            BlueBox.pasteArchiveReq.remove(sender);
            ctx.getSource().method_9226(class_2561.method_30163(class_124.field_1061 + "Operation cancelled!"), false);
        }
        else {
            ctx.getSource().method_9213(class_2561.method_30163("Unknown argument!"));
        }
        return 1;
    }
}

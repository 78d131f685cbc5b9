/*
 * Handles a console interaction on the server. It rejects any world whose name is not "tardis" and
 * finds the tardis entity linked to the player's interior. It then stores where the player stands
 * as the tardis profile's last pilot position and opens the console GUI. The position is stored
 * before the GUI opens, and every path returns the same result value.
 */
package com.cytelin.bluebox.utils;

import com.cytelin.bluebox.api.utils.DimUtil;
import com.cytelin.bluebox.data.DataManager;
import com.cytelin.bluebox.data.PlayerLoc;
import com.cytelin.bluebox.data.TardisProfile;
import com.cytelin.bluebox.world.entity.tardis.TardisEntity;

import net.minecraft.class_1269;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class ConsoleUtil {

    public static class_1269 openConsole(class_3218 world, class_3222 serverPlayer) {
        if (!DimUtil.getDimName(world).equals("tardis")) {
            PlayerUtil.throwError(serverPlayer ,"This console doesn't seem to be connected to a tardis...");
            return class_1269.field_5811;
        }
        TardisEntity tardisEntity = TardisUtil.getTardisFromInterior(serverPlayer);
        if (tardisEntity == null) {
            PlayerUtil.throwError(serverPlayer ,"Could not find tardis entity");
            return class_1269.field_5811;
        }

        updateDismountLocation(serverPlayer, tardisEntity);
        TardisUtil.openGUI(serverPlayer, tardisEntity);
        return class_1269.field_5811;
    }

    /**
     * If no profile exists for the tardis UUID, the player gets an error and nothing is stored,
     * but openConsole still opens the GUI. The stored location includes the dimension name of the
     * player's current world.
     */
    private static void updateDismountLocation(class_3222 player, TardisEntity tardisEntity) {
        TardisProfile profile = DataManager.getTardisProfile(tardisEntity.method_5667());
        if (profile == null) {
            PlayerUtil.throwError(player ,"Could not create tardis profile");
            return;
        }
        PlayerLoc pilotPos = new PlayerLoc(player.method_23317(), player.method_23318(), player.method_23321(), player.method_36454(), player.method_36455(), DimUtil.getDimName(player.method_14220()));
        profile.setLastPilotPos(pilotPos);
    }
}

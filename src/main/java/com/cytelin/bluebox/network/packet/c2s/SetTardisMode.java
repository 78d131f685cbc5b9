/*
 * Stores a flight mode on the player's flight TARDIS and, only while flight is enabled, sets its
 * doors to match: "battle" closes it and hides the end portals, and any other mode shows them and
 * opens it.
 */
package com.cytelin.bluebox.network.packet.c2s;

import com.cytelin.bluebox.utils.TardisUtil;
import com.cytelin.bluebox.world.entity.tardis.TardisEntity;

import net.minecraft.class_3222;

public class SetTardisMode {

    /**
     * With no flight TARDIS nothing happens; with flight disabled the mode is still stored.
     */
    public static void execute(class_3222 player, String mode) {
        TardisEntity tardisEntity = TardisUtil.getTardisForFlight(player);
        if (tardisEntity != null) {
            tardisEntity.setFlightMode(mode);
            if (tardisEntity.isFlightEnabled()) {
                makeDoorsMatchMode(tardisEntity, mode);
            }
        }
    }

    private static void makeDoorsMatchMode(TardisEntity tardisEntity, String mode) {
        if (mode.equals("battle")) {
            tardisEntity.setOpen(false);
            tardisEntity.setRenderEndPortals(false);
        } else {
            tardisEntity.setRenderEndPortals(true);
            tardisEntity.setOpen(true);
        }
    }
}

/*
 * Turns a player's flight request into a TARDIS take-off. teleportBack, teleportRandom and the
 * execute overloads each look up the TARDIS, work out a target and yaw, and hand them to preTP.
 * preTP checks, in order, server regions, that the dimension exists, the world border and the
 * TARDIS phase. It then stores the current spot as the back location and calls teleport. teleport
 * lifts the target to air, may move it clear of walls, records the old position in DataManager and
 * starts TakeOffHandler.
 */
package com.cytelin.bluebox.network.packet.c2s;

import com.cytelin.bluebox.BlueBoxServer;
import com.cytelin.bluebox.api.utils.DimUtil;
import com.cytelin.bluebox.api.utils.PermissionUtil;
import com.cytelin.bluebox.data.DataManager;
import com.cytelin.bluebox.data.PlayerLoc;
import com.cytelin.bluebox.utils.PlayerUtil;
import com.cytelin.bluebox.utils.TakeOffHandler;
import com.cytelin.bluebox.utils.TardisUtil;
import com.cytelin.bluebox.utils.TeleportUtil;
import com.cytelin.bluebox.world.data.database.TardisDB;
import com.cytelin.bluebox.world.entity.tardis.TardisEntity;
import com.cytelin.bluebox.world.regions.GenericRegion;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_124;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3614;

public class TeleportTardis {
    public static void teleportBack(class_3222 player) {
        TardisEntity tardisEntity = TardisUtil.getTardisOrVehicle(player);
        if (tardisEntity == null) {
            PlayerUtil.sendMessage(player, class_124.field_1061 + "Cannot find TARDIS");
            return;
        }
        // The back location is the spot preTP saved before the previous flight, and the return
        // trip runs with safe-guards on.
        PlayerLoc loc = tardisEntity.getLastLoc();
        if (loc == null) {
            PlayerUtil.sendMessage(player, class_124.field_1061 + "TARDIS has no back location stored!");
            return;
        }
        preTP(player, loc.x, loc.y, loc.z, loc.yaw, loc.dim, true, tardisEntity);
    }

    /**
     * A random flight keeps the TARDIS's current yaw without snapping it and runs with safe-guards
     * off.
     */
    public static void teleportRandom(class_3222 player, String dim) {
        TardisEntity tardisEntity = TardisUtil.getTardisOrVehicle(player);
        if (tardisEntity == null) {
            PlayerUtil.sendMessage(player, class_124.field_1061 + "Cannot find TARDIS");
            return;
        }
        PlayerUtil.sendMessage(player, class_124.field_1060 + "Finding random location, please wait...");
        // The random spot is searched in dim's world, which preTP later checks and flies to.
        class_3218 destWorld = DimUtil.getWorldFromName(dim);
        class_2338 loc = destWorld == null ? null : TeleportUtil.getRandomLocation(destWorld);
        if (loc == null) {
            PlayerUtil.sendMessage(player, class_124.field_1061 + "Could not find a random location");
            return;
        }
        preTP(player, loc.method_10263(), loc.method_10264(), loc.method_10260(), tardisEntity.method_36454(), dim, false, tardisEntity);
    }

    public static void execute(class_3222 player, double x, double y, double z, String dim, boolean safeGuards) {
        TardisEntity tardisEntity = TardisUtil.getTardisOrVehicle(player);
        // This overload snaps the TARDIS's current yaw. Without a TARDIS, preTP says it cannot
        // find one.
        preTP(player, x, y, z, TardisUtil.getNearestYaw(tardisEntity == null ? 0 : tardisEntity.method_36454()), dim, safeGuards, tardisEntity);
    }

    /**
     * Snaps the given yaw with TardisUtil.getNearestYaw and looks the TARDIS up from the player
     * before passing both on.
     */
    public static void execute(class_3222 player, double x, double y, double z, float yaw, String dim,
                               boolean safeGuards) {
        TardisEntity tardisEntity = TardisUtil.getTardisOrVehicle(player);
        preTP(player, x, y, z, TardisUtil.getNearestYaw(yaw), dim, safeGuards, tardisEntity);
    }

    /**
     * Same as the overload above but with the TARDIS supplied by the caller; if it is null, preTP
     * reports that it cannot find one.
     */
    public static void execute(class_3222 player, double x, double y, double z, float yaw, String dim,
                               boolean safeGuards, TardisEntity tardisEntity) {
        preTP(player, x, y, z, TardisUtil.getNearestYaw(yaw), dim, safeGuards, tardisEntity);
    }

    /**
     * Each failing check messages the player and returns before anything is changed, so the TARDIS
     * phase and back location are touched only once every check has passed.
     */
    public static void preTP(class_3222 player, double x, double y, double z, float yaw, String dim,
                             boolean safeGuards, TardisEntity tardisEntity) {

        // Region rules from BlueBoxServer.regions are applied only when running in a
        // dedicated-server environment.
        if (FabricLoader.getInstance().getEnvironmentType() == EnvType.SERVER) {
            // Regions are matched at y 0 using only x and z, so the target height plays no part in
            // the match.
            class_2338 pos = new class_2338(x, 0, z);
            for (GenericRegion region : BlueBoxServer.regions) {
                // Only the first region containing the spot counts. Its welcome is sent even when
                // the teleport is then denied, and the break skips any later regions. Staff pass
                // regions that deny teleport.
                if (region.inRegion(pos, dim)) {
                    if (region.getWelcome() != null)
                        PlayerUtil.sendMessage(player, class_124.field_1060 + region.getWelcome());
                    if (region.denyTeleport() && !PermissionUtil.isStaff(player)) {
                        PlayerUtil.sendMessage(player, class_124.field_1061 + "You may not teleport to that region!");
                        return;
                    }
                    break;
                }
            }
        }

        class_3218 destDim = DimUtil.getWorldFromName(dim);

        if (destDim == null) {
            PlayerUtil.sendMessage(player, class_124.field_1061 + "Cannot find dimension " + dim);
            return;
        }

        // The border message reports half of method_11965 as the radius, so a size of 60000 reads
        // as a radius of 30000.
        if (!destDim.method_8621().method_11952(new class_2338(x, y, z))) {
            PlayerUtil.sendMessage(player, class_124.field_1061 + "You cannot teleport outside " + dim + "'s border! " +
                    "(radius of " + (destDim.method_8621().method_11965() / 2) + ")");
            return;
        }

        if (tardisEntity != null) {

            // Phase 0 is the only phase that starts a flight; any other phase gets the 'already
            // teleporting' reply and nothing changes.
            if (tardisEntity.getTardisPhase() == 0) {
                String nick = TardisDB.getTardisNick(tardisEntity.method_5845());
                PlayerUtil.sendMessage(player, class_124.field_1078 + nick + class_124.field_1080 + " is teleporting, " +
                        "hold on to something...");

                // teleportBack later flies to the spot saved here, and each new flight overwrites
                // it.
                PlayerLoc loc = new PlayerLoc(tardisEntity.method_23317(), tardisEntity.method_23318(), tardisEntity.method_23321(),
                        tardisEntity.method_36454(), tardisEntity.method_36455(), DimUtil.getDimName(tardisEntity.method_5770()));
                tardisEntity.setLastLoc(loc);

                // The upward block search and take-off run on the caller's (server) thread, so the
                // flight is set up before another request is checked.
                teleport(tardisEntity, x, y, z, yaw, dim, safeGuards);
            } else {
                PlayerUtil.sendMessage(player, class_124.field_1061 + "TARDIS is already teleporting!");
            }
        } else {
            PlayerUtil.sendMessage(player, class_124.field_1061 + "Cannot find TARDIS");
        }
    }

    /**
     * destWorld is not checked for null here, so dim must name a world that DimUtil can find, as
     * preTP ensures before calling.
     */
    public static void teleport(TardisEntity tardisEntity, double x, double y, double z, float yaw, String dim,
                                boolean safeGuards) {

        class_3218 destWorld = DimUtil.getWorldFromName(dim);

        // Move up until an air block is found, giving up after 150 blocks
        class_2338 testEndSpot = new class_2338(x, y, z);
        // Example: a target at y 64 buried in stone, with the first air at y 70, stops at 70. If
        // no air is met within 150 steps, the spot ends up at y 214.
        for (int i = 0; i < 150; i++) {
            if (destWorld.method_8320(testEndSpot).method_26207() == class_3614.field_15959) {
                break;
            }
            testEndSpot = new class_2338(testEndSpot.method_10263(), testEndSpot.method_10264()+1, testEndSpot.method_10260());
        }
        // With safe-guards, the TARDIS lands on the first spot from there where it fits clear of
        // walls; where none is found it keeps the air spot.
        class_2338 clearSpot = safeGuards ? checkNotInWalls(destWorld, testEndSpot.method_10263(), testEndSpot.method_10264(), testEndSpot.method_10260()) : null;
        if (clearSpot != null) testEndSpot = clearSpot;

        // The TARDIS's position before take-off is stored in DataManager, keyed by method_5667,
        // together with its dimension name.
        DataManager.updatePos(tardisEntity.method_5667(), tardisEntity.method_23317(), tardisEntity.method_23318(), tardisEntity.method_23321(),
                DimUtil.getDimName(tardisEntity.method_5770()));
        // Take-off gets the spot's whole-block coordinates, not the fractional x, y and z that
        // were passed in.
        TakeOffHandler.beginTakeOff(tardisEntity, new class_243(testEndSpot.method_10263(), testEndSpot.method_10264(), testEndSpot.method_10260()),
                dim, yaw);
    }

    private static class_2338 findEndSpot(class_3218 dest, double x, double z) {
        for (int dx = 0; dx < 1000; dx++) {
            for (int dz = 0; dz < 100; dz++) {
                class_2338 spot = new class_2338(x + dx, 45, z + dz);
                if (dest.method_8320(spot).method_26204() != class_2246.field_10124) {
                    return spot;
                }
            }
        }

        return null;
    }

    /**
     * Scans upward from y to 255. At each height it tries a 16 by 16 square that reaches from x
     * and z in the positive direction only, with dz varying fastest, then dx, then y. It returns
     * the first position that canLandTardis accepts, or null when nothing fits below 256; teleport
     * then keeps the air spot.
     */
    public static class_2338 checkNotInWalls(class_3218 dest, double x, double y, double z) {
        for(; y < 256.0; y += 1.0) {
            for(int dx = 0; dx < 16; dx++) {
                for(int dz = 0; dz < 16; dz++) {
                    class_2338 pos = new class_2338(x + dx, y, z + dz);
                    if(canLandTardis(dest, pos))
                        return pos;
                }
            }
        }

        return null;
    }

    /**
     * For a fit, pos and the three positions derived from it with method_10084 and method_10086
     * must each hold class_2246.field_10124. So must the four neighbours of each of those four,
     * making 20 checks in all. A single other block anywhere rejects the spot.
     */
    private static boolean canLandTardis(class_3218 dest, class_2338 pos) {
        List<class_2338> poses = new ArrayList<>();
        poses.add(pos);
        poses.add(pos.method_10084());
        poses.add(pos.method_10086(2));
        poses.add(pos.method_10086(3));

        for(class_2338 blockPos : poses) {
            if(dest.method_8320(blockPos).method_26204() != class_2246.field_10124 || dest.method_8320(blockPos.method_10078()).method_26204()
            != class_2246.field_10124 ||
                    dest.method_8320(blockPos.method_10067()).method_26204() != class_2246.field_10124 || dest.method_8320(blockPos.method_10072()
            ).method_26204() != class_2246.field_10124 ||
                    dest.method_8320(blockPos.method_10095()).method_26204() != class_2246.field_10124) {
                return false;
            }
        }

        return true;
    }
}

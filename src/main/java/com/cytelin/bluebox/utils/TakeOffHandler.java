/*
 * Runs a TARDIS take-off and landing as a tick-counted sequence driven by repeated calls to
 * handle. beginTakeOff stores the destination, records the riding player as pilot, sets the
 * dematerialize flag and plays the take-off sound. While dematerializing, the shared materialize
 * counter fires events at fixed values: phase changes, removal of the marker entity, and at 90 the
 * move to the destination. Moving then sets the rematerialize flag, and the landing steps continue
 * counting past 90 until 160 clears the flags.
 */
package com.cytelin.bluebox.utils;

import com.cytelin.bluebox.BlueBox;
import com.cytelin.bluebox.api.BlueBoxAPI;
import com.cytelin.bluebox.api.utils.DimUtil;
import com.cytelin.bluebox.data.DataManager;
import com.cytelin.bluebox.data.TeleportLoc;
import com.cytelin.bluebox.init.MyEntityTypes;
import com.cytelin.bluebox.init.MySounds;
import com.cytelin.bluebox.world.data.database.TardisDB;
import com.cytelin.bluebox.world.data.database.TardisManager;
import com.cytelin.bluebox.world.entity.tardis.BaseEntity;
import com.cytelin.bluebox.world.entity.tardis.InvisibleEntity;
import com.cytelin.bluebox.world.entity.tardis.TardisEntity;

import java.util.List;

import net.fabricmc.fabric.impl.dimension.FabricDimensionInternals;
import net.minecraft.class_1297;
import net.minecraft.class_1301;
import net.minecraft.class_1309;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3419;
import net.minecraft.class_5454;

import qouteall.imm_ptl.core.teleportation.ServerTeleportationManager;

public class TakeOffHandler {
    /**
     * Each call advances the counter once per active flag, so the dematerialize and rematerialize
     * blocks both tick it in the same call when both flags are set.
     */
    public static void handle(TardisEntity tardisEntity) {
        if(tardisEntity.isDematerialize()) {
            tardisEntity.tickMaterializeCounter();
            switch (tardisEntity.getMaterializeCounter()) {
                case 20:
                    tardisEntity.setTardisPhase(1);
                    break;
                case 22:
                    // Finds InvisibleEntity instances in the TARDIS box grown by one block on each
                    // side. Only the first one is removed; this is the marker spawned just below
                    // the TARDIS at landing step 92.
                    List<InvisibleEntity> entities = tardisEntity.method_5770().method_8390(InvisibleEntity.class, tardisEntity.method_5829().method_1014(1), class_1301.field_6154);
                    if(!entities.isEmpty()) {
                        entities.get(0).method_5650(class_1297.class_5529.field_26999);
                    }
                    break;
                case 60:
                    tardisEntity.setTardisPhase(2);
                    break;
                case 90:
                    // Clearing the flag here stops the dematerialize block from running again for
                    // this entity, even though the counter keeps its value.
                    tardisEntity.setDematerialize(false);

                    class_3218 tardisDim = DimUtil.getWorldFromRegistry(tardisEntity.method_5770().method_27983());
                    class_3218 destDim = DimUtil.getWorldFromName(tardisEntity.getTeleportDim());
                    // Force-loads the destination chunk by its x and z before anything moves, and
                    // releases the old one.
                    TardisManager.forceUnloadExterior(tardisDim, tardisEntity.method_23317(), tardisEntity.method_23321());
                    TardisManager.forceLoadExterior(destDim, tardisEntity.getTeleportPos().field_1352, tardisEntity.getTeleportPos().field_1350);
                    class_3222 passenger = null;
                    // Only a riding server player is carried along; other riders are left as they
                    // are.
                    if(tardisEntity.method_5782() && tardisEntity.method_5642() instanceof class_3222) {
                        passenger = (class_3222) tardisEntity.method_5642();
                    }
                    // The destination is compared by dimension name with the current world's name,
                    // so only a differing name takes the dimension-change path.
                    if(!tardisEntity.getTeleportDim().equals(DimUtil.getDimName(tardisEntity.method_5770()))) {
                        class_243 dest = tardisEntity.getTeleportPos();

                        if(passenger != null) {
                            passenger.method_29239();
                            // The passenger is not moved directly here. A request holding the
                            // destination, the stored TARDIS yaw and the player's own pitch is
                            // queued in BlueBox.teleportRequests.
                            BlueBox.teleportRequests.add(new TeleportLoc(passenger.method_5667(), dest.field_1352, dest.field_1351, dest.field_1350, tardisEntity.getTeleportYaw(), passenger.method_36455(), tardisEntity.getTeleportDim()));
                        }

                        // changeDimension is given zero velocity and returns a different entity
                        // instance. The pilot, phase and flags live on the old instance, so each
                        // is copied onto the new one.
                        TardisEntity newTardis = FabricDimensionInternals.changeDimension(tardisEntity, DimUtil.getWorldFromName(tardisEntity.getTeleportDim()), new class_5454(tardisEntity.getTeleportPos(), new class_243(0, 0, 0), tardisEntity.getTeleportYaw(), tardisEntity.method_36455()));
                        newTardis.setPilot(tardisEntity.getPilot());
                        newTardis.setTardisPhase(2);
                        newTardis.setDematerialize(false);
                        // Starting the new entity at 91 lets its next tick carry on from where the
                        // old one stopped, toward the landing step at 92.
                        newTardis.setMaterializeCounter(91);
                        newTardis.setRematerialize(true);
                    } else {
                        if(passenger != null) {
                            passenger.method_29239();
                            passenger.method_20620(tardisEntity.getTeleportPos().field_1352, tardisEntity.getTeleportPos().field_1351, tardisEntity.getTeleportPos().field_1350);
                        }
                        // In the same dimension the entity is kept; setting rematerialize here
                        // lets the landing block below run in this same call.
                        tardisEntity.method_20620(tardisEntity.getTeleportPos().field_1352, tardisEntity.getTeleportPos().field_1351, tardisEntity.getTeleportPos().field_1350);
                        tardisEntity.method_36456(tardisEntity.getTeleportYaw());
                        tardisEntity.setRematerialize(true);
                    }

                    // Records the destination under the UUID of the entity passed in, on both
                    // paths.
                    DataManager.updatePos(tardisEntity.method_5667(), tardisEntity.getTeleportPos().field_1352, tardisEntity.getTeleportPos().field_1351, tardisEntity.getTeleportPos().field_1350, tardisEntity.getTeleportDim());
                    break;
                default:
                    break;
            }
        }

        if(tardisEntity.isRematerialize()) {
            tardisEntity.tickMaterializeCounter();
            switch (tardisEntity.getMaterializeCounter()) {
                case 92:
                    // The interior location is looked up by the TARDIS's string key. A null result
                    // skips only the interior sound, and the exterior sound depends only on the
                    // sounds setting.
                    double[] interior = TardisDB.getInteriorLoc(tardisEntity.method_5845());
                    if(interior != null && tardisEntity.getSounds()) {
                        BlueBoxAPI.tardisWorld.method_8396(null, new class_2338(interior[0], interior[1], interior[2]), MySounds.TARDIS_LANDING_EVENT, class_3419.field_15245, 0.7F, 1.0F);
                    }
                    if(tardisEntity.getSounds()) {
                        tardisEntity.method_5770().method_8396(null, new class_2338(tardisEntity.method_24515()), MySounds.TARDIS_LANDING_EVENT, class_3419.field_15245, 0.7F, 1.0F);
                    }

                    // Spawns the marker 0.1 below the TARDIS's feet. The next take-off removes it
                    // at step 22.
                    InvisibleEntity invisibleEntity = new InvisibleEntity(MyEntityTypes.INVISIBLE, tardisEntity.method_5770());
                    invisibleEntity.method_5814(tardisEntity.method_23317(), tardisEntity.method_23318() - 0.1, tardisEntity.method_23321());
                    tardisEntity.method_5770().method_8649(invisibleEntity);
                    break;
                case 93:
                    tardisEntity.setTardisPhase(2);
                    // The pilot was saved as a UUID in beginTakeOff. It is set back riding here
                    // only if that player is online on the server.
                    if(tardisEntity.getPilot() != null) {
                        class_3222 player = BlueBoxAPI.server.method_3760().method_14602(tardisEntity.getPilot());
                        if(player != null) {
                            player.method_5804(tardisEntity);
                        }
                    }
                    break;
                case 130:
                    tardisEntity.setTardisPhase(1);
                    break;
                case 160:
                    // Unlike step 22, this query uses the unexpanded box, so only living entities
                    // inside the TARDIS itself are moved into the interior.
                    List<class_1309> entities = tardisEntity.method_5770().method_8390(class_1309.class, tardisEntity.method_5829(), class_1301.field_6154);
                    if(!entities.isEmpty()) {
                        double[] interiorLoc = TardisDB.getInteriorLoc(tardisEntity.method_5845());
                        // A location that is missing or not exactly three numbers skips all
                        // teleports, but the landing still finishes below.
                        if(interiorLoc != null && interiorLoc.length == 3) {
                            for(class_1309 livingEntity : entities) {
                                // Players go through PlayerUtil with yaw 0 and their own pitch,
                                // and riding players are left alone. BaseEntity instances are
                                // never moved. Every other living entity goes through the portal
                                // teleport into tardisWorld.
                                if(livingEntity instanceof class_3222 serverPlayer) {
                                    if(!serverPlayer.method_5765()) {
                                        PlayerUtil.teleport(serverPlayer, interiorLoc[0], interiorLoc[1], interiorLoc[2], 0, serverPlayer.method_36455(), "tardis");
                                    }
                                    continue;
                                } else if(livingEntity instanceof BaseEntity) {
                                    continue;
                                }
                                ServerTeleportationManager.teleportEntityGeneral(livingEntity, new class_243(interiorLoc[0], interiorLoc[1], interiorLoc[2]), BlueBoxAPI.tardisWorld);
                            }
                        }
                    }

                    tardisEntity.setTardisPhase(0);
                    tardisEntity.setRematerialize(false);
                    // With no rider, attemptOpen is called. With a rider, the door is set open
                    // only in the "leisure" flight mode.
                    if(!tardisEntity.method_5782()) {
                        TardisUtil.attemptOpen(tardisEntity);
                    } else if(tardisEntity.getFlightMode().equals("leisure")) {
                        tardisEntity.setOpen(true);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Can be called at any time. Resetting rematerialize and the counter to zero abandons any
     * landing in progress, so the sequence restarts at step 0.
     */
    public static void beginTakeOff(TardisEntity tardisEntity, class_243 teleportTo, String dimension, float yaw) {
        // attemptOpen is called only while the TARDIS is open, before the flight state is reset.
        if(tardisEntity.isOpen()) {
            TardisUtil.attemptOpen(tardisEntity);
        }

        tardisEntity.setRematerialize(false);
        tardisEntity.setMaterializeCounter(0);
        // The pilot is the riding player's UUID, or null when no server player rides. Step 93 of
        // the landing uses it to put the pilot back in the seat.
        if(tardisEntity.method_5782() && tardisEntity.method_5642() instanceof class_3222) {
            tardisEntity.setPilot(tardisEntity.method_5642().method_5667());
        } else {
            tardisEntity.setPilot(null);
        }

        tardisEntity.setTeleportPos(teleportTo);
        tardisEntity.setTeleportDim(dimension);
        tardisEntity.setTeleportYaw(yaw);

        tardisEntity.setDematerialize(true);

        // The take-off sound uses a lower volume of 0.3 than the 0.7 landing sound. As at landing,
        // the interior copy needs both an interior location and the sounds setting.
        double[] interior = TardisDB.getInteriorLoc(tardisEntity.method_5845());
        if(interior != null && tardisEntity.getSounds()) {
            BlueBoxAPI.tardisWorld.method_8396(null, new class_2338(interior[0], interior[1], interior[2]), MySounds.TARDIS_TAKEOFF_EVENT, class_3419.field_15245, 0.3F, 1.0F);
        }
        if(tardisEntity.getSounds()) {
            tardisEntity.method_5770().method_8396(null, tardisEntity.method_24515(), MySounds.TARDIS_TAKEOFF_EVENT, class_3419.field_15245, 0.3F, 1.0F);
        }
    }
}

/*
 * Toggles a player between flying a TARDIS and being inside it: execute calls dismount when the
 * player rides a TardisEntity and mount otherwise. dismount leaves an InvisibleEntity just under
 * the exterior, which mount later removes. It then either puts the pilot at the exterior with
 * portals or queues a trip back inside, while mount moves the player to the exterior and queues a
 * mount request. Moves and mounts that happen later go onto BlueBox.teleportRequests and
 * BlueBox.mountRequests.
 */
package com.cytelin.bluebox.network.packet.c2s;

import com.cytelin.bluebox.BlueBox;
import com.cytelin.bluebox.api.utils.DimUtil;
import com.cytelin.bluebox.data.DataManager;
import com.cytelin.bluebox.data.PlayerLoc;
import com.cytelin.bluebox.data.TardisProfile;
import com.cytelin.bluebox.data.TeleportLoc;
import com.cytelin.bluebox.init.MyEntityTypes;
import com.cytelin.bluebox.utils.MountReq;
import com.cytelin.bluebox.utils.PlayerUtil;
import com.cytelin.bluebox.utils.TardisUtil;
import com.cytelin.bluebox.world.data.database.TardisDB;
import com.cytelin.bluebox.world.data.database.TardisManager;
import com.cytelin.bluebox.world.data.database.TardisQuery;
import com.cytelin.bluebox.world.entity.tardis.InvisibleEntity;
import com.cytelin.bluebox.world.entity.tardis.TardisEntity;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1301;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class ToggleFlight {
    public static void execute(class_3222 player) {
        if (player.method_5765() && player.method_5854() instanceof TardisEntity)
            dismount(player);
        else
            mount(player);
    }

    private static void dismount(class_3222 player) {
        TardisEntity vehicle = (TardisEntity) player.method_5854();
        // The exterior's yaw is snapped with getNearestYaw before the pilot leaves.
        vehicle.method_36456(TardisUtil.getNearestYaw(vehicle.method_36454()));

        // Force-loads the exterior's area at its x and z.
        TardisManager.forceLoadExterior((class_3218) vehicle.method_5770(), vehicle.method_23317(), vehicle.method_23321());

        TardisProfile profile = DataManager.getTardisProfile(vehicle.method_5667());
        // A missing profile aborts before anything is spawned, so the player is still riding.
        if (profile == null) {
            PlayerUtil.throwError(player, "Could not create tardis profile");
            return;
        }

        // Placed 0.1 below the exterior so that mount's search of the TARDIS box, grown by 1,
        // finds it.
        InvisibleEntity invisibleEntity = new InvisibleEntity(MyEntityTypes.INVISIBLE, vehicle.method_5770());
        invisibleEntity.method_5814(vehicle.method_23317(), vehicle.method_23318() - 0.1, vehicle.method_23321());
        vehicle.method_5770().method_8649(invisibleEntity);

        // Open door: velocity is zeroed, x and z are set from method_31477 and method_31479 with y
        // kept, the pilot is placed at the exterior, and then portals are built.
        if (vehicle.isOpen()) {
            vehicle.setRenderEndPortals(false);
            player.method_5848();
            vehicle.method_18800(0, 0, 0);
            vehicle.method_20620(vehicle.method_31477(), vehicle.method_23318(), vehicle.method_31479());
            PlayerUtil.teleport(player, vehicle.method_23317(), vehicle.method_23318(), vehicle.method_23321(), player.method_36454(),
                    player.method_36455(),
                    DimUtil.getDimName(vehicle.method_5770()));
            createPortals(vehicle);
        } else {
            // Closed door: the pilot goes back to the last pilot position, or else to the interior
            // location from the database in dimension 'tardis' with yaw and pitch 0.
            PlayerLoc loc = profile.getLastPilotPos();
            if (loc == null) {
                double[] interiorPos = TardisDB.getInteriorLoc(vehicle.method_5845());
                if (interiorPos == null) {
                    PlayerUtil.throwError(player, "Could not locate tardis interior");
                    // With no interior location, the player is still dismounted, and the
                    // InvisibleEntity spawned above is left in the world.
                    player.method_5848();
                    return;
                }
                loc = new PlayerLoc(interiorPos[0], interiorPos[1], interiorPos[2], 0.0F, 0.0F, "tardis");
            }

            player.method_5848();
            vehicle.method_18800(0, 0, 0);
            // The move inside is queued rather than carried out here.
            BlueBox.teleportRequests.add(new TeleportLoc(player.method_5667(), loc.x, loc.y, loc.z, loc.yaw,
                    loc.pitch, loc.dim));
        }

    }

    private static void createPortals(TardisEntity vehicle) {
        TardisQuery tardisQuery = TardisDB.queryTardis(vehicle.method_5845());
        // Portals are built only when the database query finds this TARDIS; otherwise the player
        // stands outside with none.
        if (tardisQuery.foundTardis()) {
            vehicle.createPortal(tardisQuery);
        }
    }

    private static void mount(class_3222 player) {
        TardisEntity tardisEntity = TardisUtil.getTardisFromInterior(player);
        // A player who is not inside a TARDIS interior gets no message, and nothing happens.
        if (tardisEntity == null) return;

        List<InvisibleEntity> entities = tardisEntity.method_5770().method_8390(InvisibleEntity.class,
                tardisEntity.method_5829().method_1014(1.0), class_1301.field_6154);
        // Only the first InvisibleEntity found is removed, even if several sit inside the box.
        if (!entities.isEmpty()) {
            entities.get(0).method_5650(class_1297.class_5529.field_26999);
        }

        PlayerUtil.teleport(player, tardisEntity.method_23317(), tardisEntity.method_23318(), tardisEntity.method_23321(), tardisEntity.method_36454(),
                tardisEntity.method_36455(), DimUtil.getDimName(tardisEntity.method_5770()));
        // Mounting is queued after the teleport and is done by whatever processes
        // BlueBox.mountRequests.
        BlueBox.mountRequests.add(new MountReq(player.method_5667(), tardisEntity.method_5667()));
    }
}

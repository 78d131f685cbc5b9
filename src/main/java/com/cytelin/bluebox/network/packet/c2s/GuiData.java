/*
 * Registers the server's receivers for actions sent from the TARDIS menus: opening GUIs, creating,
 * renaming and deleting waypoints, staging an archive paste, and restyling or removing an interior
 * door or console. Each receiver reads its buffer fields in the callback and does the work in
 * server.execute on the server thread. Waypoint edits and deletions run only when TardisDB.isOwner
 * confirms the player, while creation is capped by a per-player count. Archive pastes are not
 * applied here: the request is stored in BlueBox.pasteArchiveReq and the player is told to confirm
 * with a command.
 */
package com.cytelin.bluebox.network.packet.c2s;

import com.cytelin.bluebox.BlueBox;
import com.cytelin.bluebox.api.registry.MyItems;
import com.cytelin.bluebox.api.utils.DimUtil;
import com.cytelin.bluebox.api.utils.PermissionUtil;
import com.cytelin.bluebox.init.MyNetworkingConstants;
import com.cytelin.bluebox.utils.PlayerUtil;
import com.cytelin.bluebox.utils.TardisUtil;
import com.cytelin.bluebox.world.data.database.TardisDB;
import com.cytelin.bluebox.world.data.database.waypoints.WaypointData;
import com.cytelin.bluebox.world.entity.tardis.TardisConsoleEntity;
import com.cytelin.bluebox.world.entity.tardis.TardisDoorEntity;
import com.cytelin.bluebox.world.entity.tardis.TardisEntity;
import com.cytelin.bluebox.world.level.block.state.TardisConsole;
import com.cytelin.bluebox.world.level.block.state.TardisDoor;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_3218;

public class GuiData {

    public static void registerPackets() {
        ServerPlayNetworking.registerGlobalReceiver(MyNetworkingConstants.OPEN_VEHICLE_GUI, (server, player, handler, buf, responseSender) -> {
            server.execute(() -> {
                // The GUI opens only when player.method_5854() is a TardisEntity; otherwise
                // nothing happens.
                if (player.method_5854() instanceof TardisEntity) {
                    TardisUtil.openGUI(player, (TardisEntity) player.method_5854());
                }
            });
        });
        ServerPlayNetworking.registerGlobalReceiver(MyNetworkingConstants.CREATE_WAYPOINT, (server, player, handler, buf, responseSender) -> {
            String nick = buf.method_19772();
            String itemName = buf.method_19772();
            server.execute(() -> {
                boolean donator = PermissionUtil.isDonator(player);
                // Donators may hold 36 waypoints and others 3. The check uses >=, so a non-donator
                // with 3 is refused, while one with 2 may add a third.
                int warpLimit = donator ? 36 : 3;
                if (TardisDB.getNumWaypoints(player.method_5845()) >= warpLimit) {
                    PlayerUtil.throwError(player, "You cannot create any more warps. Donate to create up to 36!");
                    return;
                }
                TardisEntity tardisEntity = TardisUtil.getTardisOrVehicle(player);
                // A player under the limit but with no TARDIS gets no waypoint and no message.
                if (tardisEntity == null) return;
                // The waypoint records the TARDIS entity's current position, both rotation angles
                // and dimension name, not the player's.
                WaypointData waypoint = new WaypointData(player.method_5845(), nick, itemName,
                        tardisEntity.method_23317(), tardisEntity.method_23318(), tardisEntity.method_23321(),
                        tardisEntity.method_36454(), tardisEntity.method_36455(),
                        DimUtil.getDimName(tardisEntity.method_37908()), false);
                TardisDB.addWaypoint(waypoint);
            });
        });
        ServerPlayNetworking.registerGlobalReceiver(MyNetworkingConstants.EDIT_WAYPOINT, (server, player, handler, buf, responseSender) -> {
            String nick = buf.method_19772();
            String itemName = buf.method_19772();
            // Read order is nick, item name, then id, matching the sender's write order.
            int warp_id = buf.method_10816();
            server.execute(() -> {
                // A non-owner's edit is dropped without a message; the same rule guards removal
                // below.
                if (TardisDB.isOwner(warp_id, player.method_5845())) {
                    TardisDB.editWaypoint(warp_id, nick, itemName);
                }
            });
        });
        ServerPlayNetworking.registerGlobalReceiver(MyNetworkingConstants.REMOVE_WAYPOINT, (server, player, handler, buf, responseSender) -> {
            int warp_id = buf.method_10816();
            server.execute(() -> {
                if (TardisDB.isOwner(warp_id, player.method_5845())) {
                    TardisDB.removeWaypoint(warp_id);
                }
            });
        });
        ServerPlayNetworking.registerGlobalReceiver(MyNetworkingConstants.PASTE_ARCHIVE, (server, player, handler, buf, responseSender) -> {
            String archive = buf.method_19772();
            server.execute(() -> {
                // A player with no cooldown entry is treated as having no cooldown; only a
                // positive remaining value blocks the request.
                if (BlueBox.playerCooldowns.containsKey(player.method_5667())) {
                    int archiveCooldown = BlueBox.playerCooldowns.get(player.method_5667()).getArchiveCooldown();
                    if (archiveCooldown > 0) {
                        PlayerUtil.sendMessage(player, class_124.field_1061 + "You cannot paste an archive for " + class_124.field_1079 + archiveCooldown + " more seconds!");
                        return;
                    }
                }
                // The request is only staged under the player here; this handler erases nothing
                // itself.
                BlueBox.pasteArchiveReq.put(player, archive);
                PlayerUtil.sendMessage(player, class_124.field_1061 + "Warning: this will ERASE your current tardis interior and replace it with " + class_124.field_1079 + archive);
                PlayerUtil.sendMessage(player, class_124.field_1060 + "Type " + class_124.field_1077 + "/archive confirm " + class_124.field_1060 + "to proceed!");
            });
        });
        ServerPlayNetworking.registerGlobalReceiver(MyNetworkingConstants.OPEN_GUI, (server, player, handler, buf, responseSender) -> {
            String menu = buf.method_19772();
            server.execute(() -> {
                TardisEntity tardisEntity = TardisUtil.getTardisOrVehicle(player);
                if (tardisEntity != null) {
                    TardisUtil.setAndOpenGUI(player, tardisEntity, menu);
                }
            });
        });
        ServerPlayNetworking.registerGlobalReceiver(MyNetworkingConstants.SELECT_ENTITY, (server, player, handler, buf, responseSender) -> {
            String state = buf.method_19772();
            int entity_id = buf.method_10816();
            String dim = buf.method_19772();
            server.execute(() -> {
                // An unknown dimension name yields null and ends the request.
                class_3218 world = DimUtil.getWorldFromName(dim);
                if (world == null) return;
                class_1297 entity = world.method_8469(entity_id);
                // Only a door or console of the player's own interior, or any for staff, as its
                // style picker opens for them alone.
                if (!(entity instanceof TardisDoorEntity || entity instanceof TardisConsoleEntity)) return;
                // If no owner is found, equals against it is false, so only staff get past the
                // next check.
                String owner = TardisDB.getOwnerFromInterior(entity.method_31479());
                if (!player.method_5845().equals(owner) && !PermissionUtil.isStaff(player)) return;
                // "remove" discards the entity, drops a matching door or console egg at its
                // position, and returns before any restyle.
                if (state.equals("remove")) {
                    entity.method_5650(class_1297.class_5529.field_26999);
                    class_1799 eggStack = entity instanceof TardisDoorEntity ?
                            new class_1799(MyItems.DOOR_EGG, 1) : new class_1799(MyItems.CONSOLE_EGG, 1);
                    class_1542 itemEntity = new class_1542(world, entity.method_23317(), entity.method_23318(), entity.method_23321(), eggStack);
                    world.method_8649(itemEntity);
                    return;
                }
                // Door states take the string as sent, while console states are uppercased first;
                // a name with no matching constant throws IllegalArgumentException and leaves the
                // style unchanged.
                if (entity instanceof TardisDoorEntity) {
                    ((TardisDoorEntity) entity).setState(TardisDoor.valueOf(state));
                } else if (entity instanceof TardisConsoleEntity) {
                    ((TardisConsoleEntity) entity).setState(TardisConsole.valueOf(state.toUpperCase()));
                }
            });
        });
    }
}

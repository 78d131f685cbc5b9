/*
 * Registers the server's receivers for client flight-control packets: toggling flight, teleporting
 * to coordinates, to a random spot, back, or to a stored waypoint, and setting mode, speed,
 * settings, chameleon type and vertical thrust. Each receiver reads its fields from the buffer
 * inside the callback, since the buffer is only valid there, then hands the work to server.execute
 * so TARDIS and database state change on the server thread. The speed, settings and type handlers
 * find their target through TardisUtil.getTardisForFlight and do nothing if it returns null. Speed
 * and chameleon choices are checked against PermissionUtil.isDonator first, and applyFlightTask
 * turns the stored speed into a signed amplifier through getAmp.
 */
package com.cytelin.bluebox.network.packet.c2s;

import com.cytelin.bluebox.api.utils.PermissionUtil;
import com.cytelin.bluebox.init.MyNetworkingConstants;
import com.cytelin.bluebox.utils.PlayerUtil;
import com.cytelin.bluebox.utils.TardisUtil;
import com.cytelin.bluebox.world.data.database.TardisDB;
import com.cytelin.bluebox.world.data.database.TardisQuery;
import com.cytelin.bluebox.world.data.database.waypoints.WaypointData;
import com.cytelin.bluebox.world.entity.tardis.TardisEntity;
import com.cytelin.bluebox.world.level.block.state.ChameleonCircuit;

import java.util.Arrays;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_124;

public class FlightPackets {

    public static void registerPackets() {
        ServerPlayNetworking.registerGlobalReceiver(MyNetworkingConstants.TOGGLE_FLIGHT_PACKET, (server, player, handler, buf, responseSender) -> {
            server.execute(() -> ToggleFlight.execute(player));
        });

        ServerPlayNetworking.registerGlobalReceiver(MyNetworkingConstants.TELEPORT_TARDIS, (server, player, handler, buf, responseSender) -> {
            // Fields must be read in the order the sender wrote them: three coordinate ints, the
            // dimension string, then the safeguards flag.
            int x = buf.method_10816();
            int y = buf.method_10816();
            int z = buf.method_10816();
            String dim = buf.method_19772();
            boolean safeGuards = buf.readBoolean();
            server.execute(() -> TeleportTardis.execute(player, x, y, z, dim, safeGuards));
        });

        ServerPlayNetworking.registerGlobalReceiver(MyNetworkingConstants.TELEPORT_TARDIS_RANDOM, (server, player, handler, buf, responseSender) -> {
            String dim = buf.method_19772();
            server.execute(() -> TeleportTardis.teleportRandom(player, dim));
        });

        ServerPlayNetworking.registerGlobalReceiver(MyNetworkingConstants.TELEPORT_TARDIS_BACK, (server, player, handler, buf, responseSender) -> {
            server.execute(() -> TeleportTardis.teleportBack(player));
        });

        ServerPlayNetworking.registerGlobalReceiver(MyNetworkingConstants.TELEPORT_WAYPOINT, (server, player, handler, buf, responseSender) -> {
            int waypointID = buf.method_10816();
            server.execute(() -> {
                // The waypoint is looked up by id on the server thread; a missing one gets an
                // error message instead of a teleport.
                WaypointData waypoint = TardisDB.getWaypoint(waypointID);
                if (waypoint != null) {
                    // Waypoint jumps pass the stored yaw as an extra argument and always run with
                    // safeguards off.
                    TeleportTardis.execute(player, waypoint.getX(), waypoint.getY(), waypoint.getZ(), waypoint.getYaw(), waypoint.getDim(), false);
                } else {
                    PlayerUtil.sendMessage(player, class_124.field_1061 + "Could not locate waypoint!");
                }
            });
        });

        ServerPlayNetworking.registerGlobalReceiver(MyNetworkingConstants.SET_TARDIS_MODE, (server, player, handler, buf, responseSender) -> {
            String mode = buf.method_19772();
            server.execute(() -> SetTardisMode.execute(player, mode));
        });

        ServerPlayNetworking.registerGlobalReceiver(MyNetworkingConstants.SET_TARDIS_SPEED, (server, player, handler, buf, responseSender) -> {
            String speed = buf.method_19772();
            server.execute(() -> {
                // The client string is lowercased only for this check, so "Fast" is gated like
                // "fast"; "slow" and any unlisted value pass for every player.
                String[] donatorOnly = {"medium", "fast"};
                if (Arrays.asList(donatorOnly).contains(speed.toLowerCase()) && !PermissionUtil.isDonator(player)) {
                    PlayerUtil.throwError(player, "Only donators can change TARDIS speed!");
                    return;
                }
                // With no flight TARDIS the request is dropped without a message.
                TardisEntity tardisEntity = TardisUtil.getTardisForFlight(player);
                if (tardisEntity != null) {
                    tardisEntity.setFlightSpeed(speed);
                }
            });
        });

        ServerPlayNetworking.registerGlobalReceiver(MyNetworkingConstants.SET_TARDIS_SETTINGS, (server, player, handler, buf, responseSender) -> {
            String setting = buf.method_19772();
            boolean enabled = buf.readBoolean();
            server.execute(() -> {
                TardisEntity tardisEntity = TardisUtil.getTardisForFlight(player);
                if (tardisEntity != null) {
                    // Any other setting name matches no case and changes nothing.
                    switch (setting) {
                        case "particles" -> tardisEntity.setParticles(enabled);
                        case "sounds" -> tardisEntity.setSounds(enabled);
                        case "locked" -> tardisEntity.setLocked(enabled);
                    }
                }
            });
        });

        ServerPlayNetworking.registerGlobalReceiver(MyNetworkingConstants.SET_TARDIS_TYPE, (server, player, handler, buf, responseSender) -> {
            String type = buf.method_19772();
            server.execute(() -> {
                String[] donatorTypes = {"cupboard", "pillar"};
                if (Arrays.asList(donatorTypes).contains(type.toLowerCase()) && !PermissionUtil.isDonator(player)) {
                    PlayerUtil.throwError(player, "Only donators can use this chameleon!");
                    return;
                }
                TardisEntity tardisEntity = TardisUtil.getTardisForFlight(player);
                if (tardisEntity != null) {
                    // valueOf gets the string as sent, not lowercased, and needs the exact
                    // constant name; an unknown name throws IllegalArgumentException inside the
                    // task before any state changes.
                    tardisEntity.setState(ChameleonCircuit.valueOf(type));
                    if (tardisEntity.isOpen()) {
                        // The new chameleon may report a smaller maximum, so an open TARDIS has
                        // its open value clamped down to it, e.g. 10 with a new maximum of 6
                        // becomes 6.
                        if (tardisEntity.getOpenVal() > tardisEntity.getMaxOpenVal()) {
                            tardisEntity.setOpenVal(tardisEntity.getMaxOpenVal());
                        }
                        TardisQuery tardisQuery = TardisDB.queryTardis(tardisEntity.method_5845());
                        if (!tardisQuery.foundTardis()) return;
                        // Old portals are removed before the new one is built from the record; if
                        // no record is found, the old portals are left in place.
                        tardisEntity.removePortals();
                        tardisEntity.createPortal(tardisQuery);
                    }
                }
            });
        });

        ServerPlayNetworking.registerGlobalReceiver(MyNetworkingConstants.SET_FLIGHT_AMPLIFIER, (server, player, handler, buf, responseSender) -> {
            String flightTask = buf.method_19772();
            server.execute(() -> {
                TardisEntity tardisEntity = null;
                // Unlike the other setters, this needs player.method_5765() to hold and
                // player.method_5854() to be a TardisEntity; getTardisForFlight is not consulted.
                if (player.method_5765() && player.method_5854() instanceof TardisEntity) {
                    tardisEntity = (TardisEntity) player.method_5854();
                }
                if (tardisEntity != null) applyFlightTask(tardisEntity, flightTask);
            });
        });
    }

    /**
     * "up" and "down" switch the effect on with an amplifier of plus or minus getAmp, so "down" on
     * a medium-speed TARDIS sets -22. "off" clears the effect but leaves the amplifier as it was,
     * and any other task does nothing.
     */
    public static void applyFlightTask(TardisEntity tardisEntity, String flightTask) {
        switch (flightTask) {
            case "off" -> tardisEntity.setFlyEffect(false);
            case "up" -> {
                tardisEntity.setFlyEffect(true);
                tardisEntity.setFlyAmplifier(getAmp(tardisEntity));
            }
            case "down" -> {
                tardisEntity.setFlyEffect(true);
                tardisEntity.setFlyAmplifier(-getAmp(tardisEntity));
            }
        }
    }

    /**
     * Maps the stored flight speed to a magnitude: slow 12, medium 22, fast 30; any other value
     * falls back to 12.
     */
    private static int getAmp(TardisEntity tardisEntity) {
        return switch (tardisEntity.getFlightSpeed()) {
            case "slow" ->
                    12;
            case "medium" ->
                    22;
            case "fast" ->
                    30;
            default ->
                    12;
        };
    }

    /**
     * Snaps a yaw to the nearest cardinal angle, e.g. 100 gives 90, -60 gives -90 and 170 gives
     * -180. Boundaries of ±45 go to 0 and ±135 to -180; a yaw outside -180..180 keeps the starting
     * 0.
     */
    private static float getNearestYaw(float oldYaw) {
        float newYaw = 0;
        if (oldYaw >= -45 && oldYaw <= 45) newYaw = 0;
        if (oldYaw > 45 && oldYaw < 135) newYaw = 90;
        if (oldYaw >= 135 && oldYaw <= 179.9) newYaw = -180;
        if (oldYaw >= -180 && oldYaw <= -135) newYaw = -180;
        if (oldYaw > -135 && oldYaw < -45) newYaw = -90;
        return newYaw;
    }
}

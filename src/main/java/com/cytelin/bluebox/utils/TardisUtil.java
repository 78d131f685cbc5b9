/*
 * Server-side helpers that find a TARDIS entity for a player, open its doors, send console screens
 * to the client and carry out the player's TARDIS commands. Lookups go from the player's Z through
 * TardisDB to a TardisProfile from DataManager, then to getTardisEntity. That method force-loads
 * the stored position and searches there, falling back to a world lookup by UUID. The console menu
 * saved on the profile decides which screen packet openGUI sends. The "monitor" screen also keeps
 * one chunk loader per player in the shared chunkLoaderMap. Command methods share cooldown objects
 * in BlueBox.playerCooldowns.
 */
package com.cytelin.bluebox.utils;

import com.cytelin.bluebox.BlueBox;
import com.cytelin.bluebox.api.BlueBoxAPI;
import com.cytelin.bluebox.api.utils.DimUtil;
import com.cytelin.bluebox.api.utils.MathUtil;
import com.cytelin.bluebox.api.utils.PermissionUtil;
import com.cytelin.bluebox.data.DataManager;
import com.cytelin.bluebox.data.PlayerCooldowns;
import com.cytelin.bluebox.data.TardisProfile;
import com.cytelin.bluebox.init.MyNetworkingConstants;
import com.cytelin.bluebox.network.packet.utils.ConsoleGuiData;
import com.cytelin.bluebox.network.packet.utils.ConsoleGuiFlight;
import com.cytelin.bluebox.network.packet.utils.SettingsScreenData;
import com.cytelin.bluebox.world.data.database.TardisDB;
import com.cytelin.bluebox.world.data.database.TardisManager;
import com.cytelin.bluebox.world.data.database.TardisQuery;
import com.cytelin.bluebox.world.entity.tardis.TardisDoorEntity;
import com.cytelin.bluebox.world.entity.tardis.TardisEntity;
import com.cytelin.bluebox.world.level.block.state.ChameleonCircuit;

import io.netty.buffer.Unpooled;

import java.util.List;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.ThreadLocalRandom;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_1301;
import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2540;
import net.minecraft.class_2556;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3532;

import org.jetbrains.annotations.Nullable;

import qouteall.imm_ptl.core.api.PortalAPI;
import qouteall.imm_ptl.core.chunk_loading.ChunkLoader;
import qouteall.imm_ptl.core.chunk_loading.DimensionalChunkPos;

public class TardisUtil {

    /**
     * If method_5765 holds and method_5854 is a TardisEntity, that entity is used; otherwise the
     * TARDIS is found from the interior the player stands in. Unlike getTardisOrVehicle, it sends
     * no extra not-found message.
     */
    public static TardisEntity getTardisForFlight(class_3222 player) {
        if(player.method_5765() && player.method_5854() instanceof TardisEntity) {
            return (TardisEntity) player.method_5854();
        } else {
            return getTardisFromInterior(player);
        }
    }

    public static void throwNotFound(class_3222 player) {
        PlayerUtil.sendMessage(player, class_124.field_1061 + "Error: Could not locate tardis entity!");
    }

    public static void attemptOpen(TardisEntity tardisEntity) {
        // Without the TARDIS dimension there is no interior to link, so every player gets the
        // message and nothing else happens.
        if(BlueBoxAPI.tardisWorld == null) {
            BlueBoxAPI.server.method_3760().method_43514(class_2561.method_43470(class_124.field_1061 + "TARDIS dimension not yet generated, please exit this world and re-enter to continue!"), class_2556.field_11737);
            return;
        }
        TardisQuery tardisQuery = TardisDB.queryTardis(tardisEntity.method_5845());
        // The interior area must be loaded before entities can be searched there.
        TardisManager.forceLoadExterior(BlueBoxAPI.tardisWorld, tardisQuery.getInteriorPosX(), tardisQuery.getInteriorPosZ());

        //attempt to find tardis door nearby
        TardisDoorEntity door = null;
        // Searches a box around the interior position, resized through method_1009, and takes the
        // first door found; door stays null when none is there.
        List<TardisDoorEntity> doors = BlueBoxAPI.tardisWorld.method_8390(TardisDoorEntity.class,
                new class_238(new class_2338(tardisQuery.getInteriorPosX(), tardisQuery.getInteriorPosY(), tardisQuery.getInteriorPosZ()))
                        .method_1009(2.0, 2.0, 2.0).method_1009(0.0, -1.0, 0.0), class_1301.field_6154);
        if(!doors.isEmpty()) {
            door = doors.get(0);
        }

        // A closed TARDIS first gets its portal, but only if the database row was found; if not,
        // nothing happens. An open one just has openDoors called again.
        if(!tardisEntity.isOpen()) {
            if (tardisQuery.foundTardis()) {
                tardisEntity.createPortal(tardisQuery);
                tardisEntity.openDoors(door);
            }
        } else {
            tardisEntity.openDoors(door);
        }
    }

    /**
     * Snaps a yaw to the nearest quarter turn: 0, 90, -180 or -90. For example, 30 gives 0, 100
     * gives 90, -170 gives -180 and -100 gives -90. The yaw is first wrapped into -180..180, so
     * 180 and 540 give -180 too.
     */
    public static float getNearestYaw(float oldYaw) {
        float newYaw = 0F;
        oldYaw = class_3532.method_15393(oldYaw);

        if(oldYaw >= -45 && oldYaw <= 45) {
            newYaw = 0;
        }
        if(oldYaw > 45 && oldYaw < 135) {
            newYaw = 90;
        }
        if(oldYaw >= 135 && oldYaw < 180) {
            // Values from 135 up to 180 snap to -180 rather than 180, which is the same facing in
            // the wrapped range.
            newYaw = -180;
        }
        if(oldYaw >= -180 && oldYaw <= -135) {
            newYaw = -180;
        }
        if(oldYaw > -135 && oldYaw < -45) {
            newYaw = -90;
        }

        return newYaw;
    }

    /**
     * Static and keyed weakly by player, so an entry goes away once its player object can be
     * collected. It holds at most one loader per player, because a new one is only added after
     * removeChunkLoaderFor.
     */
    private final static WeakHashMap<class_3222, ChunkLoader> chunkLoaderMap = new WeakHashMap<>();


    /**
     * Removes the player's loader from both the map and PortalAPI, so the chunks it kept loaded
     * are released.
     */
    private static void removeChunkLoaderFor(class_3222 player) {
        ChunkLoader chunkLoader = chunkLoaderMap.remove(player);
        if(chunkLoader!=null) {
            PortalAPI.removeChunkLoaderForPlayer(player, chunkLoader);
        }
    }

    public static void openGUI(class_3222 player, TardisEntity tardisEntity) {
        if(tardisEntity == null) {
            PlayerUtil.sendMessage(player, class_124.field_1061 + "Could not locate tardis entity");
        } else {
            TardisProfile profile = DataManager.getTardisProfile(tardisEntity.method_5667());
            if(profile == null) {
                PlayerUtil.throwError(player, "Could not create tardis profile");
                return;
            }
            // The menu string stored on the profile selects the packet. "waypoints", "flight" and
            // "settings" have their own packets. Every other value, "monitor" included, sends the
            // generic console packet with that string.
            switch (profile.getConsoleMenu()) {
                case "waypoints" -> openWaypointsGUI(player);
                case "flight" -> openFlightGUI(player, tardisEntity);
                case "settings" -> openSettingsGUI(player, tardisEntity);
                default -> {
                    // The monitor view needs the TARDIS's surroundings loaded for this player. Any
                    // earlier loader is dropped first, then one of radius 4 is added around the
                    // profile's position in the profile's dimension.
                    if (profile.getConsoleMenu().equals("monitor")) {
                        removeChunkLoaderFor(player);
                        ChunkLoader chunkLoader = new ChunkLoader(new DimensionalChunkPos(DimUtil.getWorldFromName(profile.getDim()).method_27983(), new class_1923(new class_2338(profile.getX(), profile.getY(), profile.getZ()))), 4);
                        PortalAPI.addChunkLoaderForPlayer(player, chunkLoader);
                        chunkLoaderMap.put(player, chunkLoader);
                    }
                    ServerPlayNetworking.send(player, MyNetworkingConstants.OPEN_TARDIS_GUI, createGUIData(tardisEntity, profile.getConsoleMenu()).makeBuf());
                }
            }
        }
    }

    @Nullable
    public static TardisEntity getTardisOrVehicle(class_3222 player) {
        TardisEntity tardisEntity;
        // Same lookup as getTardisForFlight, but it also sends throwNotFound when nothing is
        // found, on top of any error the interior lookup already sent.
        if (player.method_5765() && player.method_5854() instanceof TardisEntity) {
            tardisEntity = (TardisEntity) player.method_5854();
        } else {
            tardisEntity = getTardisFromInterior(player);
        }
        if (tardisEntity == null) {
            throwNotFound(player);
        }
        return tardisEntity;
    }

    public static void setAndOpenGUI(class_3222 player, TardisEntity tardisEntity, String menu) {
        TardisProfile profile = DataManager.getTardisProfile(tardisEntity.method_5667());
        if(profile == null) {
            PlayerUtil.throwError(player, "Could not create tardis profile");
            return;
        }
        // The choice is stored on the profile, and openGUI reads it back from there, so the next
        // plain openGUI opens the same menu.
        profile.setConsoleMenu(menu);
        openGUI(player, tardisEntity);
    }

    private static void openWaypointsGUI(class_3222 player) {
        class_2540 buf = new class_2540(Unpooled.buffer());
        String waypoints = PlayerUtil.getWaypointNames(player);
        // With no waypoint names nothing is sent and the empty buffer is simply dropped.
        if(waypoints == null) {
            return;
        }

        int numWaypoints = TardisDB.getNumWaypoints(player.method_5845());
        // Write order is count, then names; the client must read them in that order.
        buf.method_10804(numWaypoints);
        buf.method_10814(waypoints);

        ServerPlayNetworking.send(player, MyNetworkingConstants.OPEN_WAYPOINT_GUI, buf);
    }

    private static void openFlightGUI(class_3222 player, TardisEntity tardisEntity) {
        ServerPlayNetworking.send(player, MyNetworkingConstants.OPEN_FLIGHT_GUI, createFlightData(tardisEntity).makeBuf());
    }

    private static void openSettingsGUI(class_3222 player, TardisEntity tardisEntity) {
        ServerPlayNetworking.send(player, MyNetworkingConstants.OPEN_SETTINGS_GUI, createSettingsData(tardisEntity).makeBuf());
    }

    private static SettingsScreenData createSettingsData(TardisEntity tardisEntity) {
        // Only method_5628 and three flags are sent; the player's changes come back through other
        // packets.
        return new SettingsScreenData(tardisEntity.method_5628(), tardisEntity.getParticles(),
                tardisEntity.getSounds(), tardisEntity.isLocked());
    }

    public static ConsoleGuiData createGUIData(TardisEntity tardisEntity, String menu) {
        // Flight data below carries the same leading fields plus flight mode, speed and enabled
        // flag, so the two screens stay consistent.
        return new ConsoleGuiData(tardisEntity.method_5628(), TardisDB.getTardisNick(tardisEntity.method_5845()),
                tardisEntity.getState(), tardisEntity.isOpen(), tardisEntity.getOpenVal(),
                DimUtil.getDimName(tardisEntity.method_5770()), tardisEntity.method_31477(),
                tardisEntity.method_31478(), tardisEntity.method_31479(), menu);
    }

    private static ConsoleGuiFlight createFlightData(TardisEntity tardisEntity) {
        return new ConsoleGuiFlight(tardisEntity.method_5628(), TardisDB.getTardisNick(tardisEntity.method_5845()),
                tardisEntity.getState(), tardisEntity.isOpen(), tardisEntity.getOpenVal(),
                DimUtil.getDimName(tardisEntity.method_5770()), tardisEntity.method_31477(),
                tardisEntity.method_31478(), tardisEntity.method_31479(), tardisEntity.getFlightMode(), tardisEntity.getFlightSpeed(), tardisEntity.isFlightEnabled());
    }

    @Nullable
    public static TardisEntity getTardisEntity(double x, double y, double z, String dim, UUID uuid) {
        class_3218 tardisDim = DimUtil.getWorldFromName(dim);
        // An unknown dimension name skips everything and returns null.
        if (tardisDim != null) {
            TardisManager.forceLoadExterior(tardisDim, x, z);

            // Entities are matched by UUID in a small box around the stored position, so a stale
            // profile position makes this scan miss.
            List<TardisEntity> entities = tardisDim.method_8390(TardisEntity.class,
                    new class_238(new class_2338(x, y, z)).method_1012(0.0, 1.0, 0.0).method_1012(0.0, -1.0, 0.0), class_1301.field_6154);

            for (TardisEntity entity : entities) {
                if (entity.method_5667().equals(uuid)) {
                    return entity;
                }
            }

            BlueBox.LOGGER.info("Error: could not locate entity at profile position, attempting lookup");
            // The null check comes after the scan, since a null uuid just matches nothing there;
            // only the world lookup needs a real UUID.
            if(uuid == null) {
                BlueBox.LOGGER.info("Error: tardis uuid is null");
                return null;
            }
            class_1297 potential = tardisDim.method_14190(uuid);
            if (potential instanceof TardisEntity) {
                return (TardisEntity) potential;
            } else {
                BlueBox.LOGGER.info("Error: lookup failed");
            }
        }
        return null;
    }

    public static TardisEntity getTardisFromInterior(class_3222 player) {
        // The interior is looked up by the player's Z alone. Each failing step sends its own error
        // and returns null. A malformed stored string makes UUID.fromString throw instead.
        String uuidStr = TardisDB.getUUIDFromInterior(player.method_31479());
        if(uuidStr == null) {
            PlayerUtil.throwError(player, "Could not locate tardis data!");
            return null;
        }
        TardisProfile profile = DataManager.getTardisProfile(UUID.fromString(uuidStr));
        if(profile == null) {
            PlayerUtil.throwError(player, "Could not locate tardis profile!");
            return null;
        }
        TardisEntity tardisEntity = getTardisEntity(profile.getX(), profile.getY(), profile.getZ(), profile.getDim(), profile.getTardisUUID());
        if(tardisEntity == null) {
            PlayerUtil.throwError(player, "Could not locate tardis entity!");
            return null;
        }
        return tardisEntity;
    }

    public static void teleportInside(class_3222 player, UUID tardisUUID) {
        // cooldowns
        if(!PermissionUtil.isDonator(player)) {
            PlayerCooldowns cooldowns;
            if (BlueBox.playerCooldowns.containsKey(player.method_5667())) {
                cooldowns = BlueBox.playerCooldowns.get(player.method_5667());
                if (cooldowns.getTpTardisCooldown() > 0) {
                    PlayerUtil.sendMessage(player, class_124.field_1061 + "You cannot perform this command for " + class_124.field_1079 + cooldowns.getTpTardisCooldown() + " more seconds!");
                    return;
                }
            } else {
                cooldowns = new PlayerCooldowns();
            }

            cooldowns.setTpTardisCooldown(300);
            BlueBox.playerCooldowns.put(player.method_5667(), cooldowns);
        }

        double[] interiorLoc = TardisDB.getInteriorLoc(tardisUUID.toString());
        // The stored location must have exactly three values; yaw is reset to 0 and the current
        // pitch is kept.
        if(interiorLoc != null && interiorLoc.length == 3) {
            PlayerUtil.throwSuccess(player, "Teleporting to your tardis");
            PlayerUtil.teleport(player, interiorLoc[0], interiorLoc[1], interiorLoc[2], 0.0F,
                    player.method_36455(), "tardis");
        } else {
            PlayerUtil.throwError(player, "Could not find TARDIS interior loc in database");
        }
    }

    public static void tpHere(class_3222 player, UUID tardis) {
        if(!PermissionUtil.isDonator(player)) {
            PlayerUtil.throwError(player, "Only donators can use this command!");
            return;
        }

        // Donator-only; if the entity cannot be found, the player gets no further message from
        // here.
        TardisEntity tardisEntity = getTardisEntity(tardis);
        if(tardisEntity!=null) {
            TardisManager.attemptSummon(player, tardisEntity);
        }
    }

    public static void toggleDoors(class_3222 player, UUID tardis) {
        if(!PermissionUtil.isDonator(player)) {
            PlayerUtil.throwError(player, "Only donators can use this command!");
            return;
        }

        TardisEntity tardisEntity = getTardisEntity(tardis);
        if(tardisEntity!=null) {
            attemptOpen(tardisEntity);
            PlayerUtil.throwSuccess(player, "Toggling doors...");
        }
    }

    public static void sendPos(class_3222 player, UUID tardis) {
        TardisEntity tardisEntity = getTardisEntity(tardis);
        if(tardisEntity!=null) {
            PlayerUtil.throwSuccess(player,
                    "TARDIS current location:" +
                            "\nx: " + MathUtil.round(tardisEntity.method_23317()) +
                            "\ny: " + MathUtil.round(tardisEntity.method_23318()) +
                            "\nz: " + MathUtil.round(tardisEntity.method_23321()) +
                            "\nyaw: " + MathUtil.round(tardisEntity.method_36454()) +
                            "\npitch: " + MathUtil.round(tardisEntity.method_36455()) +
                            "\nworld: " + DimUtil.getDimName(tardisEntity.field_6002)
            );
        }
    }

    public static void remove(class_3222 player, UUID tardis) {
        // There is no donator bypass here, unlike teleportInside.
        PlayerCooldowns cooldowns;
        if (BlueBox.playerCooldowns.containsKey(player.method_5667())) {
            cooldowns = BlueBox.playerCooldowns.get(player.method_5667());
            if (cooldowns.getRemoveCooldown() > 0) {
                PlayerUtil.sendMessage(player, class_124.field_1061 + "You cannot perform this command for " + class_124.field_1079 + cooldowns.getRemoveCooldown() + " more seconds!");
                return;
            }
        } else {
            cooldowns = new PlayerCooldowns();
        }

        TardisEntity tardisEntity = getTardisEntity(tardis);
        // The entity and its portals are removed only if found. The profile and database row are
        // deleted either way, so a TARDIS that cannot be located is still removed from the
        // records.
        if(tardisEntity!=null) {
            tardisEntity.removePortals();
            tardisEntity.method_5650(class_1297.class_5529.field_26999);
        }
        DataManager.removeTardisProfile(tardis);
        TardisDB.removeTardis(tardis.toString());
        PlayerUtil.throwSuccess(player, "Tardis removed successfully");

        // A cooldown of 3600 starts only after a removal, and blocks the next one until it runs
        // out.
        cooldowns.setRemoveCooldown(3600);
        BlueBox.playerCooldowns.put(player.method_5667(), cooldowns);
    }

    public static void setExterior(class_3222 player, UUID tardis) {
        PlayerUtil.throwSuccess(player, class_124.field_1060 + "Right click a newly grown TARDIS to use it as your new exterior");
        // Only records the pending request keyed by player; nothing is changed until a TARDIS is
        // right-clicked.
        BlueBox.setExteriorReq.put(player, tardis);
    }

    public static void addFriend(class_3222 sender, String username, UUID tardis) {
        String uuidStr = TardisDB.getPlayerUuid(username);
        if(uuidStr == null) {
            PlayerUtil.throwError(sender, "Could not find player '" + username + "'");
            return;
        }

        // Names are resolved to stored UUID strings first, so only players known to TardisDB can
        // be added. An existing friendship is reported instead of being added again.
        boolean hasFriend = TardisDB.hasFriend(tardis.toString(), uuidStr);

        if(hasFriend) {
            PlayerUtil.throwError(sender, "Already friends with this user!");
            return;
        }

        TardisDB.addFriend(tardis.toString(), uuidStr);
        PlayerUtil.throwSuccess(sender, "Added " + username + " as a friend!");

    }

    public static void delFriend(class_3222 sender, String username, UUID tardis) {
        String uuidStr = TardisDB.getPlayerUuid(username);
        if(uuidStr == null) {
            PlayerUtil.throwError(sender, "Could not find player '" + username + "'");
            return;
        }

        // Removal mirrors addFriend: unknown name or missing friendship stops with an error before
        // anything is changed.
        boolean hasFriend = TardisDB.hasFriend(tardis.toString(), uuidStr);

        if(!hasFriend) {
            PlayerUtil.throwError(sender, "This user is not in your friends list!");
            return;
        }

        TardisDB.removeFriend(tardis.toString(), uuidStr);
        PlayerUtil.throwSuccess(sender, "Removed " + username + " from friends list!");

    }

    public static void listFriends(class_3222 sender, UUID tardis) {
        List<UUID> friends = TardisDB.getFriends(tardis.toString());
        if(!friends.isEmpty()) {
            StringBuilder friendsFormatted = new StringBuilder();

            // UUIDs with no stored username are skipped. For example, friends resolving to "a" and
            // "b" print "a, b". If none resolve, the list after "Friends: " is empty.
            for(UUID uuid : friends) {
                String username = TardisDB.getPlayerUsername(uuid.toString());
                if(username!=null) {
                    friendsFormatted.append(username).append(", ");
                }
            }

            // strip the trailing separator, if any name was appended
            if(friendsFormatted.length() >= 2) {
                friendsFormatted.setLength(friendsFormatted.length()-2);
            }
            PlayerUtil.throwSuccess(sender,class_124.field_1060 + "Friends: " + class_124.field_1080 + friendsFormatted);
        } else {
            PlayerUtil.throwError(sender, "You have no friends! Add some with /t addfriend");
        }
    }

    @Nullable
    public static TardisEntity getTardisEntity(UUID tardis) {
        TardisProfile tardisProfile = DataManager.getTardisProfile(tardis);
        if (tardisProfile == null) {
            return null;
        }
        // Position, dimension and entity UUID all come from the profile, so this works only as far
        // as the profile's saved position is current.
        return getTardisEntity(tardisProfile.getX(), tardisProfile.getY(), tardisProfile.getZ(), tardisProfile.getDim(), tardisProfile.getTardisUUID());
    }

    public static boolean canBuildHere(class_3222 player, class_1937 world, class_2338 pos) {
        // Outside the TARDIS dimension, and for staff, this check never blocks. It also allows
        // building when the player is not in a known interior.
        if(world.method_27983() != BlueBoxAPI.tardisDIM) {
            return true;
        }
        if(PermissionUtil.isStaff(player)) {
            return true;
        }

        TardisEntity tardis = TardisUtil.getTardisFromInterior(player);
        if(tardis == null) {
            return true;
        }

        // allow building inside tardis interior
        if(pos.method_10263()<=1100 && pos.method_10263()>=900) {
            // X from 900 to 1100 counts as interior. Ownership comes from the Z of the target
            // block and is compared case-insensitively with player.method_5845(). The friend list
            // comes from the TARDIS found from the player's own Z.
            String owner = TardisDB.getOwnerFromInterior(pos.method_10260());
            if(owner!=null && owner.equalsIgnoreCase(player.method_5845())) {
                return true;
            }

            List<UUID> friends = TardisDB.getFriends(tardis.method_5845());
            if(friends.contains(player.method_5667())) {
                return true;
            }

            PlayerUtil.throwError(player, "You cannot build within this tardis!");
            return false;
        } else {
            PlayerUtil.throwError(player, "You cannot build here!");
            return false;
        }
    }

    public static ChameleonCircuit getRandomState() {
        ChameleonCircuit[] types = {ChameleonCircuit.JODIE, ChameleonCircuit.CAPSULE_2013, ChameleonCircuit.CAPSULE_2015, ChameleonCircuit.HARTNELL_63, ChameleonCircuit.TENNANT, ChameleonCircuit.SMITH, ChameleonCircuit.CAPALDI, ChameleonCircuit.MCGANN, ChameleonCircuit.DAVISON, ChameleonCircuit.BAKER_77, ChameleonCircuit.BAKER_76, ChameleonCircuit.PERTWEE, ChameleonCircuit.TROUGHTON_68, ChameleonCircuit.TROUGHTON_66};
        // Picks one of the 14 listed looks with equal chance.
        return types[ThreadLocalRandom.current().nextInt(types.length)];
    }
}

/*
 * Runs a rideable, door-bearing entity that links its exterior to an interior position through a
 * pair of portals, flies under rider input and keeps tracking clients in step with its settings.
 * On each update, method_5773 first sends a pending full snapshot, then runs gravity, levitation,
 * door, flight-flag and particle steps in that fixed order. handleDoors lets TakeOffHandler act,
 * then moves openVal toward or away from the exterior's maximum, and removes both portals as the
 * door nears closed. Portal placement combines per-exterior offsets, chosen by the state's name,
 * with facing-dependent angles and shifts from getPortalRotations. Most setters store the value
 * and, when field_9236 is false, send each tracking player a packet holding method_5628() followed
 * by the new value.
 */
package com.cytelin.bluebox.world.entity.tardis;

import com.cytelin.bluebox.api.BlueBoxAPI;
import com.cytelin.bluebox.api.utils.DimUtil;
import com.cytelin.bluebox.api.utils.PermissionUtil;
import com.cytelin.bluebox.data.DataManager;
import com.cytelin.bluebox.data.PlayerLoc;
import com.cytelin.bluebox.init.MyNetworkingConstants;
import com.cytelin.bluebox.init.MySounds;
import com.cytelin.bluebox.utils.TakeOffHandler;
import com.cytelin.bluebox.world.data.database.TardisDB;
import com.cytelin.bluebox.world.data.database.TardisManager;
import com.cytelin.bluebox.world.data.database.TardisQuery;
import com.cytelin.bluebox.world.level.block.state.ChameleonCircuit;
import com.cytelin.bluebox.world.level.block.state.TardisDoor;

import io.netty.buffer.Unpooled;

import java.util.List;
import java.util.UUID;

import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1158;
import net.minecraft.class_1160;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1301;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1314;
import net.minecraft.class_1657;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2540;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_5454;

import org.jetbrains.annotations.Nullable;

import qouteall.imm_ptl.core.portal.PortalManipulation;

public class TardisEntity extends BaseEntity {
    /**
     * Selects the exterior. The offset switches match the upper-cased toString(), while
     * getMaxOpenVal matches toString() exactly against lower-case names. It is saved upper-cased
     * and read back with ChameleonCircuit.valueOf.
     */
    private ChameleonCircuit state = ChameleonCircuit.JODIE;

    /**
     * Target door state. It is synced on every change, and openVal is animated toward it by
     * handleDoors.
     */
    private boolean isOpen;

    /**
     * Door animation progress. It rises by 3 per update while open, up to getMaxOpenVal, and falls
     * by 5 while closed, never staying below 0.
     */
    private int openVal = 0;

    /**
     * When true, the next server-side method_5773 sends the full NBT snapshot to every tracking
     * player and then clears the flag, so the snapshot goes out once per request.
     */
    private boolean shouldUpdateNBT;

    private UUID pilot;

    // Levitation amplifier and whether the fly effect is active
    private int flyAmplifier;
    private boolean hasFlyEffect;

    /**
     * Recomputed from method_5782 on every update by flightVariableUpdater, so a value from
     * setFlightEnabled lasts only until the next update.
     */
    private boolean flightEnabled;

    // flightSpeed is slow, medium or fast
    private String flightSpeed = "slow";
    /**
     * Stored, saved and synced as given, with no check against a fixed set of names.
     */
    private String flightMode = "leisure";

    /**
     * particles, sounds and locked are always synced together in one SYNC_TARDIS_SETTINGS packet.
     */
    private boolean particles = true;
    private boolean sounds = true;
    private boolean locked;
    private boolean guiOnly;
    /**
     * setGuiOnly sets this and renderEndPortals directly, without the packet that
     * setRenderEndPortals sends.
     */
    private boolean renderGlow;
    private boolean renderEndPortals;
    /**
     * These three are saved and loaded, and method_5731 sets them on the arriving copy:
     * dematerialize false, rematerialize true, counter 91.
     */
    private boolean dematerialize;
    private boolean rematerialize;
    private int materializeCounter;

    // Counts the phase in Tardis animation
    private int tardisPhase = 0;

    /**
     * The teleport fields are stored only. Of them, method_5731 copies just teleportYaw to the new
     * entity.
     */
    private class_243 teleportPos;
    private String teleportDim;

    private float teleportYaw;

    /**
     * soundTicks is reset when the rider's forward input is not positive, and jumpStrength is
     * zeroed when field_5952 is true.
     */
    protected int soundTicks;
    protected float jumpStrength;
    protected boolean inAir;
    /**
     * When above zero, method_5865 pushes the passenger forward and up in proportion to it.
     */
    private float lastAngryAnimationProgress;
    /**
     * Used by method_5814 to rebuild the bounding box. The values match the size passed to the
     * superclass constructor.
     */
    float width = 2.0F;
    float height = 3.0F;

    /**
     * Optional. It is saved only when non-null, and on load it is rebuilt with a second angle of 0
     * because only the yaw is stored.
     */
    private PlayerLoc lastLoc;

    public TardisEntity(class_1299<? extends class_1314> entityType, class_1937 world) {
        super(entityType, world, 2.0F, 3.0F);
    }

    /**
     * Sends the whole state, serialised by TardisEntityNBT, to one player on SYNC_TARDIS_NBT.
     */
    private void sendUpdatePacket(class_3222 player) {
        ServerPlayNetworking.send(player, MyNetworkingConstants.SYNC_TARDIS_NBT, new TardisEntityNBT(this).makeBuf());
    }

    @Override
    public void method_5694(class_1657 player) {
        // The snapshot is sent only when field_9236 is false and the player is a class_3222, the
        // type ServerPlayNetworking needs.
        if (!field_6002.field_9236 && player instanceof class_3222 serverPlayer) {
            sendUpdatePacket(serverPlayer);
        }
    }

    @Override
    public void method_5837(class_3222 player) {
        // Unlike method_5694, this sends without checking field_9236.
        sendUpdatePacket(player);
    }

    public boolean getRenderEndPortals() {
        return this.renderEndPortals;
    }

    public boolean getRenderGlow() {
        return this.renderGlow;
    }

    public void setRenderEndPortals(boolean renderEnd) {
        this.renderEndPortals = renderEnd;
        // Syncs immediately, so every tracking client learns the new flag.
        syncTardisRenderEnd();
    }

    private void syncTardisRenderEnd() {
        // A fresh buffer is built for each tracking player, holding the entity id and then the
        // boolean. The client handler must read them in that order.
        if (this.field_6002.field_9236) return;
        for (class_3222 player : PlayerLookup.tracking(this)) {
            class_2540 data = new class_2540(Unpooled.buffer());
            data.method_10804(this.method_5628());
            data.writeBoolean(this.getRenderEndPortals());
            ServerPlayNetworking.send(player, MyNetworkingConstants.SYNC_TARDIS_RENDER_END, data);
        }
    }

    public void setGuiOnly() {
        this.renderGlow = true;
        this.renderEndPortals = true;
    }

    @Override
    public boolean method_30948() {
        // True only while the door flag is closed, so opening the door turns the result off.
        return !isOpen;
    }

    @Override
    public void method_5814(double x, double y, double z) {
        // Sets the position first, then builds a box centred on x and z and rising height from y.
        // For example, x=10, y=64 and width 2 give x from 9 to 11 and y from 64 to 67.
        this.method_23327(x, y, z);
        float halfWidth = this.width / 2.0F;
        this.method_5857(new class_238(x - halfWidth, y, z - halfWidth, x + halfWidth, y + this.height, z + halfWidth));
    }

    public void removePortals() {
        // clear interior portals
        removePortalInterior();
        // clear exterior portals
        removePortalBoundingBox();
    }

    /**
     * Portals are found near the interior position recorded under method_5845(). If the query
     * finds no record, no interior portal is removed.
     */
    private void removePortalInterior() {
        // clear interior portals
        TardisQuery tardisQuery = TardisDB.queryTardis(method_5845());
        if (tardisQuery.foundTardis()) {
            // Searches tardisWorld in a box made from the interior block grown by 10 on every
            // side, and removes each TardisPortal found there.
            List<TardisPortal> portalsInDIM = BlueBoxAPI.tardisWorld.method_8390(TardisPortal.class, new class_238(new class_2338(tardisQuery.getInteriorPosX(), tardisQuery.getInteriorPosY(), tardisQuery.getInteriorPosZ())).method_1014(10.0), class_1301.field_6154);

            for (TardisPortal portalInDim : portalsInDIM) {

                portalInDim.method_5650(class_1297.class_5529.field_26999);
            }
        }
    }

    public void removePortalBoundingBox() {
        List<TardisPortal> entities;
        // Only portals intersecting this entity's own box, in its current world, are removed.
        entities = this.field_6002.method_8390(TardisPortal.class, this.method_5829(), class_1301.field_6154);
        for (TardisPortal tardisPortal : entities) {
            tardisPortal.method_5650(class_1297.class_5529.field_26999);
        }
    }

    public void createPortal(TardisQuery tardisQuery) {
        TardisDoorEntity door = null;
        // Looks for a door entity in the interior block grown by 2 on every side and then by 1
        // more downward, and takes the first match, if any. A null door leaves the interior portal
        // at its default size.
        List<TardisDoorEntity> doors = BlueBoxAPI.tardisWorld.method_8390(TardisDoorEntity.class, new class_238(new class_2338(tardisQuery.getInteriorPosX(), tardisQuery.getInteriorPosY(), tardisQuery.getInteriorPosZ())).method_1009(2, 2, 2).method_1009(0, -1, 0), class_1301.field_6154);

        if (!doors.isEmpty()) {
            door = doors.get(0);
        }

        // The exterior portal's destination and the interior portal's origin both sit 0.4 toward
        // negative z from the interior point. Their heights differ: +1 for the exterior
        // destination and +1.1 for the interior origin.
        createPortalExterior(tardisQuery.getInteriorPosX(), tardisQuery.getInteriorPosY() + 1, tardisQuery.getInteriorPosZ() - 0.4);
        createPortalInterior(tardisQuery.getInteriorPosX(), tardisQuery.getInteriorPosY() + 1.1, tardisQuery.getInteriorPosZ() - 0.4, door);
    }

    // Per-exterior portal offsets
    private double yOffset() {
        // Arrow cases do not fall through, so each exterior gets exactly one shift and unlisted
        // exteriors get 0. With PILLAR, yOffset 1 and hOffset 1.1 give an exterior destination of
        // destY + 1 - 0.55 = destY + 0.45.
        double y = 0;
        switch (state.toString().toUpperCase()) {
            case "CAPSULE_2013" -> {
                y -= 0.1;
            }
            case "CAPSULE_2015" -> {
                y += 0.42;
            }
            case "CUPBOARD" -> {
                y += 0.35;
            }
            case "PILLAR" -> {
                y += 1;
            }
        }
        return y;
    }

    private double hOffset() {
        // Added to the exterior portal's height of 2.8, and halved when lowering its centre.
        // PILLAR gives 3.9 tall and lowers the centre by 0.55.
        double h = 0;
        switch (state.toString().toUpperCase()) {
            case "CAPSULE_2015" -> {
                h += 0.5;
            }
            case "CUPBOARD" -> {
                h += 0.4;
            }
            case "PILLAR" -> {
                h += 1.1;
            }
        }
        return h;
    }

    private double wOffset() {
        // Added to the exterior portal's width of 1.5. PILLAR gives 0.7, and BAKER_77, BAKER_76 or
        // DAVISON give 1.4.
        double w = 0;
        switch (state.toString().toUpperCase()) {
            case "CAPSULE_2013" -> {
                w -= 0.2;
            }
            case "CUPBOARD" -> {
                w += 0.25;
            }
            case "BAKER_77", "BAKER_76", "DAVISON" -> {
                w -= 0.1;
            }
            case "PILLAR" -> {
                w -= 0.8;
            }
        }
        return w;
    }

    public void createPortalExterior(double destX, double destY, double destZ) {

        // Created in this entity's world. If method_5883 returns null, no portal is made.
        TardisPortal portal = TardisPortal.entityType.method_5883(field_6002);

        if (portal != null) {
            portal.setDestinationDimension(BlueBoxAPI.tardisDIM);
            portal.setDestination(new class_243(destX, destY + yOffset() - hOffset() / 2, destZ));
            // The origin is this entity's position shifted by exterior offsets 5 and 6 of
            // getPortalRotations, raised 1.5 plus the exterior's vertical shift.
            portal.setOriginPos(new class_243(this.method_23317() + getPortalRotations()[5], this.method_23318() + 1.5 + yOffset() - (hOffset() / 2), this.method_23321() + getPortalRotations()[6]));
            portal.setRotationTransformation(class_1160.field_20705.method_23214(getPortalRotations()[0]));
            portal.setOrientationAndSize(new class_243(1, 0, 0), new class_243(0, 1, 0), 1.5 + wOffset(), 2.8 + hOffset());
            // The portal is added to its world before its body is rotated. reloadAndSyncToClient
            // comes last, so clients receive the final orientation.
            portal.field_6002.method_8649(portal);

            PortalManipulation.rotatePortalBody(portal, new class_1158(new class_1160(0.0f, 1.0f, 0.0f), getPortalRotations()[1], true));
            portal.reloadAndSyncToClient();
        }
    }

    public double hInteriorOffset(TardisDoor state) {
        // A classic door makes the interior portal 0.4 taller, 3.4 instead of 3.
        if (state == TardisDoor.classic) {
            return 0.4;
        }

        return 0;
    }

    private void createPortalInterior(double originX, double originY, double originZ, TardisDoorEntity door) {

        // This local hOffset shadows only the variable name. The call hOffset() below still uses
        // the exterior-based method.
        double hOffset = 0;
        double zOffset = 0;
        if (door != null) {
            hOffset = hInteriorOffset(door.getState());


            if (door.getState() == TardisDoor.classic) {
                // With a classic door the origin's z becomes originZ - 0.95, that is -0.56 - 0.39.
                zOffset = -0.39;
            }
        }

        // Created in tardisWorld with its destination in this entity's current dimension, so
        // walking through it leads out to the exterior.
        TardisPortal portalDest = TardisPortal.entityType.method_5883(BlueBoxAPI.tardisWorld);

        portalDest.setOriginPos(new class_243(originX, originY - 0.3, originZ - 0.56 + zOffset));
        portalDest.setDestinationDimension(field_6002.method_27983());
        portalDest.setRotationTransformation(class_1160.field_20705.method_23214(getPortalRotations()[2]));
        // The destination is this entity's position plus interior offsets 3 and 4, raised by 1.3 +
        // hOffset()/2 - yOffset()/2. For PILLAR that is 1.3 + 0.55 - 0.5 = 1.35.
        portalDest.setDestination(new class_243(method_23317() + getPortalRotations()[3], method_23318() + 1.3 + ((hOffset() / 2)) - (yOffset() / 2), method_23321() + getPortalRotations()[4]));
        portalDest.setOrientationAndSize(new class_243(1, 0, 0), new class_243(0, 1, 0), 1.9, 3 + hOffset);
        portalDest.field_6002.method_8649(portalDest);
    }

    // Calculates how much the forward should be offset (so it's not centered on the tardis)
    private float forwardOffset() {
        // The value is later subtracted from every z offset in getPortalRotations. For
        // CAPSULE_2013 (-0.66), the default facing gives a z offset of 0.1 + 0.66 = 0.76.
        float forwardOffset = 0;
        switch (state.toString().toUpperCase()) {
            case "CAPSULE_2013" -> {
                forwardOffset -= 0.66f;
            }
            case "CUPBOARD" -> {
                forwardOffset -= 0.28f;
            }
            case "CAPSULE_2015" -> {
                forwardOffset += 0.02f;
            }
            case "PILLAR" -> {
                forwardOffset -= 0.56f;
            }
        }
        return forwardOffset;
    }

    // In order of array: portalFacing, portalBody, destFacing, xOffsetInterior, zOffsetInterior, xOffsetExterior, zOffsetExterior
    // portal facing refers to the direction on the portal entity that it faces in the direction of the tardis facing
    // destination facing refers to the direction on the destination that it faces in the direction of the tardis facing
    private float[] getPortalRotations() {
        float portalFacing = 180;
        float portalBody = 0;
        float destFacing = 180;
        float xOffsetInterior = 0;
        float zOffsetInterior = 0.1f;
        float xOffsetExterior = 0;
        float zOffsetExterior = 0.1f;

        switch (this.method_5735()) {
            case field_11034 -> {
                portalFacing = 90;
                portalBody = 90;
                destFacing = -90;
                zOffsetInterior = -0.1f + forwardOffset();
                xOffsetInterior = 0.1f - forwardOffset();

                xOffsetExterior = 0.1f - forwardOffset();
                zOffsetExterior = 0.0f + forwardOffset();
            }
            case field_11039 -> {
                portalFacing = -90;
                portalBody = -90;
                destFacing = 90;

                zOffsetInterior = 0.1f + forwardOffset();
                xOffsetInterior = forwardOffset() - 0.1f;

                xOffsetExterior = forwardOffset() - 0.1f;
                zOffsetExterior = 0.0f + forwardOffset();
            }
            case field_11043 -> {
                portalFacing = 0;
                portalBody = 180;
                destFacing = 0;

                zOffsetInterior = forwardOffset() * 2 - 0.1f;

                zOffsetExterior = forwardOffset() * 2 - 0.1f;
            }
            default -> {
            }
        }

        return new float[]{portalFacing, portalBody, destFacing, xOffsetInterior, zOffsetInterior - forwardOffset(), xOffsetExterior, zOffsetExterior - forwardOffset()};
    }

    private void disableGravity() {
        // Only a downward vertical velocity is zeroed, and only while field_5952 is false and the
        // fly effect is off. Upward and horizontal motion are kept.
        if (!this.field_5952 && !this.hasFlyEffect && this.method_18798().field_1351 < 0) {
            this.method_18800(this.method_18798().field_1352, 0.0D, this.method_18798().field_1350);
        }
    }

    // Makes it levitate when flying
    private void levitateWhenFlyPressed() {
        if (getFlyEffect()) {
            // The effect is re-applied every tick while getFlyEffect() is true, using the current
            // amplifier. Its 2 ticks outlast the next tick's countdown, which runs before that
            // tick's movement. It is removed once getFlyEffect() turns false.
            this.method_6092(new class_1293(class_1294.field_5902, 2, getFlyAmplifier()));

            // When method_5799 or method_5771 is true, vertical velocity is forced to 0.2 on top
            // of the effect.
            if (this.method_5799() || this.method_5771()) {
                this.method_18800(this.method_18798().field_1352, 0.2D, this.method_18798().field_1350);
            }
        }

        // Removing the effect as soon as the flag drops stops any remaining duration from lifting
        // the entity for one more update.
        if (!getFlyEffect()) {
            this.method_6016(class_1294.field_5902);
        }
    }

    // Checks and handles opening and closing the door and portals
    private void handleDoors() {
        // Runs before the door animation on every update, so anything it changes about open state
        // is seen in the same update.
        TakeOffHandler.handle(this);

        if (isOpen) {
            int max = getMaxOpenVal();
            // Opening with a maximum of 22 goes 0, 3, ... 21, then 24, which is clamped to 22. A
            // maximum that is a multiple of 3, such as 21, is reached exactly after 7 updates.
            if (openVal < max) {
                incOpenVal();
                if (openVal > max) {
                    setOpenVal(max);
                }
            }
        } else {
            // Closing from 21 goes 16, 11, 6, 1. At 1 the value is at most 5 and above 0, so the
            // portals are removed on the server. The next step gives -4, which is reset to 0.
            if (openVal > 0)
                decOpenVal();
            if (openVal <= 5) {
                if (openVal > 0 && !this.field_6002.field_9236)
                    removePortals();
                if (openVal < 0)
                    setOpenVal(0);
            }
        }
    }

    public int getMaxOpenVal() {
        // Any name other than the five listed, including a name differing only in case, keeps the
        // default of 21.
        int val = 21;
        switch (state.toString()) {
            case "capsule_2013" -> {
                val = 22;
            }
            case "jodie" -> {
                val = 18;
            }
            case "davison" -> {
                val = 19;
            }
            case "capsule_2015" -> {
                val = 23;
            }
            case "cupboard" -> {
                val = 26;
            }
        }
        return val;
    }

    private void flightVariableUpdater() {
        // Sets flightEnabled from method_5782 every update. On the server it also records the
        // position and dimension name under method_5667() in DataManager while the condition
        // holds.
        if (method_5782()) {
            flightEnabled = true;

            if (!field_6002.field_9236) {
                DataManager.updatePos(method_5667(), method_23317(), method_23318(), method_23321(), DimUtil.getDimName(method_37908()));
            }
        } else {
            flightEnabled = false;
        }
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // The pending snapshot is sent before the other steps run, so it reflects state from
        // before this update's changes.
        if (!field_6002.field_9236 && shouldUpdateNBT) {

            for (class_3222 player : PlayerLookup.tracking(this)) {
                sendUpdatePacket(player);
            }
            shouldUpdateNBT = false;
        }
        // flightVariableUpdater runs just before makeParticles, so the particle check sees this
        // update's flight flag.
        disableGravity();
        levitateWhenFlyPressed();
        handleDoors();
        flightVariableUpdater();
        makeParticles();
    }

    private void makeParticles() {

        if (field_6002.field_9236) return;

        if (field_6002 instanceof class_3218 serverWorld) {

            // Particles need the particles setting plus either flight or phase 1 or 2. Outside
            // flight the speed stays 1.5.
            if (getParticles() && (isFlightEnabled() || getTardisPhase() == 1 || getTardisPhase() == 2)) {
                double particleSpeed = 1.5;

                if (isFlightEnabled()) {
                    // Lower-cased, so "Medium" still gives 0.5. Any other name keeps 1.5.
                    switch (getFlightSpeed().toLowerCase()) {
                        case "slow" -> particleSpeed = 0.3;
                        case "medium" -> particleSpeed = 0.5;
                        case "fast" -> particleSpeed = 0.8;
                    }
                }

                // Four particles, spread 0.5 on each axis, half a block above the entity's
                // position.
                serverWorld.method_14199(class_2398.field_11214, this.method_23317(), this.method_23318() + 0.5, this.method_23321(), 4, 0.5, 0.5, 0.5, particleSpeed);
            }
        }
    }

    @Override
    public boolean method_5788() {
        return true;
    }

    @Override
    public void method_5652(class_2487 nbtCompound) {
        super.method_5652(nbtCompound);
        nbtCompound.method_10556("isOpen", isOpen);
        nbtCompound.method_10569("openVal", openVal);
        // Written upper-cased so that ChameleonCircuit.valueOf, which matches constant names
        // exactly, can restore it on load. Pilot, phase, teleport target and the render flags are
        // not written.
        nbtCompound.method_10582("state", state.toString().toUpperCase());
        nbtCompound.method_10582("flightSpeed", flightSpeed);
        nbtCompound.method_10582("flightMode", flightMode);
        nbtCompound.method_10569("materializeCounter", materializeCounter);
        nbtCompound.method_10556("isDematerialize", dematerialize);

        nbtCompound.method_10556("isRematerialize", rematerialize);

        if (this.lastLoc != null) {
            nbtCompound.method_10549("lastX", this.lastLoc.x);
            nbtCompound.method_10549("lastY", this.lastLoc.y);
            nbtCompound.method_10549("lastZ", this.lastLoc.z);
            nbtCompound.method_10548("lastYaw", this.lastLoc.yaw);
            nbtCompound.method_10582("lastDim", this.lastLoc.dim);
        }

        nbtCompound.method_10556("particles", particles);
        nbtCompound.method_10556("sounds", sounds);
        nbtCompound.method_10556("locked", locked);
    }

    /**
     * Each key is optional, so values missing from older data keep their defaults. Values are
     * applied through the setters, so the sync methods run as well.
     */
    @Override
    public void method_5749(class_2487 nbtCompound) {
        super.method_5749(nbtCompound);
        if (nbtCompound.method_10545("isOpen")) {
            setOpen(nbtCompound.method_10577("isOpen"));
        }
        if (nbtCompound.method_10545("openVal")) {
            setOpenVal(nbtCompound.method_10550("openVal"));
        }

        if (nbtCompound.method_10545("state")) {
            // valueOf throws IllegalArgumentException if the saved name matches no constant.
            setState(ChameleonCircuit.valueOf(nbtCompound.method_10558("state")));
        }

        if (nbtCompound.method_10545("flightSpeed")) {
            setFlightSpeed(nbtCompound.method_10558("flightSpeed"));
        }

        if (nbtCompound.method_10545("flightMode")) {
            setFlightMode(nbtCompound.method_10558("flightMode"));
        }

        if (nbtCompound.method_10545("materializeCounter")) {
            setMaterializeCounter(nbtCompound.method_10550("materializeCounter"));
        }

        if (nbtCompound.method_10545("isDematerialize")) {
            setDematerialize(nbtCompound.method_10577("isDematerialize"));
        }
        if (nbtCompound.method_10545("isRematerialize")) {
            setRematerialize(nbtCompound.method_10577("isRematerialize"));
        }

        if (nbtCompound.method_10545("lastX")) {
            // Presence is decided by lastX alone. The other four keys are read as stored, and the
            // second angle is fixed at 0.
            PlayerLoc loc = new PlayerLoc(nbtCompound.method_10574("lastX"), nbtCompound.method_10574("lastY"), nbtCompound.method_10574("lastZ"), nbtCompound.method_10583("lastYaw"), 0, nbtCompound.method_10558("lastDim"));
            setLastLoc(loc);
        }

        if (nbtCompound.method_10545("particles")) {
            setParticles(nbtCompound.method_10577("particles"));
        }

        if (nbtCompound.method_10545("sounds")) {
            setSounds(nbtCompound.method_10577("sounds"));
        }

        if (nbtCompound.method_10545("locked")) {
            setLocked(nbtCompound.method_10577("locked"));
        }
    }

    //#region Getters and Setters

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        // Every change is pushed to tracking clients, including the one made on load.
        this.isOpen = open;
        this.syncTardisOpen();
    }

    private void syncTardisOpen() {
        if (this.field_6002.field_9236) return;
        for (class_3222 player : PlayerLookup.tracking(this)) {
            class_2540 data = new class_2540(Unpooled.buffer());
            data.method_10804(this.method_5628());
            data.writeBoolean(this.isOpen());
            ServerPlayNetworking.send(player, MyNetworkingConstants.SYNC_TARDIS_OPEN, data);
        }
    }

    public int getOpenVal() {
        return openVal;
    }

    /**
     * No clamping or sync happens here. handleDoors applies the 0 and maximum bounds.
     */
    public void setOpenVal(int openVal) {
        this.openVal = openVal;
    }

    public void incOpenVal() {
        openVal += 3;
    }

    public void decOpenVal() {
        openVal -= 5;
    }

    public int getFlyAmplifier() {
        return flyAmplifier;
    }

    /**
     * Read by levitateWhenFlyPressed as the effect amplifier on every update while the fly effect
     * is on.
     */
    public void setFlyAmplifier(int val) {
        this.flyAmplifier = val;
    }

    public void setFlyEffect(boolean hasEffect) {
        this.hasFlyEffect = hasEffect;
    }

    public boolean getFlyEffect() {
        return hasFlyEffect;
    }

    public void setFlightEnabled(boolean enabled) {
        flightEnabled = enabled;
    }

    public boolean isFlightEnabled() {
        return flightEnabled;
    }

    public void setState(ChameleonCircuit state) {
        this.state = state;

        syncTardisState();
    }

    private void syncTardisState() {
        if (this.field_6002.field_9236) return;
        for (class_3222 player : PlayerLookup.tracking(this)) {
            class_2540 data = new class_2540(Unpooled.buffer());
            data.method_10804(this.method_5628());
            // The state is sent as its toString() text, not as an ordinal.
            data.method_10814(this.getState().toString());
            ServerPlayNetworking.send(player, MyNetworkingConstants.SYNC_TARDIS_STATE, data);
        }
    }

    public ChameleonCircuit getState() {
        return state;
    }

    public String getFlightSpeed() {
        return flightSpeed;
    }

    /**
     * Case matters differently downstream. horsaySpeed compares exactly, so "Medium" moves at 0.1,
     * while makeParticles lower-cases it and gives 0.5.
     */
    public void setFlightSpeed(String flightSpeed) {
        this.flightSpeed = flightSpeed;
        syncTardisSpeed();
    }

    private void syncTardisSpeed() {
        if (this.field_6002.field_9236) return;
        for (class_3222 player : PlayerLookup.tracking(this)) {
            class_2540 data = new class_2540(Unpooled.buffer());
            data.method_10804(this.method_5628());
            data.method_10814(this.getFlightSpeed());
            ServerPlayNetworking.send(player, MyNetworkingConstants.SYNC_TARDIS_SPEED, data);
        }
    }

    public String getFlightMode() {
        return flightMode;
    }

    public void setFlightMode(String flightMode) {
        this.flightMode = flightMode;
        syncTardisMode();
    }

    private void syncTardisMode() {
        if (this.field_6002.field_9236) return;
        for (class_3222 player : PlayerLookup.tracking(this)) {
            class_2540 data = new class_2540(Unpooled.buffer());
            data.method_10804(this.method_5628());
            data.method_10814(this.getFlightMode());
            ServerPlayNetworking.send(player, MyNetworkingConstants.SYNC_TARDIS_MODE, data);
        }
    }

    public void setTardisPhase(int phase) {
        this.tardisPhase = phase;
        syncTardisPhase();
    }

    public int getTardisPhase() {
        return tardisPhase;
    }

    private void syncTardisPhase() {
        if (this.field_6002.field_9236) return;
        for (class_3222 player : PlayerLookup.tracking(this)) {
            class_2540 data = new class_2540(Unpooled.buffer());
            data.method_10804(this.method_5628());
            // The phase is sent as method_10804 after the entity id.
            data.method_10804(this.getTardisPhase());
            ServerPlayNetworking.send(player, MyNetworkingConstants.SYNC_TARDIS_PHASE, data);
        }
    }

    private void syncTardisSettings() {
        // All three flags go out in one packet, so changing any one of particles, sounds or locked
        // resends all three.
        if (this.field_6002.field_9236) return;
        for (class_3222 player : PlayerLookup.tracking(this)) {
            class_2540 data = new class_2540(Unpooled.buffer());
            data.method_10804(this.method_5628());
            data.writeBoolean(this.getParticles());
            data.writeBoolean(this.getSounds());
            data.writeBoolean(this.isLocked());
            ServerPlayNetworking.send(player, MyNetworkingConstants.SYNC_TARDIS_SETTINGS, data);
        }
    }

    public boolean getParticles() {
        return this.particles;
    }

    public void setParticles(boolean particles) {
        this.particles = particles;
        syncTardisSettings();
    }

    public boolean getSounds() {
        return this.sounds;
    }

    public void setSounds(boolean sounds) {
        this.sounds = sounds;
        syncTardisSettings();
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        syncTardisSettings();
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isDematerialize() {
        return dematerialize;
    }

    public void setDematerialize(boolean dematerialize) {
        this.dematerialize = dematerialize;
    }

    public boolean isRematerialize() {
        return rematerialize;
    }

    public void setRematerialize(boolean rematerialize) {
        this.rematerialize = rematerialize;
    }

    public int getMaterializeCounter() {
        return materializeCounter;
    }

    public void setMaterializeCounter(int materializeCounter) {
        this.materializeCounter = materializeCounter;
    }

    public void tickMaterializeCounter() {
        // Adds one per call with no upper bound. method_5731 starts arriving copies at 91.
        this.materializeCounter += 1;
    }

    public void setTeleportPos(class_243 teleportPos) {
        this.teleportPos = teleportPos;
    }

    public class_243 getTeleportPos() {
        return teleportPos;
    }

    public void setTeleportDim(String teleportDim) {
        this.teleportDim = teleportDim;
    }

    public String getTeleportDim() {
        return teleportDim;
    }

    public float getTeleportYaw() {
        return teleportYaw;
    }

    public void setTeleportYaw(float teleportYaw) {
        this.teleportYaw = teleportYaw;
    }

    public UUID getPilot() {
        return pilot;
    }

    public void setPilot(UUID pilot) {
        this.pilot = pilot;
    }
    //#endregion

    @Override
    public class_1269 method_5992(class_1657 player, class_1268 hand) {
        // Only hand field_5808 is handled. Every path returns field_5811.
        if (hand != class_1268.field_5808)
            return class_1269.field_5811;

        if (!this.field_6002.field_9236 && player instanceof class_3222 serverPlayer) {
            // Removal needs all of: method_5715(), item field_22026, the name "removal hoe" in any
            // case, and PermissionUtil.isStaff.
            if (player.method_5715() && player.method_6047().method_7909() == class_1802.field_22026 && player.method_6047().method_7964().getString().equalsIgnoreCase("removal hoe") && PermissionUtil.isStaff(serverPlayer)) {
                method_31745(class_1297.class_5529.field_26999);
            } else if (tardisPhase == 0) {
                // Any exception from TardisManager.rightClick is printed and swallowed, so an
                // interaction that fails still returns normally.
                try {
                    TardisManager.rightClick(serverPlayer, this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return class_1269.field_5811;
    }

    /**
     * Toggles the open flag and copies the result to the door, so both ends agree. The sound is
     * picked after the toggle, so it matches the new state.
     */
    public void openDoors(TardisDoorEntity door) {
        setOpen(!isOpen);

        if (door != null)
            door.setOpen(isOpen);

        if (getSounds()) {
            playDoorSound(door);
        }
    }

    private void playDoorSound(TardisDoorEntity door) {
        // Played at volume 0.2 and pitch 1, with no player argument. It plays at this entity and,
        // if given, at the door entity, each in its own world from method_5770().
        float vol = 0.2f;

        class_3414 soundEvent;
        switch (state) {
            case SMITH, CAPALDI -> {
                soundEvent = isOpen ? MySounds.TARDIS_DOORS_OPEN_2010_EVENT : MySounds.TARDIS_DOORS_CLOSE_2010_EVENT;
            }
            case CAPSULE_2013 -> {
                soundEvent = isOpen ? MySounds.TARDIS_DOORS_OPEN_2013_EVENT : MySounds.TARDIS_DOORS_CLOSE_2013_EVENT;
            }
            default -> {
                soundEvent = isOpen ? MySounds.TARDIS_DOORS_OPEN_EVENT : MySounds.TARDIS_DOORS_CLOSE_EVENT;
            }
        }

        this.method_5770().method_8396(null, new class_2338(this.method_24515()), soundEvent, class_3419.field_15245, vol, 1);

        if (door != null)
            door.method_5770().method_8396(null, new class_2338(door.method_24515()), soundEvent, class_3419.field_15245, vol, 1);
    }

    @Override
    public void method_6091(class_243 movementInput) {
        if (this.method_5805()) {
            // The ridden branch needs method_5782() and a class_1309 controller. Otherwise this
            // moves with field_6281 of 0.02 and the given input.
            if (this.method_5782() && this.canBeControlledByRider()) {
                // travel
                class_1309 livingEntity = (class_1309) this.method_5642();

                // moves horsay entity around
                this.method_36456(livingEntity.method_36454());
                this.field_5982 = this.method_36454();
                // Pitch is half the rider's, and yaw, body yaw and head yaw all follow the rider.
                this.method_36457(livingEntity.method_36455() * 0.5F);
                this.method_5710(this.method_36454(), this.method_36455());
                this.field_6283 = this.method_36454();
                this.field_6241 = this.field_6283;
                float sideSpeed = livingEntity.field_6212 * 0.5F;
                float forwardSpeed = livingEntity.field_6250;
                // Backward input is scaled to a quarter, so -1 becomes -0.25, while sideways input
                // is halved.
                if (forwardSpeed <= 0.0F) {
                    forwardSpeed *= 0.25F;
                    this.soundTicks = 0;
                }
                this.field_6281 = this.method_6029();
                // When method_5787() is true, speed comes from horsaySpeed and the input's own y
                // component is kept. Otherwise a player rider makes velocity zero.
                if (this.method_5787()) {
                    this.method_6125(this.horsaySpeed());
                    super.method_6091(new class_243(sideSpeed, movementInput.field_1351, forwardSpeed));
                } else if (livingEntity instanceof class_1657) {
                    this.method_18799(class_243.field_1353);
                }
                if (this.field_5952) {
                    this.jumpStrength = 0.0F;
                    this.setInAir(false);
                }
                this.method_29242(this, false);
                this.method_36974();
            } else {
                this.field_6281 = 0.02F;
                super.method_6091(movementInput);
            }
        }
    }

    public float horsaySpeed() {
        // Exact, case-sensitive match, and any other value gives 0.1.
        switch (this.getFlightSpeed()) {
            case "slow" -> {
                return 0.08f;
            }
            case "medium" -> {
                return 0.11f;
            }
            case "fast" -> {
                return 0.14f;
            }
        }
        return 0.1f;
    }

    public void setInAir(boolean inAir) {
        this.inAir = inAir;
    }

    public boolean canBeControlledByRider() {
        return this.method_5642() instanceof class_1309;
    }

    @Override
    public void method_5865(class_1297 passenger) {
        super.method_5865(passenger);
        if (passenger instanceof class_1308 mobEntity) {
            this.field_6283 = mobEntity.field_6283;
        }

        // The passenger is first placed half a block below this entity's position, then may be
        // moved again below.
        passenger.method_23327(this.method_23317(), this.method_23318() - 0.5, this.method_23321());

        if (passenger instanceof class_1309 livingEntity) {
            this.field_6283 = livingEntity.field_6283;
        }

        if (this.lastAngryAnimationProgress > 0.0F) {
            // 0.017453292 is pi/180, converting body yaw in degrees to radians. With progress 1
            // and yaw 0, sin is 0 and cos is 1, so the passenger moves 0.7 toward negative z and
            // 0.15 up.
            float sin = class_3532.method_15374(this.field_6283 * 0.017453292F);
            float cos = class_3532.method_15362(this.field_6283 * 0.017453292F);
            float forward = 0.7F * this.lastAngryAnimationProgress;
            float lift = 0.15F * this.lastAngryAnimationProgress;
            passenger.method_5814(this.method_23317() + forward * sin, this.method_23318() + this.method_5621() + passenger.method_5678() + lift, this.method_23321() - forward * cos);
            if (passenger instanceof class_1309) {
                ((class_1309) passenger).field_6283 = this.field_6283;
            }
        }
    }

    @Override
    @Nullable
    public class_1297 method_5642() {
        // method_5642, and through it canBeControlledByRider and method_6091, depend on what
        // method_31483 returns.
        return method_31483();
    }

    @Override
    public class_1297 method_5731(class_3218 serverWorld) {
        // Returns null, making nothing, unless this world is a class_3218 and method_31481() is
        // false. It also returns null when method_30329 gives no target.
        if (this.field_6002 instanceof class_3218 && !this.method_31481()) {
            this.field_6002.method_16107().method_15396("changeDimension");
            this.method_18375();
            this.field_6002.method_16107().method_15396("reposition");

            class_5454 teleportTarget = this.method_30329(serverWorld);
            if (teleportTarget == null) {
                return null;
            } else {
                this.field_6002.method_16107().method_15405("reloading");
                // A fresh entity of the same type is built in the target world and filled from
                // this one through method_5878. It is then placed at the target with the target's
                // yaw and its own pitch.
                class_1297 entity = this.method_5864().method_5883(serverWorld);
                if (entity != null) {
                    entity.method_5878(this);
                    entity.method_5808(teleportTarget.field_25879.field_1352, teleportTarget.field_25879.field_1351, teleportTarget.field_25879.field_1350, teleportTarget.field_25881, entity.method_36455());
                    entity.method_18799(teleportTarget.field_25880);
                    if (entity instanceof TardisEntity) {
                        TardisEntity tardis = (TardisEntity) entity;

                        // The copy arrives rematerialising: yaw and exterior carried over, phase
                        // 2, counter 91 and dematerialize false.
                        tardis.setTeleportYaw(this.getTeleportYaw());
                        tardis.setState(this.getState());
                        tardis.setTardisPhase(2);
                        tardis.setDematerialize(false);
                        tardis.setMaterializeCounter(91);
                        tardis.setRematerialize(true);
                    }
                    serverWorld.method_18769(entity);
                    if (serverWorld.method_27983() == class_1937.field_25181) {
                        class_3218.method_29200(serverWorld);
                    }
                }

                // method_30076 runs on this entity only after the copy is added, and the two
                // method_15407 calls close the sections opened above.
                this.method_30076();
                this.field_6002.method_16107().method_15407();
                ((class_3218) this.field_6002).method_14197();
                serverWorld.method_14197();
                this.field_6002.method_16107().method_15407();
                return entity;
            }
        } else {
            return null;
        }
    }

    public void setLastLoc(PlayerLoc lastLoc) {
        this.lastLoc = lastLoc;
    }

    public PlayerLoc getLastLoc() {
        return lastLoc;
    }
}

// Stand-in for Minecraft's entity: id, UUID, world, position, box, rotation, velocity, riding and saved data.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.fabricmc.fabric.impl.dimension.FabricDimensionInternals;
import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;

public abstract class class_1297 {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();
    private int id = NEXT_ID.incrementAndGet();
    protected UUID uuid = UUID.randomUUID();
    private final class_1299<?> type;
    public class_1937 field_6002;
    private double x;
    private double y;
    private double z;
    private float yaw;
    private float pitch;
    public float field_5982;
    public float field_6004;
    private class_243 velocity = class_243.field_1353;
    private class_238 boundingBox = new class_238(0, 0, 0, 0, 0, 0);
    public boolean field_5952;
    public boolean field_6007;
    public int field_6012;
    protected final class_5819 field_5974 = class_5819.method_43047();
    private class_1297 vehicle;
    private final List<class_1297> passengers = new ArrayList<>();
    private class_5529 removalReason;
    private boolean sneaking;
    private boolean noGravity;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.field_6002 = world;
        method_5814(0, 0, 0);
    }

    public int method_5628() {
        return id;
    }

    public void method_5838(int id) {
        this.id = id;
    }

    public UUID method_5667() {
        return uuid;
    }

    public void method_5826(UUID uuid) {
        this.uuid = uuid;
    }

    public String method_5845() {
        return uuid.toString();
    }

    public class_1299<?> method_5864() {
        return type;
    }

    public class_2561 method_5477() {
        return class_2561.method_43470(type.method_5897().getString());
    }

    public class_2561 method_5476() {
        return method_5477();
    }

    public class_1937 method_5770() {
        return field_6002;
    }

    public class_1937 method_37908() {
        return field_6002;
    }

    @Nullable
    public MinecraftServer method_5682() {
        return field_6002.method_8503();
    }

    // position and box

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public double method_23320() {
        return y + method_5751();
    }

    public double method_23323(double heightScale) {
        return y + method_17682() * heightScale;
    }

    public float method_5751() {
        return method_17682() * 0.85F;
    }

    public float method_17681() {
        return type.method_18386().field_18067;
    }

    public float method_17682() {
        return type.method_18386().field_18068;
    }

    public int method_31477() {
        return class_3532.method_15357(x);
    }

    public int method_31478() {
        return class_3532.method_15357(y);
    }

    public int method_31479() {
        return class_3532.method_15357(z);
    }

    public class_2338 method_24515() {
        return new class_2338(x, y, z);
    }

    public class_243 method_19538() {
        return new class_243(x, y, z);
    }

    public class_243 method_33571() {
        return new class_243(x, method_23320(), z);
    }

    /** Sets the position without touching the box. */
    public void method_23327(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** Sets the position and rebuilds the box from the type's size. */
    public void method_5814(double x, double y, double z) {
        method_23327(x, y, z);
        float half = type == null ? 0 : method_17681() / 2;
        float height = type == null ? 0 : method_17682();
        method_5857(new class_238(x - half, y, z - half, x + half, y + height, z + half));
    }

    public void method_20620(double x, double y, double z) {
        method_5808(x, y, z, yaw, pitch);
    }

    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        method_36456(yaw);
        method_36457(pitch);
        method_5814(x, y, z);
        for (class_1297 passenger : passengers) method_5865(passenger);
    }

    public class_238 method_5829() {
        return boundingBox;
    }

    public void method_5857(class_238 box) {
        this.boundingBox = box;
    }

    // rotation

    public float method_36454() {
        return yaw;
    }

    public float method_36455() {
        return pitch;
    }

    public void method_36456(float yaw) {
        this.yaw = yaw;
    }

    public void method_36457(float pitch) {
        this.pitch = pitch;
    }

    protected void method_5710(float yaw, float pitch) {
        this.yaw = yaw % 360.0F;
        this.pitch = pitch % 360.0F;
    }

    public class_2350 method_5735() {
        return class_2350.method_10150(yaw);
    }

    // velocity and movement

    public class_243 method_18798() {
        return velocity;
    }

    public void method_18799(class_243 velocity) {
        this.velocity = velocity;
    }

    public void method_18800(double x, double y, double z) {
        method_18799(new class_243(x, y, z));
    }

    public boolean method_5740() {
        return noGravity;
    }

    public void method_5875(boolean noGravity) {
        this.noGravity = noGravity;
    }

    /** Moves by the given amounts; a fall stops on top of the first block with a collision shape. */
    public void method_5784(double dx, double dy, double dz) {
        // Only a fall meets blocks here, tested in the single column under the entity's x and z;
        // Minecraft collides the whole box along each axis, so walls, ceilings and rising into
        // blocks do not stop movement in this stub.
        double newY = y + dy;
        field_5952 = false;
        if (dy < 0) {
            int top = class_3532.method_15357(y - 1.0E-6);
            for (int by = top; by >= class_3532.method_15357(newY); by--) {
                if (field_6002.method_8320(new class_2338(x, by, z)).method_26212(field_6002, new class_2338(x, by, z))) {
                    newY = by + 1;
                    field_5952 = true;
                    method_18800(velocity.field_1352, 0, velocity.field_1350);
                    break;
                }
            }
        }
        method_5814(x + dx, newY, z + dz);
    }

    public boolean method_5799() {
        return field_6002.method_8316(method_24515()).method_15767(class_3486.field_15517);
    }

    public boolean method_5771() {
        // Always false here, while Minecraft reports whether the entity is in lava.
        return false;
    }

    public boolean method_5715() {
        return sneaking;
    }

    public void method_5660(boolean sneaking) {
        this.sneaking = sneaking;
    }

    // ticking

    public void method_5773() {
        // Only the previous rotation and the age are updated here; Minecraft's tick also handles
        // fire, fluids, portals and the void.
        field_5982 = yaw;
        field_6004 = pitch;
        field_6012++;
    }

    /**
     * Whether this side moves the entity. In the game a player-ridden entity is moved only on that
     * rider's own client; this host moves ridden entities on the server.
     */
    public boolean method_5787() {
        return !field_6002.field_9236;
    }

    public void method_36974() {
    }

    // removal

    public void method_5650(class_5529 reason) {
        method_31745(reason);
    }

    public void method_31745(class_5529 reason) {
        if (removalReason == null) {
            removalReason = reason;
            if (vehicle != null) method_29239();
            for (class_1297 passenger : new ArrayList<>(passengers)) passenger.method_29239();
            field_6002.onEntityRemoved(this);
        }
    }

    public void method_31472() {
        method_5650(class_5529.field_26999);
    }

    public boolean method_31481() {
        return removalReason != null;
    }

    public boolean method_5805() {
        return !method_31481();
    }

    // riding

    @Nullable
    public class_1297 method_5854() {
        return vehicle;
    }

    public class_1297 method_5668() {
        class_1297 root = this;
        while (root.vehicle != null) root = root.vehicle;
        return root;
    }

    public boolean method_5765() {
        return vehicle != null;
    }

    public boolean method_5782() {
        return !passengers.isEmpty();
    }

    public List<class_1297> method_5685() {
        return passengers;
    }

    @Nullable
    public class_1297 method_31483() {
        return passengers.isEmpty() ? null : passengers.get(0);
    }

    @Nullable
    public class_1297 method_5642() {
        return null;
    }

    public boolean method_5804(class_1297 entity) {
        if (entity == this || entity == vehicle || entity.field_6002 != field_6002) return false;
        if (vehicle != null) method_5848();
        vehicle = entity;
        entity.passengers.add(this);
        entity.method_5865(this);
        return true;
    }

    public void method_5848() {
        method_29239();
    }

    public void method_29239() {
        if (vehicle != null) {
            vehicle.passengers.remove(this);
            vehicle = null;
        }
    }

    public void method_5865(class_1297 passenger) {
        passenger.method_5814(x, y + method_5621() + passenger.method_5678(), z);
    }

    public double method_5621() {
        return method_17682() * 0.75;
    }

    public double method_5678() {
        return 0;
    }

    // interaction

    public class_1269 method_5688(class_1657 player, class_1268 hand) {
        return class_1269.field_5811;
    }

    public boolean method_5643(class_1282 source, float amount) {
        return false;
    }

    public void method_5694(class_1657 player) {
    }

    public void method_5837(class_3222 player) {
    }

    public void method_5742(class_3222 player) {
    }

    public boolean method_5822() {
        return true;
    }

    public boolean method_30948() {
        return false;
    }

    public boolean method_5810() {
        return false;
    }

    public void method_5697(class_1297 entity) {
    }

    public boolean method_17326() {
        return false;
    }

    public boolean method_33190() {
        return true;
    }

    public boolean method_5788() {
        return false;
    }

    public void method_5783(class_3414 sound, float volume, float pitch) {
        field_6002.method_8396(null, method_24515(), sound, class_3419.field_15254, volume, pitch);
    }

    // saved data

    public class_2487 method_5647(class_2487 nbt) {
        // Keys and formats differ from Minecraft, which saves the position, velocity and rotation
        // as the "Pos", "Motion" and "Rotation" lists and the UUID as an int array; velocity is
        // not saved here at all.
        nbt.method_10582("id", class_2378.field_11145.method_10221(type).toString());
        nbt.method_10582("UUID", uuid.toString());
        nbt.method_10549("X", x);
        nbt.method_10549("Y", y);
        nbt.method_10549("Z", z);
        nbt.method_10548("Yaw", yaw);
        nbt.method_10548("Pitch", pitch);
        method_5652(nbt);
        return nbt;
    }

    public void method_5651(class_2487 nbt) {
        if (nbt.method_10545("UUID")) uuid = UUID.fromString(nbt.method_10558("UUID"));
        method_5808(nbt.method_10574("X"), nbt.method_10574("Y"), nbt.method_10574("Z"), nbt.method_10583("Yaw"), nbt.method_10583("Pitch"));
        method_5749(nbt);
    }

    public void method_5652(class_2487 nbt) {
    }

    public void method_5749(class_2487 nbt) {
    }

    // dimension change

    /** Copies the saved data of another entity, keeping this entity's id. */
    public void method_5878(class_1297 original) {
        class_2487 nbt = original.method_5647(new class_2487());
        nbt.method_10582("UUID", original.uuid.toString());
        method_5651(nbt);
    }

    @Nullable
    protected class_5454 method_30329(class_3218 destination) {
        class_5454 custom = FabricDimensionInternals.getCustomTarget();
        // With no Fabric target set, the entity keeps its own position, velocity and rotation;
        // Minecraft instead places it by portal or dimension rules and can return null.
        return custom != null ? custom : new class_5454(method_19538(), method_18798(), yaw, pitch);
    }

    public void method_18375() {
        method_29239();
        for (class_1297 passenger : new ArrayList<>(passengers)) passenger.method_29239();
    }

    public void method_30076() {
        method_31745(class_5529.field_27002);
    }

    /** Moves this entity to another world as a copy, as a portal crossing does. */
    @Nullable
    public class_1297 method_5731(class_3218 destination) {
        if (method_31481()) return null;
        class_5454 target = method_30329(destination);
        if (target == null) return null;
        method_18375();
        class_1297 copy = type.method_5883(destination);
        if (copy == null) return null;
        copy.method_5878(this);
        copy.method_5808(target.field_25879.field_1352, target.field_25879.field_1351, target.field_25879.field_1350, target.field_25881, target.field_25882);
        copy.method_18799(target.field_25880);
        destination.method_18769(copy);
        method_30076();
        return copy;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "['" + method_5477().getString() + "'/" + id + ", " + String.format("x=%.2f, y=%.2f, z=%.2f", x, y, z) + "]";
    }

    public enum class_5529 {
        field_26998,
        field_26999,
        field_27001,
        field_27002,
        field_27003;
    }
}

/*
 * Registers client receivers that copy TARDIS, door and console state from the server onto the
 * matching entities in the client world. SYNC_TARDIS_NBT and SYNC_DOOR_NBT carry a full snapshot
 * decoded into a holder object; the other channels carry an entity id plus one field or a small
 * group of fields. Every receiver reads its buffer first. Then, on the client thread, it checks
 * that a world is present, looks the entity up by id, and applies the values only if the entity
 * has the expected type. Packets naming an id that is absent or of another type change nothing.
 */
package com.cytelin.bluebox.network.packet.s2c;

import com.cytelin.bluebox.init.MyNetworkingConstants;
import com.cytelin.bluebox.world.entity.tardis.TardisConsoleEntity;
import com.cytelin.bluebox.world.entity.tardis.TardisDoorEntity;
import com.cytelin.bluebox.world.entity.tardis.TardisDoorNBT;
import com.cytelin.bluebox.world.entity.tardis.TardisEntity;
import com.cytelin.bluebox.world.entity.tardis.TardisEntityNBT;
import com.cytelin.bluebox.world.level.block.state.ChameleonCircuit;
import com.cytelin.bluebox.world.level.block.state.TardisConsole;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1297;
import net.minecraft.class_3222;

public class NBTPackets {
    public static void registerPackets() {
        // This is a full snapshot: all eight setters run in one pass, so afterwards every synced
        // TARDIS field matches the packet. The channels below change only one field or a few.
        ClientPlayNetworking.registerGlobalReceiver(MyNetworkingConstants.SYNC_TARDIS_NBT, (client, handler, buf, responseSender) -> {
            final TardisEntityNBT nbt = new TardisEntityNBT(buf);
            client.execute(() -> {
                // When field_1687 is null there is no world to search. The task returns and the
                // update is dropped, not retried.
                if (client.field_1687 == null) {
                    return;
                }
                final class_1297 entity = client.field_1687.method_8469(nbt.getEntity_id());
                // The pattern match checks the type and binds the variable in one step. If
                // method_8469 gives null, instanceof is false, so an unknown id is ignored just
                // like an entity of another type.
                if (entity instanceof TardisEntity tardisEntity) {
                    tardisEntity.setState(nbt.getType());
                    tardisEntity.setOpen(nbt.isOpen());
                    tardisEntity.setOpenVal(nbt.getOpenVal());
                    tardisEntity.setTardisPhase(nbt.getPhase());
                    tardisEntity.setFlightSpeed(nbt.getFlightSpeed());
                    tardisEntity.setFlightMode(nbt.getFlightMode());
                    tardisEntity.setRenderEndPortals(nbt.isRenderEndPortals());
                    // The locked flag is also set by SYNC_TARDIS_SETTINGS. Whichever of the two
                    // packets the client thread handles last decides the value.
                    tardisEntity.setLocked(nbt.isLocked());
                }
            });
        });
        ClientPlayNetworking.registerGlobalReceiver(MyNetworkingConstants.SYNC_TARDIS_PHASE, (client, handler, buf, responseSender) -> {
            // The phase travels as a bare integer read with method_10816. It is passed through
            // unchanged, with no range check here.
            final int tardis_id = buf.method_10816();
            final int phase = buf.method_10816();
            client.execute(() -> {
                if (client.field_1687 == null) {
                    return;
                }
                final class_1297 entity = client.field_1687.method_8469(tardis_id);
                if (entity instanceof TardisEntity tardisEntity) {
                    tardisEntity.setTardisPhase(phase);
                }
            });
        });
        ClientPlayNetworking.registerGlobalReceiver(MyNetworkingConstants.SYNC_TARDIS_SETTINGS, (client, handler, buf, responseSender) -> {
            final int tardis_id = buf.method_10816();
            // The three booleans must be read in the order the sender wrote them: particles,
            // sounds, then locked. Swapping reads would silently assign each flag to the wrong
            // setter.
            final boolean particles = buf.readBoolean();
            final boolean sounds = buf.readBoolean();
            final boolean locked = buf.readBoolean();
            client.execute(() -> {
                if (client.field_1687 == null) {
                    return;
                }
                final class_1297 entity = client.field_1687.method_8469(tardis_id);
                if (entity instanceof TardisEntity tardisEntity) {
                    tardisEntity.setParticles(particles);
                    tardisEntity.setSounds(sounds);
                    tardisEntity.setLocked(locked);
                }
            });
        });
        ClientPlayNetworking.registerGlobalReceiver(MyNetworkingConstants.SYNC_TARDIS_STATE, (client, handler, buf, responseSender) -> {
            final int tardis_id = buf.method_10816();
            final String state = buf.method_19772();
            client.execute(() -> {
                if (client.field_1687 == null) {
                    return;
                }
                final class_1297 entity = client.field_1687.method_8469(tardis_id);
                if (entity instanceof TardisEntity tardisEntity) {
                    // The string is upper-cased before the enum lookup, so the sender may use any
                    // letter case, such as "abc" becoming "ABC". The upper-cased text must equal a
                    // ChameleonCircuit constant name, or valueOf throws IllegalArgumentException
                    // inside the client task.
                    tardisEntity.setState(ChameleonCircuit.valueOf(state.toUpperCase()));
                }
            });
        });
        ClientPlayNetworking.registerGlobalReceiver(MyNetworkingConstants.SYNC_TARDIS_OPEN, (client, handler, buf, responseSender) -> {
            final int tardis_id = buf.method_10816();
            final boolean isOpen = buf.readBoolean();
            client.execute(() -> {
                if (client.field_1687 == null) {
                    return;
                }
                final class_1297 entity = client.field_1687.method_8469(tardis_id);
                if (entity instanceof TardisEntity tardisEntity) {
                    tardisEntity.setOpen(isOpen);
                }
            });
        });
        ClientPlayNetworking.registerGlobalReceiver(MyNetworkingConstants.SYNC_TARDIS_MODE, (client, handler, buf, responseSender) -> {
            final int tardis_id = buf.method_10816();
            final String mode = buf.method_19772();
            client.execute(() -> {
                if (client.field_1687 == null) {
                    return;
                }
                final class_1297 entity = client.field_1687.method_8469(tardis_id);
                if (entity instanceof TardisEntity tardisEntity) {
                    // Unlike the chameleon state, the mode is stored as the raw string, so the
                    // client does no validation or case change on it.
                    tardisEntity.setFlightMode(mode);
                }
            });
        });
        ClientPlayNetworking.registerGlobalReceiver(MyNetworkingConstants.SYNC_TARDIS_SPEED, (client, handler, buf, responseSender) -> {
            final int tardis_id = buf.method_10816();
            // The speed is likewise read as a string, not a number, and handed to setFlightSpeed
            // exactly as received.
            final String speed = buf.method_19772();
            client.execute(() -> {
                if (client.field_1687 == null) {
                    return;
                }
                final class_1297 entity = client.field_1687.method_8469(tardis_id);
                if (entity instanceof TardisEntity tardisEntity) {
                    tardisEntity.setFlightSpeed(speed);
                }
            });
        });
        ClientPlayNetworking.registerGlobalReceiver(MyNetworkingConstants.SYNC_TARDIS_RENDER_END, (client, handler, buf, responseSender) -> {
            final int tardis_id = buf.method_10816();
            // This single flag is the same value the full snapshot sets through
            // isRenderEndPortals, so either channel can change it.
            final boolean renderEnd = buf.readBoolean();
            client.execute(() -> {
                if (client.field_1687 == null) {
                    return;
                }
                final class_1297 entity = client.field_1687.method_8469(tardis_id);
                if (entity instanceof TardisEntity tardisEntity) {
                    tardisEntity.setRenderEndPortals(renderEnd);
                }
            });
        });
        ClientPlayNetworking.registerGlobalReceiver(MyNetworkingConstants.SYNC_DOOR_NBT, (client, handler, buf, responseSender) -> {
            // The door snapshot carries only the type, the open flag and the open value. Its id
            // must name a TardisDoorEntity; a TARDIS or console id here changes nothing.
            final TardisDoorNBT nbt = new TardisDoorNBT(buf);
            client.execute(() -> {
                if (client.field_1687 == null) {
                    return;
                }
                final class_1297 entity = client.field_1687.method_8469(nbt.getEntity_id());
                if (entity instanceof TardisDoorEntity doorEntity) {
                    doorEntity.setState(nbt.getType());
                    doorEntity.setOpen(nbt.isOpen());
                    doorEntity.setOpenVal(nbt.getOpenVal());
                }
            });
        });
        ClientPlayNetworking.registerGlobalReceiver(MyNetworkingConstants.SYNC_CONSOLE_NBT, (client, handler, buf, responseSender) -> {
            final int entity_id = buf.method_10816();
            final String state = buf.method_19772();
            client.execute(() -> {
                if (client.field_1687 == null) {
                    return;
                }
                final class_1297 entity = client.field_1687.method_8469(entity_id);
                if (entity instanceof TardisConsoleEntity consoleEntity) {
                    // This is the same case-insensitive enum lookup as SYNC_TARDIS_STATE, but
                    // against TardisConsole. A name with no matching constant makes valueOf throw
                    // on the client thread.
                    consoleEntity.setState(TardisConsole.valueOf(state.toUpperCase()));
                }
            });
        });
    }

    public static void markAsNullForPanel(class_3222 player) {
    }
}

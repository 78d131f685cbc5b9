/*
 * The interior door entity of a TARDIS. It holds a TardisDoor style, an open flag and an openVal
 * animation counter, saves them to NBT and mirrors them to clients with TardisDoorNBT packets.
 * Each tick moves openVal toward 24 while open or toward 0 while closed, then flushes any pending
 * sync to tracking players. A connected door copies the TARDIS's open state when touched and
 * passes plain clicks to TardisUtil.attemptOpen; an unconnected one just toggles. A player listed
 * in BlueBox.setTardisDoorReq can bind this door as the TARDIS's interior door.
 */
package com.cytelin.bluebox.world.entity.tardis;

import com.cytelin.bluebox.BlueBox;
import com.cytelin.bluebox.api.utils.DimUtil;
import com.cytelin.bluebox.api.utils.PermissionUtil;
import com.cytelin.bluebox.commands.TardisDoorSwitcher;
import com.cytelin.bluebox.init.MyNetworkingConstants;
import com.cytelin.bluebox.utils.PlayerUtil;
import com.cytelin.bluebox.utils.TardisUtil;
import com.cytelin.bluebox.world.data.database.TardisDB;
import com.cytelin.bluebox.world.level.block.state.TardisDoor;

import io.netty.buffer.Unpooled;

import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1299;
import net.minecraft.class_1314;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_2540;
import net.minecraft.class_3222;

public class TardisDoorEntity extends StationaryEntity {
    private TardisDoor state;
    private boolean isOpen;
    /**
     * Animation counter kept between 0 and 24. It goes up 3 per tick while open and down 5 per
     * tick while closed, and is clamped at either end on the next tick.
     */
    private int openVal;
    /**
     * Set once this door is bound as a TARDIS interior door, and saved under "connected". It makes
     * clicks open the TARDIS instead of toggling the door locally.
     */
    public boolean connectedTardis = false;
    private TardisEntity lastExterior;
    private boolean shouldUpdateNBT;
    /**
     * Countdown that limits the TARDIS lookup in method_5694 to one call in every 20.
     */
    private int collisionTick = 0;

    public TardisDoorEntity(class_1299<? extends class_1314> entityType, class_1937 world) {
        super(entityType, world, 1, 3);
        state = TardisDoor.capaldi;
    }

    /**
     * Returns true only while the door is closed, unlike the parent's fixed true.
     */
    @Override
    public boolean method_30948() {
        return !isOpen;
    }

    @Override
    public void method_5773() {
        super.method_5773();

        // Example: opening from 0 gives 3, 6, ..., 24 over 8 ticks. Closing from 24 gives 19, 14,
        // 9, 4, -1, and the following tick clamps -1 to 0. Reopening from 4 reaches 25, which is
        // then clamped to 24.
        if (this.isOpen()) {
            if (this.getOpenVal() < 24) {
                this.incOpenVal();
            } else if (this.getOpenVal() > 24) {
                this.setOpenVal(24);
            }
        }

        if (!this.isOpen()) {
            if (this.getOpenVal() > 0) {
                this.decOpenVal();
            } else if (this.getOpenVal() < 0) {
                this.setOpenVal(0);
            }
        }

        if (!this.field_6002.field_9236) {
            if (this.shouldUpdateNBT) {
                for (class_3222 player : PlayerLookup.tracking(this)) {
                    this.sendUpdatePacket(player);
                }
                this.shouldUpdateNBT = false;
            }
        }
    }

    private void sendUpdatePacket(class_3222 player) {
        ServerPlayNetworking.send(player, MyNetworkingConstants.SYNC_DOOR_NBT, new TardisDoorNBT(method_5628(), this.state, this.isOpen, this.openVal).makeBuf());
    }

    /**
     * Unconnected doors return immediately. Trace: with collisionTick at 0, the lookup runs, the
     * counter is set to 20 and then decremented to 19. The next 19 calls only decrement it back to
     * 0, so the lookup happens on one call in 20. On the other calls tardisEntity stays null and
     * only the packet is sent.
     */
    public void method_5694(class_1657 player) {
        TardisEntity tardisEntity = null;

        if (!connectedTardis) {
            return;
        }

        if (!this.field_6002.field_9236) {
            if (player instanceof class_3222) {
                if (collisionTick < 1) {
                    tardisEntity = TardisUtil.getTardisFromInterior((class_3222) player);
                    collisionTick = 20;
                }

                if (tardisEntity != null) {
                    if (this.isOpen() != tardisEntity.isOpen()) {
                        this.setOpen(tardisEntity.isOpen());
                    }
                }
                this.sendUpdatePacket((class_3222) player);
                collisionTick--;
            }
        }
    }

    public void method_5837(class_3222 player) {
        this.sendUpdatePacket(player);
    }

    /**
     * Only a main-hand use is handled, and only while field_9236 is false. With method_5715 true,
     * the ownership check runs and then the entity selector is requested. Otherwise there are
     * three cases in order: a pending door-switch request, a dimension check, and finally either
     * opening the TARDIS or a local toggle.
     */
    public class_1269 method_5992(class_1657 player, class_1268 hand) {
        if (hand == class_1268.field_5808 && !field_6002.field_9236) {
            if (player.method_5715()) {
                int id = method_5628();
                class_3222 serverPlayer = (class_3222) player;

                String owner = TardisDB.getOwnerFromInterior(this.method_31479());
                // && binds tighter than ||. So a null owner is refused even for staff, while a
                // different owner is refused only for non-staff.
                if (owner == null || !owner.equals(player.method_5845()) && !PermissionUtil.isStaff(serverPlayer)) {
                    PlayerUtil.sendMessage(serverPlayer, class_124.field_1061 + "This is not your TARDIS!");
                    return class_1269.field_5811;
                }

                class_2540 buf = new class_2540(Unpooled.buffer());
                buf.method_10814("door");
                buf.method_10804(id);
                buf.method_10814(DimUtil.getDimName(field_6002));
                ServerPlayNetworking.send(serverPlayer, MyNetworkingConstants.OPEN_ENTITY_SELECTOR, buf);
            } else {
                // The request is removed as soon as it is seen, whether or not the switch then
                // succeeds.
                if (player instanceof class_3222 && BlueBox.setTardisDoorReq.contains(player)) {
                    class_3222 serverPlayer = (class_3222) player;
                    BlueBox.setTardisDoorReq.remove(serverPlayer);
                    // Only a door whose method_5735 is field_11035 can be bound; the error message
                    // calls this facing south.
                    if (method_5735() != class_2350.field_11035) {
                        PlayerUtil.throwError(serverPlayer, "Door needs to be facing south");
                        return class_1269.field_5811;
                    } else {
                        // The interior is found from the player's method_31479 value, not from the
                        // door's.
                        TardisDoorSwitcher doorSwitcher = TardisDB.getInteriorForSwitch(player.method_31479());
                        if (doorSwitcher == null) {
                            PlayerUtil.throwError(serverPlayer, "This interior does not belong to a tardis!");
                            return class_1269.field_5811;
                        } else {
                            if (!doorSwitcher.getOwner().equals(serverPlayer.method_5667()) && !PermissionUtil.isStaff(serverPlayer)) {
                                PlayerUtil.throwError(serverPlayer, "You cannot change this TARDIS's interior door!");
                            } else {
                                doorSwitcher.disconnectOldDoor();
                                // The old door is disconnected first. This door's position is then
                                // stored with y and z shifted by 0.5, and the door is closed and
                                // marked connected.
                                TardisDB.updateInteriorDoor(doorSwitcher.getTardisUUID(), this.method_23317(), this.method_23318() + 0.5d, this.method_23321() + 0.5d);
                                setOpen(false);
                                connectedTardis = true;
                                PlayerUtil.throwSuccess(serverPlayer, "Interior door updated!");
                                return class_1269.field_5811;
                            }
                            // Reached only when the player is neither the owner nor staff.
                            return class_1269.field_5811;
                        }
                    }
                }

                // Not in a tardis dimension
                if (!DimUtil.getDimName(field_6002).equals("tardis")) {
                    if (player instanceof class_3222) {
                        class_3222 serverPlayer = (class_3222) player;
                        PlayerUtil.throwError(serverPlayer, "This door doesn't seem to be connected to a tardis...");
                    }
                    return class_1269.field_5811;
                }

                // A connected door never flips its own flag here. It passes the click on for the
                // TARDIS found from the player's interior, and the flag follows later through
                // method_5694.
                if (connectedTardis) {
                    TardisEntity tardisEntity = TardisUtil.getTardisFromInterior((class_3222) player);
                    if (tardisEntity != null) {
                        TardisUtil.attemptOpen(tardisEntity);
                    }
                } else {
                    this.setOpen(!this.isOpen);
                }
            }
        }

        return class_1269.field_5811;
    }

    public void setState(TardisDoor state) {
        this.state = state;
        if (!field_6002.field_9236) {
            this.shouldUpdateNBT = true;
        }
    }

    public TardisDoor getState() {
        return state;
    }

    public void setOpenVal(int value) {
        this.openVal = value;
    }

    /**
     * Marks a sync only when field_9236 is false. openVal is left for the tick to animate, and
     * setOpenVal never queues a sync.
     */
    public void setOpen(boolean open) {
        this.isOpen = open;
        if (!field_6002.field_9236) {
            this.shouldUpdateNBT = true;
        }
    }

    public int getOpenVal() {
        return this.openVal;
    }

    public void incOpenVal() {
        this.openVal = this.openVal + 3;
    }

    public void decOpenVal() {
        this.openVal = this.openVal - 5;
    }

    public boolean isOpen() {
        return this.isOpen;
    }

    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        // name() is stored so that TardisDoor.valueOf in method_5749 can read it back.
        nbt.method_10582("doorState", this.state.name());
        nbt.method_10556("isOpen", this.isOpen);
        nbt.method_10569("openVal", this.openVal);
        nbt.method_10556("connected", this.connectedTardis);
    }

    /**
     * Every key is optional, and a missing key keeps the current value. setState and setOpen queue
     * a sync when field_9236 is false, so a loaded door reaches clients on its next tick.
     */
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        if (nbt.method_10545("doorState")) {
            this.setState(TardisDoor.valueOf(nbt.method_10558("doorState")));
        }

        if (nbt.method_10545("isOpen")) {
            this.setOpen(nbt.method_10577("isOpen"));
        }

        if (nbt.method_10545("openVal")) {
            this.setOpenVal(nbt.method_10550("openVal"));
        }

        if (nbt.method_10545("connected")) {
            this.connectedTardis = nbt.method_10577("connected");
        }
    }
}

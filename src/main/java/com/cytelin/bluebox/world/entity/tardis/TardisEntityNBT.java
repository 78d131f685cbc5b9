package com.cytelin.bluebox.world.entity.tardis;

import com.cytelin.bluebox.world.level.block.state.ChameleonCircuit;

import io.netty.buffer.Unpooled;

import net.minecraft.class_2540;

// Tardis Entity NBT data => client/server
public class TardisEntityNBT {
    /**
     * A snapshot of a TardisEntity's synced fields sent between sides. The entity constructor
     * copies the id, chameleon type, open flag, openVal, phase, flight speed and mode, the
     * end-portal render flag and the lock flag. makeBuf writes these to a packet buffer and the
     * buffer constructor reads them back. The two orders must match field for field, since the
     * buffer carries no keys.
     */
    int entity_id;
    private ChameleonCircuit type;
    private boolean isOpen;
    private int openVal;
    private int phase;
    private boolean renderEndPortals;
    private boolean locked;
    private String flightSpeed;
    private String flightMode;

    public TardisEntityNBT(TardisEntity tardis) {
        this.entity_id = tardis.method_5628();
        this.type = tardis.getState();
        this.isOpen = tardis.isOpen();
        this.openVal = tardis.getOpenVal();
        this.phase = tardis.getTardisPhase();
        this.flightSpeed = tardis.getFlightSpeed();
        this.flightMode = tardis.getFlightMode();
        this.renderEndPortals = tardis.getRenderEndPortals();
        this.locked = tardis.isLocked();
    }

    public TardisEntityNBT(class_2540 buf) {
        // Reads a var int id and the type name, a boolean open flag, var ints for openVal and
        // phase, the two flight strings, and then the render and lock booleans, exactly as makeBuf
        // writes them.
        this.entity_id = buf.method_10816();
        // valueOf throws IllegalArgumentException if the name is not a ChameleonCircuit constant.
        this.type = ChameleonCircuit.valueOf(buf.method_19772());
        this.isOpen = buf.readBoolean();
        this.openVal = buf.method_10816();
        this.phase = buf.method_10816();
        this.flightSpeed = buf.method_19772();
        this.flightMode = buf.method_19772();
        this.renderEndPortals = buf.readBoolean();
        this.locked = buf.readBoolean();
    }

    public class_2540 makeBuf() {
        class_2540 buf = new class_2540(Unpooled.buffer());
        buf.method_10804(this.entity_id);
        // name() keeps the text parseable by ChameleonCircuit.valueOf. A null type throws
        // NullPointerException here.
        buf.method_10814(this.type.name());
        buf.writeBoolean(this.isOpen);
        buf.method_10804(this.openVal);
        buf.method_10804(this.phase);
        buf.method_10814(this.flightSpeed);
        buf.method_10814(this.flightMode);
        buf.writeBoolean(this.renderEndPortals);
        buf.writeBoolean(this.locked);
        return buf;
    }

    public boolean isOpen() {
        return this.isOpen;
    }

    public int getEntity_id() {
        return this.entity_id;
    }

    public ChameleonCircuit getType() {
        return this.type;
    }

    public int getOpenVal() {
        return this.openVal;
    }

    public void setEntity_id(int id) {
        this.entity_id = id;
    }

    public void setOpen(boolean isOpen) {
        this.isOpen = isOpen;
    }

    public void setOpenVal(int val) {
        this.openVal = val;
    }

    public void setType(ChameleonCircuit type) {
        this.type = type;
    }

    public boolean isRenderEndPortals() {
        return this.renderEndPortals;
    }

    public int getPhase() {
        return this.phase;
    }

    public String getFlightMode() {
        return this.flightMode;
    }

    public String getFlightSpeed() {
        return this.flightSpeed;
    }

    public boolean isLocked() {
        return this.locked;
    }
}

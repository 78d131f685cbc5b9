package com.cytelin.bluebox.world.entity.tardis;

import com.cytelin.bluebox.world.level.block.state.TardisDoor;

import io.netty.buffer.Unpooled;

import net.minecraft.class_2540;

// NBT data for Tardis Doors
public class TardisDoorNBT {
    /**
     * Value object for the SYNC_DOOR_NBT packet, holding the entity id, door type, open flag and
     * openVal. makeBuf writes a var int, the type's name, a boolean and a var int, and the buffer
     * constructor reads them back in the same order. Both must change together, because the buffer
     * carries no keys.
     */
    int entity_id;
    private TardisDoor type;
    private boolean isOpen;
    private int openVal;

    public TardisDoorNBT(int entity_id, TardisDoor type, boolean isOpen, int openVal) {
        this.entity_id = entity_id;
        this.type = type;
        this.isOpen = isOpen;
        this.openVal = openVal;
    }

    public TardisDoorNBT(class_2540 buf) {
        this.entity_id = buf.method_10816();
        // valueOf throws IllegalArgumentException when the received name matches no TardisDoor
        // constant.
        this.type = TardisDoor.valueOf(buf.method_19772());
        this.isOpen = buf.readBoolean();
        this.openVal = buf.method_10816();
    }

    public class_2540 makeBuf() {
        class_2540 buf = new class_2540(Unpooled.buffer());
        buf.method_10804(this.entity_id);
        // name() is written rather than toString so that the reading side's valueOf can parse it.
        // A null type throws NullPointerException here.
        buf.method_10814(this.type.name());
        buf.writeBoolean(this.isOpen);
        buf.method_10804(this.openVal);
        return buf;
    }

    public boolean isOpen() {
        return this.isOpen;
    }

    public int getEntity_id() {
        return this.entity_id;
    }

    public TardisDoor getType() {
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

    public void setType(TardisDoor type) {
        this.type = type;
    }
}

/*
 * Holds what a console screen shows for one tardis and converts it to a buffer and back. The state
 * is the id, nickname, chameleon type, open flag, radius, dimension name, x/y/z and the current
 * menu name. makeBuf writes the fields in a fixed order and the buffer constructor reads them in
 * that same order, so the two must change together. Subclasses append their own fields after this
 * block. The id has no setter; every other field can be changed between building the object and
 * sending it.
 */
package com.cytelin.bluebox.network.packet.utils;

import com.cytelin.bluebox.world.level.block.state.ChameleonCircuit;

import io.netty.buffer.Unpooled;

import net.minecraft.class_2540;

public class ConsoleGuiData {
    protected int tardis_id;
    protected String nick;
    protected ChameleonCircuit type;
    protected boolean open;
    protected int radius;
    /**
     * The "main" default only survives in the boolean constructor; the other two constructors
     * overwrite it.
     */
    protected String menu = "main";
    protected String dim;
    protected int x;
    protected int y;
    protected int z;

    public ConsoleGuiData(int tardis_id, String nick, ChameleonCircuit type, boolean open, int radius, String dim, int x, int y, int z, String menu) {
        this.tardis_id = tardis_id;
        this.nick = nick;
        this.type = type;
        this.open = open;
        this.radius = radius;
        this.dim = dim;
        this.x = x;
        this.y = y;
        this.z = z;
        this.menu = menu;
    }


    /**
     * Reads the fields in exactly the order makeBuf writes them, so reordering either side shifts
     * every later field. The type travels as its enum constant name, and valueOf throws
     * IllegalArgumentException if the name matches no ChameleonCircuit constant.
     */
    public ConsoleGuiData(class_2540 buf) {
        this.tardis_id = buf.method_10816();
        this.nick = buf.method_19772();
        this.type = ChameleonCircuit.valueOf(buf.method_19772());
        this.open = buf.readBoolean();
        this.radius = buf.method_10816();
        this.dim = buf.method_19772();
        this.x = buf.method_10816();
        this.y = buf.method_10816();
        this.z = buf.method_10816();
        this.menu = buf.method_19772();
    }

    /**
     * Builds placeholder values and ignores its argument: tardis_id stays 0 and menu keeps its
     * field default "main".
     */
    public ConsoleGuiData(boolean dummy) {
        this.nick = "hello";
        this.type = ChameleonCircuit.JODIE;
        this.open = false;
        this.radius = 0;
        this.dim = "earth";
        this.x = 0;
        this.y = 0;
        this.z = 0;
    }

    /**
     * Wraps a new unpooled buffer on each call. type must be non-null because its name() is
     * written; a null type causes a NullPointerException.
     */
    public class_2540 makeBuf() {
        class_2540 buf = new class_2540(Unpooled.buffer());
        buf.method_10804(this.tardis_id);
        buf.method_10814(this.nick);
        buf.method_10814(this.type.name());
        buf.writeBoolean(this.open);
        buf.method_10804(this.radius);
        buf.method_10814(this.dim);
        buf.method_10804(this.x);
        buf.method_10804(this.y);
        buf.method_10804(this.z);
        buf.method_10814(this.menu);
        return buf;
    }

    public String getNick() {
        return this.nick;
    }

    public ChameleonCircuit getType() {
        return this.type;
    }

    public boolean isOpen() {
        return this.open;
    }

    public int getRadius() {
        return this.radius;
    }

    public String getDim() {
        return this.dim;
    }

    public int getX() {
        return this.x;
    }

    public int getY() {
        return this.y;
    }

    public int getZ() {
        return this.z;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setType(ChameleonCircuit type) {
        this.type = type;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setDim(String dim) {
        this.dim = dim;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }

    public void setZ(int z) {
        this.z = z;
    }

    public int getTardis_id() {
        return tardis_id;
    }

    public void setMenu(String menu) {
        this.menu = menu;
    }

    public String getMenu() {
        return menu;
    }
}

/*
 * Holds a tardis id with three boolean settings (particles, sounds and locked) and converts them
 * to and from a buffer. makeBuf writes the id and then the three flags, and the buffer constructor
 * reads them back in that order. A change to one side must be mirrored in the other.
 */
package com.cytelin.bluebox.network.packet.utils;

import io.netty.buffer.Unpooled;

import net.minecraft.class_2540;

public class SettingsScreenData {
    private int tardis_id;
    private boolean particles;
    private boolean sounds;
    private boolean locked;
    public SettingsScreenData(int tardis_id, boolean particles, boolean sounds, boolean locked) {
        this.tardis_id = tardis_id;
        this.particles = particles;
        this.sounds = sounds;
        this.locked = locked;
    }

    /**
     * The read order must match makeBuf: id, particles, sounds, locked.
     */
    public SettingsScreenData(class_2540 buf) {
        this.tardis_id = buf.method_10816();
        this.particles = buf.readBoolean();
        this.sounds = buf.readBoolean();
        this.locked = buf.readBoolean();
    }

    /**
     * Each call wraps a new unpooled buffer and leaves this object unchanged.
     */
    public class_2540 makeBuf() {
        class_2540 buf = new class_2540(Unpooled.buffer());
        buf.method_10804(this.tardis_id);
        buf.writeBoolean(this.particles);
        buf.writeBoolean(this.sounds);
        buf.writeBoolean(this.locked);
        return buf;
    }

    public int getTardis_id() {
        return tardis_id;
    }

    public void setTardis_id(int tardis_id) {
        this.tardis_id = tardis_id;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isParticles() {
        return particles;
    }

    public boolean isSounds() {
        return sounds;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setParticles(boolean particles) {
        this.particles = particles;
    }

    public void setSounds(boolean sounds) {
        this.sounds = sounds;
    }
}

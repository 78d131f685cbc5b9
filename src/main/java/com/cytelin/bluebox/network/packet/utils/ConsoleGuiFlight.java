/*
 * Extends the console payload with a flight mode, a speed and an enabled flag, and always sets the
 * menu name to "flight". A buffer from its makeBuf holds the base fields followed by mode, speed
 * and enabled. The buffer constructor decodes that layout by letting super read the base block
 * first.
 */
package com.cytelin.bluebox.network.packet.utils;

import com.cytelin.bluebox.world.level.block.state.ChameleonCircuit;

import net.minecraft.class_2540;

public class ConsoleGuiFlight extends ConsoleGuiData {
    private String mode;
    private String speed;
    private boolean enabled;
    public ConsoleGuiFlight(int tardis_id, String nick, ChameleonCircuit type, boolean open, int radius, String dim, int x, int y, int z, String mode, String speed, boolean enabled) {
        super(tardis_id, nick, type, open, radius, dim, x, y, z, "flight");
        this.mode = mode;
        this.speed = speed;
        this.enabled = enabled;
    }

    public ConsoleGuiFlight(class_2540 buf) {
        super(buf);
        this.mode = buf.method_19772();
        this.speed = buf.method_19772();
        this.enabled = buf.readBoolean();
    }

    /**
     * The extra fields are appended after the base fields, in the same order the buffer
     * constructor reads them.
     */
    @Override
    public class_2540 makeBuf() {
        class_2540 buf = super.makeBuf();
        buf.method_10814(this.mode);
        buf.method_10814(this.speed);
        buf.writeBoolean(this.enabled);
        return buf;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getSpeed() {
        return speed;
    }

    public String getMode() {
        return mode;
    }

    public boolean isEnabled() {
        return enabled;
    }
}

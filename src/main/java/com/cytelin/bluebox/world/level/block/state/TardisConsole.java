/*
 * Twelve values for TardisConsoleBlock's tardis_console property, defaulting to CAPALDI. Most base
 * names pair with a _ROTOR variant, CAPALDI also has _OVERHEAD, and WOODEN stands alone. Both
 * string methods return the stored lowercase name.
 */
package com.cytelin.bluebox.world.level.block.state;

import net.minecraft.class_3542;

public enum TardisConsole implements class_3542 {
    CAPALDI("capaldi"),
    CAPALDI_ROTOR("capaldi_rotor"),
    CAPALDI_OVERHEAD("capaldi_overhead"),
    CLASSIC("classic"),
    CLASSIC_ROTOR("classic_rotor"),
    TENNANT("tennant"),
    TENNANT_ROTOR("tennant_rotor"),
    RETRO("retro"),
    RETRO_ROTOR("retro_rotor"),
    HELLBENT("hellbent"),
    HELLBENT_ROTOR("hellbent_rotor"),
    WOODEN("wooden");

    private final String name;

    private TardisConsole(String name) {
        this.name = name;
    }

    public String toString() {
        return this.name;
    }

    public String method_15434() {
        return this.name;
    }
}

// Stand-in for Minecraft's status effect instance: a type, a duration in ticks and an amplifier.
package net.minecraft;

public class class_1293 {
    private final class_1291 type;
    private int duration;
    private final int amplifier;

    public class_1293(class_1291 type, int duration, int amplifier) {
        this.type = type;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public class_1291 method_5579() {
        return type;
    }

    public int method_5584() {
        return duration;
    }

    public int method_5578() {
        return amplifier;
    }

    /** Counts the duration down, as each tick does before the entity moves; true once the effect has run out. */
    boolean tickDown() {
        return duration <= 0 || --duration <= 0;
    }
}

// Stand-in for Minecraft's key binding: a key held for some ticks, counting its presses.
package net.minecraft;

public class class_304 {
    private int heldTicks;
    private int presses;

    public void press(int ticks) {
        heldTicks = Math.max(ticks, 1);
        presses++;
    }

    /** At the end of a client tick: a held key counts down; presses nobody asked for are dropped once it is up. */
    public void endTick() {
        if (heldTicks > 0) heldTicks--;
        if (heldTicks == 0) presses = 0;
    }

    public boolean method_1434() {
        return heldTicks > 0;
    }

    public boolean method_1436() {
        if (presses == 0) return false;
        presses--;
        return true;
    }
}

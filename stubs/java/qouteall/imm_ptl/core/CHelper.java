// Stand-in for Immersive Portals' client helper: the smooth animation cycle.
package qouteall.imm_ptl.core;

public final class CHelper {
    /** Where the clock is in a cycle of unitTickTime ticks (50 ms each), from 0 to 1. */
    public static double getSmoothCycles(long unitTickTime) {
        return System.currentTimeMillis() / 50.0 % unitTickTime / unitTickTime;
    }
}

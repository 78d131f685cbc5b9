package com.cytelin.bluebox.world.regions;

import net.minecraft.class_2338;

import org.jetbrains.annotations.Nullable;

/**
 * A column of the world between two corners, in one dimension by name. It may greet those who
 * land in it and may refuse teleports into it.
 */
public class GenericRegion {
    private final int minX;
    private final int minZ;
    private final int maxX;
    private final int maxZ;
    private final String dim;
    private final boolean denyTeleport;
    @Nullable
    private String welcome;

    public GenericRegion(int minX, int minZ, int maxX, int maxZ, String dim) {
        this(minX, minZ, maxX, maxZ, dim, false);
    }

    public GenericRegion(int minX, int minZ, int maxX, int maxZ, String dim, boolean denyTeleport) {
        this.minX = minX;
        this.minZ = minZ;
        this.maxX = maxX;
        this.maxZ = maxZ;
        this.dim = dim;
        this.denyTeleport = denyTeleport;
    }

    public void setWelcome(String welcome) {
        this.welcome = welcome;
    }

    @Nullable
    public String getWelcome() {
        return welcome;
    }

    /**
     * x and z inside the bounds, both ends included, in the same dimension.
     */
    public boolean inRegion(class_2338 pos, String dim) {
        return this.dim.equals(dim) && pos.method_10263() >= minX && pos.method_10263() <= maxX
                && pos.method_10260() >= minZ && pos.method_10260() <= maxZ;
    }

    public boolean denyTeleport() {
        return denyTeleport;
    }
}

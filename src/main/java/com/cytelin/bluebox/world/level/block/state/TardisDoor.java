/*
 * Sixteen values for TardisDoorBlock's tardis_door property, defaulting to capaldi. Apart from
 * capaldi, each name comes as a base plus _left and _right forms, across tennant, smith, classic,
 * classic_door and modern. Constants are written in lowercase, so each constant's identifier and
 * its string are the same.
 */
package com.cytelin.bluebox.world.level.block.state;

import net.minecraft.class_3542;

public enum TardisDoor implements class_3542 {
    capaldi("capaldi"),
    tennant("tennant"),
    tennant_left("tennant_left"),
    tennant_right("tennant_right"),
    smith("smith"),
    smith_left("smith_left"),
    smith_right("smith_right"),
    classic("classic"),
    classic_left("classic_left"),
    classic_right("classic_right"),
    classic_door("classic_door"),
    classic_door_left("classic_door_left"),
    classic_door_right("classic_door_right"),
    modern("modern"),
    modern_left("modern_left"),
    modern_right("modern_right");

    private final String name;

    private TardisDoor(String name) {
        this.name = name;
    }

    public String toString() {
        return this.name;
    }

    public String method_15434() {
        return this.name;
    }
}

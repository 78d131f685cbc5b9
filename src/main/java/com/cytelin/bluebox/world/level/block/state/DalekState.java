/*
 * Two values for DalekBlock's dalek_state property, with DEFAULT as the block's starting value;
 * both string methods return the stored lowercase name.
 */
package com.cytelin.bluebox.world.level.block.state;

import net.minecraft.class_3542;

public enum DalekState implements class_3542 {
    DEFAULT("default"),
    CUSTOM("custom");

    private final String name;

    private DalekState(String name) {
        this.name = name;
    }

    public String toString() {
        return this.name;
    }

    public String method_15434() {
        return this.name;
    }
}

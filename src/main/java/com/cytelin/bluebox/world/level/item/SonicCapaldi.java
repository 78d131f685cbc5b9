/*
 * Adds nothing to BaseItem; the path passes straight through.
 */
package com.cytelin.bluebox.world.level.item;

/**
 * The sonic screwdriver.
 */
public class SonicCapaldi extends BaseItem {
    public SonicCapaldi(String path) {
        super(path);
    }
}

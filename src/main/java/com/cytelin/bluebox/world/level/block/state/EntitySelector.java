/*
 * Two plain constants, DOOR and CONSOLE, with no string name attached.
 */
package com.cytelin.bluebox.world.level.block.state;

public enum EntitySelector {
    DOOR,
    CONSOLE;
}

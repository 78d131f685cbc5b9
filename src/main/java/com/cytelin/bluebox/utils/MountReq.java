/*
 * Pairs a player UUID with a mount UUID and keeps a public tick counter, starting at 0, for
 * callers to advance. The mount is fixed at construction, while the player can be replaced.
 */
package com.cytelin.bluebox.utils;

import java.util.UUID;

public class MountReq {
    public int tick = 0;
    private UUID player;
    private UUID mount;
    public MountReq(UUID player, UUID mount) {
        this.player = player;
        this.mount = mount;
    }

    public UUID getPlayer() {
        return player;
    }

    public UUID getMount() {
        return mount;
    }

    public void setPlayer(UUID player) {
        this.player = player;
    }
}

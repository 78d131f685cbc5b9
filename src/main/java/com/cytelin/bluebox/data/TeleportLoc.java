package com.cytelin.bluebox.data;

import java.util.UUID;

/**
 * A queued teleport of a player to a saved spot, shaped like MountReq. ticks is a public counter
 * starting at 0, and a null player marks the request as done.
 */
public class TeleportLoc extends PlayerLoc {
  public int ticks = 0;
  private UUID player;
  
  public TeleportLoc(UUID player, double x, double y, double z, float yaw, float pitch, String dim) {
    super(x, y, z, yaw, pitch, dim);
    this.player = player;
  }
  
  public UUID getPlayer() {
    return player;
  }
  
  public void setPlayer(UUID player) {
    this.player = player;
  }
}

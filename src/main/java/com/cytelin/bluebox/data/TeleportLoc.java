package com.cytelin.bluebox.data;

import java.util.UUID;

/**
 * A queued teleport, shaped like MountReq. ticks is a public counter starting at 0, and a null
 * player marks the request as done.
 */
public class TeleportLoc {
  public int ticks = 0;
  private UUID player;
  public double x;
  public double y;
  public double z;
  public float yaw;
  public float pitch;
  public String dim;
  
  public TeleportLoc(UUID player, double x, double y, double z, float yaw, float pitch, String dim) {
    this.player = player;
    this.x = x;
    this.y = y;
    this.z = z;
    this.yaw = yaw;
    this.pitch = pitch;
    this.dim = dim;
  }
  
  public UUID getPlayer() {
    return player;
  }
  
  public void setPlayer(UUID player) {
    this.player = player;
  }
}

/*
 * Mutable holder whose public fields are set by the one constructor; TeleportLoc extends it with a
 * player and a tick counter.
 */
package com.cytelin.bluebox.data;

/**
 * A saved spot: position, facing and dimension name.
 */
public class PlayerLoc {
  public double x;
  public double y;
  public double z;
  public float yaw;
  public float pitch;
  public String dim;
  
  public PlayerLoc(double x, double y, double z, float yaw, float pitch, String dim) {
    this.x = x;
    this.y = y;
    this.z = z;
    this.yaw = yaw;
    this.pitch = pitch;
    this.dim = dim;
  }
}

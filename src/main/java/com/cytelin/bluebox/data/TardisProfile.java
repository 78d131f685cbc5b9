package com.cytelin.bluebox.data;

import java.util.UUID;

import org.jetbrains.annotations.Nullable;

/**
 * Cached state of one TARDIS: its database row's id, owner, nick, exterior position and dimension,
 * plus the console menu and the pilot's last position. tick counts the calls since the profile
 * was last looked up.
 */
public class TardisProfile {
  private int id;
  private UUID owner;
  private String nick;
  private double x;
  private double y;
  private double z;
  private float yaw;
  private float pitch;
  private String dim;
  private UUID tardisUUID;
  private int tick;
  private String consoleMenu = "main";
  @Nullable
  private PlayerLoc lastPilotPos;
  
  public TardisProfile(int id, UUID owner, String nick, double x, double y, double z, String dim, UUID tardisUUID) {
    this.id = id;
    this.owner = owner;
    this.nick = nick;
    this.x = x;
    this.y = y;
    this.z = z;
    this.dim = dim;
    this.tardisUUID = tardisUUID;
  }
  
  public void tick() {
    tick++;
  }
  
  public int getTick() {
    return tick;
  }
  
  public void setTick(int tick) {
    this.tick = tick;
  }
  
  public UUID getOwner() {
    return owner;
  }
  
  public String getNick() {
    return nick;
  }
  
  public UUID getTardisUUID() {
    return tardisUUID;
  }
  
  public double getX() {
    return x;
  }
  
  public void setX(double x) {
    this.x = x;
  }
  
  public double getY() {
    return y;
  }
  
  public void setY(double y) {
    this.y = y;
  }
  
  public double getZ() {
    return z;
  }
  
  public void setZ(double z) {
    this.z = z;
  }
  
  public void setYaw(float yaw) {
    this.yaw = yaw;
  }
  
  public void setPitch(float pitch) {
    this.pitch = pitch;
  }
  
  public String getDim() {
    return dim;
  }
  
  public void updatePos(double x, double y, double z, String dim) {
    this.x = x;
    this.y = y;
    this.z = z;
    this.dim = dim;
  }
  
  public void updatePos(double x, double y, double z, float yaw, float pitch, String dim) {
    updatePos(x, y, z, dim);
    this.yaw = yaw;
    this.pitch = pitch;
  }
  
  /**
   * Never null: the console opens on "main" until a menu is chosen.
   */
  public String getConsoleMenu() {
    return consoleMenu;
  }
  
  public void setConsoleMenu(String consoleMenu) {
    this.consoleMenu = consoleMenu;
  }
  
  @Nullable
  public PlayerLoc getLastPilotPos() {
    return lastPilotPos;
  }
  
  public void setLastPilotPos(PlayerLoc lastPilotPos) {
    this.lastPilotPos = lastPilotPos;
  }
}

/*
 * Holds three per-player countdowns: archive pasting, TARDIS removal and TARDIS teleport. Each
 * decrementCooldowns call lowers every positive counter by one and stops at zero. The setters
 * accept any value, negative ones included.
 */
package com.cytelin.bluebox.data;

public class PlayerCooldowns {
  private int pasteArchive;
  private int removeTardis;
  private int tpTardis;
  
  public void decrementCooldowns() {
    // The guard keeps each counter from going below zero; a counter set to 5 reaches 0 after five
    // calls and then stays there.
    if(pasteArchive > 0) {
      pasteArchive--;
    }
    if(removeTardis > 0) {
      removeTardis--;
    }
    if(tpTardis > 0) {
      tpTardis--;
    }
  }
  
  public int getArchiveCooldown() {
    return pasteArchive;
  }

  public void setArchiveCooldown(int cooldown) {
    this.pasteArchive = cooldown;
  }
  
  public int getRemoveCooldown() {
    return removeTardis;
  }

  public void setRemoveCooldown(int cooldown) {
    this.removeTardis = cooldown;
  }
  
  public int getTpTardisCooldown() {
    return tpTardis;
  }

  public void setTpTardisCooldown(int cooldown) {
    this.tpTardis = cooldown;
  }
}

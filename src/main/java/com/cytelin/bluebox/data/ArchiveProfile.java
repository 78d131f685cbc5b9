/*
 * Describes one stored archive by its id, display name and item id, and maps it to a schematic
 * file under the data storage folder.
 */
package com.cytelin.bluebox.data;

import com.cytelin.bluebox.world.data.database.TardisManager;

import java.io.File;
import java.util.UUID;

import org.jetbrains.annotations.Nullable;

public class ArchiveProfile {
  private int archive_id; //Archive id
  private String name; //Archive name, used lowercased in the schematic file name
  private String item; //item id
  @SuppressWarnings("unused")
  private UUID owner;
  @SuppressWarnings("unused")
  private boolean open;
  
  /**
   * owner and open are never set here, so they keep their default values of null and false.
   */
  public ArchiveProfile(int archive_id, String name, String item) {
    this.archive_id = archive_id;
    this.name = name;
    this.item = item;
  }
  
  @Nullable 
  public File getResourceLoc() {
    try {
      // For name "Coral" and id 3 the path ends in "/archives/coral-3.schem"; a null name throws
      // on toLowerCase.
      File resource = new File(TardisManager.getDataStorage() + "/archives/"+this.name.toLowerCase()+"-"+this.archive_id+".schem");
      if(!resource.exists()) {
        // Only the parent folders are created; the .schem file itself may still not exist when it
        // is returned.
        resource.getParentFile().mkdirs();
      }
      return resource;
    } catch (IllegalAccessException e) {
      e.printStackTrace();
    }
    return null;
  }

  public String getName() {
    return this.name;
  }

  public int getArchive_id() {
    return this.archive_id;
  }
  
  public String getItem() {
    return this.item;
  }

  
}

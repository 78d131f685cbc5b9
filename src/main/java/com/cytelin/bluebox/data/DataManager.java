/*
 * Keeps an in-memory cache of TardisProfile objects keyed by TARDIS UUID, loading them from
 * TardisDB on demand and writing their positions back. initTardisProfiles must run before any
 * other method, because the map starts out null. Every access by UUID resets a profile's tick
 * counter, while tickProfiles advances all counters and queues profiles whose count has reached
 * 12000 for eviction. Eviction saves the profile first. Position updates change only the cached
 * copy, which reaches the database on eviction or through saveProfiles.
 */
package com.cytelin.bluebox.data;

import com.cytelin.bluebox.api.utils.DimUtil;
import com.cytelin.bluebox.utils.TardisUtil;
import com.cytelin.bluebox.world.data.database.TardisDB;
import com.cytelin.bluebox.world.entity.tardis.TardisEntity;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.PriorityQueue;
import java.util.Queue;
import java.util.UUID;

import net.minecraft.class_1297;
import net.minecraft.class_3218;

import org.jetbrains.annotations.Nullable;

public class DataManager {

  private static HashMap<UUID, TardisProfile> tardisProfiles;
  /**
   * A PriorityQueue orders keys by UUID comparison, not by when they were queued.
   */
  private static final Queue<UUID> removalQ = new PriorityQueue<>();
  
  public static void tickProfiles() {
    
    // Keys are only queued inside the loop; removal waits until after it, so the map is not
    // changed while it is being iterated.
    for (Map.Entry<UUID, TardisProfile> profile : tardisProfiles.entrySet()) {
      profile.getValue().tick();
      // A profile that stays at or above 12000 is queued again on every call until it is evicted.
      if(profile.getValue().getTick() >= 12000) {
        removalQ.add(profile.getKey());
      }
    }
    removeExpired();
    
  }
  
  /**
   * At most one queued key is evicted per call, so a backlog drains one profile per tickProfiles
   * call.
   */
  private static void removeExpired() {
    if(!removalQ.isEmpty()) {
      UUID key = removalQ.remove();
      TardisProfile profile = tardisProfiles.remove(key);
      // a key can be queued more than once; skip it if it was already removed
      if(profile != null) {
        saveProfile(key, profile);
      }
    }
  }
  
  /**
   * A cache hit resets the tick to 0, keeping profiles in active use from being queued; a miss
   * loads from the database and caches the result, or returns null if no data exists.
   */
  @Nullable
  public static TardisProfile getTardisProfile(UUID tardis) {
    if(tardisProfiles.containsKey(tardis)) {
      TardisProfile profile = tardisProfiles.get(tardis);
      profile.setTick(0);
      return tardisProfiles.get(tardis);
    } else {
      TardisProfile profile = makeProfile(tardis);
      if(profile == null) {
        return null;
      }
      tardisProfiles.put(tardis, profile);
      return profile;
    }
  }

  /**
   * Drops the cached profile without saving it, so any unsaved position changes are lost.
   */
  public static void removeTardisProfile(UUID tardis) {
    tardisProfiles.remove(tardis);
  }
  
  /**
   * Scans the cached profiles, matching the owner exactly and the nickname ignoring case, before
   * going to the database. A hit here does not reset the tick counter. The result may be null even
   * though it is not annotated.
   */
  public static TardisProfile getTardisProfile(UUID owner, String nick) {
    Optional<TardisProfile> cachedProfile = tardisProfiles.values().stream().filter(tardisProfile -> tardisProfile.getOwner().equals(owner) && tardisProfile.getNick().equalsIgnoreCase(nick)).findFirst();
    if(cachedProfile.isPresent()) {
      return cachedProfile.get();
    } else {
      TardisProfile profile = makeProfile(owner, nick);
      if(profile == null) {
        return null;
      }
      // The cache key comes from the loaded profile's own UUID, so a later lookup by UUID finds
      // this entry.
      tardisProfiles.put(profile.getTardisUUID(), profile);
      return profile;
    }
  }
  
  public static void initTardisProfiles() {
    tardisProfiles = new HashMap<>();
  }
  
  @Nullable
  private static TardisProfile makeProfile(UUID tardis) {
    TardisProfile profile = TardisDB.getProfileData(tardis.toString());
    if(profile == null) {
      return null;
    }
    // The stored coordinates are tried first; only if no entity is found there are all worlds
    // searched by UUID.
    TardisEntity entity = TardisUtil.getTardisEntity(profile.getX(), profile.getY(), profile.getZ(), profile.getDim(), tardis);
    
    if(entity == null) {
      for (class_3218 world : DimUtil.getAllWorlds()) {
        if(world != null) {
          class_1297 entityFound = world.method_14190(tardis);
          if(entityFound instanceof TardisEntity) {
            entity = (TardisEntity)entityFound;
            // Only X, Y and Z are refreshed from the entity that was found; the stored dimension
            // is kept.
            profile.setX(entity.method_23317());
            profile.setY(entity.method_23318());
            profile.setZ(entity.method_23321());
            break;
          }
        }
      }
    }
    // Yaw and pitch are taken only from an entity that was found; otherwise they keep the database
    // values.
    if(entity != null) {
      profile.setYaw(entity.method_36454());
      profile.setPitch(entity.method_36455());
    }
    return profile;
  }
  
  @Nullable
  private static TardisProfile makeProfile(UUID owner, String nick) {
    TardisProfile profile = TardisDB.getProfileData(owner.toString(), nick);
    if(profile == null) {
      return null;
    }
    TardisEntity entity = TardisUtil.getTardisEntity(profile.getX(), profile.getY(), profile.getZ(), profile.getDim(), profile.getTardisUUID());
    
    // Same fallback search as the UUID variant, but without the null check on each world.
    if(entity == null) {
      for (class_3218 world : DimUtil.getAllWorlds()) {
        class_1297 entityFound = world.method_14190(profile.getTardisUUID());
        if(entityFound instanceof TardisEntity) {
          entity = (TardisEntity)entityFound;
          profile.setX(entity.method_23317());
          profile.setY(entity.method_23318());
          profile.setZ(entity.method_23321());
          break;
        }
      }
    }
    if(entity != null) {
      profile.setYaw(entity.method_36454());
      profile.setPitch(entity.method_36455());
    }
    return profile;
  }

  public static void updatePos(UUID tardis, double x, double y, double z, float yaw, float pitch, String dim) {
    // Goes through getTardisProfile, so an uncached TARDIS is loaded and cached and its tick is
    // reset; unknown TARDISes are ignored silently.
    TardisProfile profile = getTardisProfile(tardis);
    if(profile == null) {
      return;
    }
    profile.updatePos(x,y,z,yaw,pitch,dim);
  }
  
  public static void updatePos(UUID tardis, double x, double y, double z, String dim) {
    TardisProfile profile = getTardisProfile(tardis);
    if(profile == null) {
      return;
    }
    profile.updatePos(x,y,z, dim);
  }

  /**
   * Writes every cached profile back but keeps them all in the cache.
   */
  public static void saveProfiles() {
    for(Map.Entry<UUID, TardisProfile> entry : tardisProfiles.entrySet()) {
      UUID tardisUUID = entry.getKey();
      TardisProfile profile = entry.getValue();
      saveProfile(tardisUUID, profile);
    }
  }

  private static void saveProfile(UUID key, TardisProfile profile) {
    // Only X, Y, Z and the dimension are written; yaw and pitch are not saved.
    TardisDB.updateExterior(key.toString(), profile.getX(), profile.getY(), profile.getZ(), profile.getDim());
  }

}

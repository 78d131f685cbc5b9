/*
 * Checks LuckPerms permission nodes for server players, granting every check when the needed mods
 * are not loaded.
 */
package com.cytelin.bluebox.api.utils;

import net.fabricmc.loader.api.FabricLoader;
import net.luckperms.api.LuckPermsProvider;
import net.luckperms.api.cacheddata.CachedPermissionData;
import net.minecraft.class_3222;

@SuppressWarnings("unused")
public class PermissionUtil {

    private static CachedPermissionData getPermissionData(class_3222 player){
        return LuckPermsProvider.get().getPlayerAdapter(class_3222.class).getPermissionData(player);
    }

    public static boolean isStaff(class_3222 player){
        boolean loaded = FabricLoader.getInstance().isModLoaded("luckperms");
        // Without luckperms every player counts as staff; this early return also keeps
        // LuckPermsProvider.get() from being called when the API is absent.
        if(!loaded) return true;
        return getPermissionData(player).checkPermission("tardis.staff").asBoolean();
    }

    public static boolean isDonator(class_3222 player){
        boolean loaded = FabricLoader.getInstance().isModLoaded("luckperms") && FabricLoader.getInstance().isModLoaded("bbessentials");
        // Both luckperms and bbessentials must be loaded, or this returns true; an undefined node
        // reads as false through asBoolean.
        if(!loaded) return true;
        return getPermissionData(player).checkPermission("tardis.donator").asBoolean();
    }
}

/*
 * Reports whether the immersive_portals mod is loaded, using the Fabric loader.
 */
package com.cytelin.bluebox.utils;

import net.fabricmc.loader.api.FabricLoader;

public class ModUtil {

    public static boolean isModPack() {
        return FabricLoader.getInstance().isModLoaded("immersive_portals");
    }
}

/*
 * Translates between dimension registry keys, short names and the world instances stored on
 * BlueBoxAPI. Keys become names through getDimName, names become worlds through getWorldFromName,
 * and getWorldFromRegistry chains the two, so a key resolves to a world only when both mappings
 * know its name.
 */
package com.cytelin.bluebox.api.utils;

import com.cytelin.bluebox.api.BlueBoxAPI;

import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_5321;

public class DimUtil {
    public static String getDimName(class_1937 world){
        class_5321<class_1937> registryKey = world.method_27983();
        return getDimName(registryKey);
    }

    public static String getDimName(class_5321<class_1937> registryKey){
        String name = "unknown";
        // Keys are matched by reference equality against the known constants; any other key keeps
        // the default "unknown".
        if(registryKey == class_1937.field_25179) name = "earth";
        else if(registryKey == class_1937.field_25180) name = "nether";
        else if(registryKey == class_1937.field_25181) name = "end";
        else if(registryKey == BlueBoxAPI.tardisDIM) name = "tardis";
        else if(registryKey == BlueBoxAPI.spaceDIM) name = "space";
        else if(registryKey == BlueBoxAPI.moonDIM) name = "moon";
        else if(registryKey == BlueBoxAPI.marsDIM) name = "mars";
        return name;
    }

    public static class_3218 getWorldFromName(String name){
        class_3218 world = null;
        // "overworld" and "earth" both resolve to BlueBoxAPI.overworld; any other name, including
        // "unknown", leaves world null.
        switch (name){
            case "space" -> world = BlueBoxAPI.space;
            case "overworld", "earth" -> world = BlueBoxAPI.overworld;
            case "mars" -> world = BlueBoxAPI.mars;
            case "nether" -> world = BlueBoxAPI.nether;
            case "moon" -> world = BlueBoxAPI.moon;
            case "tardis" -> world = BlueBoxAPI.tardisWorld;
            case "end" -> world = BlueBoxAPI.end;
        }

        return world;
    }

    public static class_3218 getWorldFromRegistry(class_5321<class_1937> registryKey){
        // Example: a key missing from getDimName's list yields "unknown", so this returns null.
        String worldName = DimUtil.getDimName(registryKey);
        return getWorldFromName(worldName);
    }

    public static class_3218[] getAllWorlds(){
        // Builds a new seven-entry array on each call from the current BlueBoxAPI fields.
        return new class_3218[]{
                BlueBoxAPI.space,
                BlueBoxAPI.tardisWorld,
                BlueBoxAPI.nether,
                BlueBoxAPI.end,
                BlueBoxAPI.overworld,
                BlueBoxAPI.moon,
                BlueBoxAPI.mars
        };
    }
}

/*
 * Maps a short dimension name to a fixed dimension key. It covers the built-in dimensions and
 * several mod dimensions, each built once as a static constant. Only getWorldKey reads these
 * constants, and any name it does not recognise falls back to the overworld key.
 */
package com.cytelin.bluebox.client.utils;

import com.cytelin.bluebox.api.BlueBoxAPI;

import net.minecraft.class_1937;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_638;

public class ClientDims {

    private static final class_5321<class_1937> tardisDIM = class_5321.method_29179(class_2378.field_25298, new class_2960(BlueBoxAPI.MODID, "tardis"));
    /**
     * Unlike the other custom keys, this one is built from one full namespaced id string instead
     * of BlueBoxAPI.MODID plus a path.
     */
    private static final class_5321<class_1937> bumbleDIM = class_5321.method_29179(class_2378.field_25298, new class_2960("the_bumblezone:the_bumblezone"));
    private static final class_5321<class_1937> moonDIM =  class_5321.method_29179(class_2378.field_25298, new class_2960(BlueBoxAPI.MODID, "moon"));
    private static final class_5321<class_1937> marsDIM =  class_5321.method_29179(class_2378.field_25298, new class_2960(BlueBoxAPI.MODID, "mars"));
    private static final class_5321<class_1937> spaceDIM = class_5321.method_29179(class_2378.field_25298, new class_2960(BlueBoxAPI.MODID, "space"));
    private static final class_5321<class_1937> overworldDIM = class_638.field_25179;
    private static final class_5321<class_1937> netherDIM = class_638.field_25180;
    private static final class_5321<class_1937> endDIM = class_638.field_25181;

    /**
     * Matching is exact and case-sensitive: "mars" gives marsDIM, but "Mars" or "" gives the
     * overworld key. dim must not be null, because a switch on a null String throws
     * NullPointerException.
     */
    public static class_5321<class_1937> getWorldKey(String dim) {
        class_5321<class_1937> world = overworldDIM;
        switch (dim) {
            case "nether" -> world = netherDIM;
            case "end" -> world = endDIM;
            case "tardis" -> world = tardisDIM;
            case "space" -> world = spaceDIM;
            case "moon" ->  world = moonDIM;
            case "mars" ->  world = marsDIM;
            case "bumblezone" -> world = bumbleDIM;
        }
        return world;
    }
}

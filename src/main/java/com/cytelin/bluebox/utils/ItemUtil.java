/*
 * Shortens an item's dotted key string to its last segment and prefixes "bluebox:" when the item
 * is a BaseItem.
 */
package com.cytelin.bluebox.utils;

import com.cytelin.bluebox.world.level.item.BaseItem;

import net.minecraft.class_1792;

public class ItemUtil {
    public static String getReadableName(class_1792 item) {
        String itemName = item.method_7876();
        String[] segments = itemName.split("\\.");
        String readableName = "";

        if (segments.length > 0 && item instanceof BaseItem)
            readableName += "bluebox:";

        readableName += segments[segments.length - 1];

        // An empty result or "air" falls back to "compass". A non-BaseItem key ending in ".air"
        // yields "compass", but a BaseItem gets "bluebox:air" and keeps it.
        if (readableName.isEmpty() || readableName.equals("air"))
            readableName = "compass";

        return readableName;
    }
}

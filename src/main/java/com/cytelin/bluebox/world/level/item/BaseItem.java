package com.cytelin.bluebox.world.level.item;

import com.cytelin.bluebox.api.registry.MyItems;
import com.cytelin.bluebox.init.MyItemGroups;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1792;

/**
 * Base for the mod's items. Each one is named by its path, sits in the MISC tab and puts itself
 * into MyItems.ITEMS when made, so MyItems.registerItems registers it.
 */
public class BaseItem extends class_1792 {
    private final String path;

    public BaseItem(String path) {
        super(new FabricItemSettings().group(MyItemGroups.MISC));
        this.path = path;
        MyItems.register(this);
    }

    public String getPath() {
        return path;
    }
}

/*
 * Keeps a static set of BaseItem objects and registers each one in the item registry as
 * MODID:path, with the path taken from getPath. register skips null, and adding the same object
 * twice registers it once. Because the set is a HashSet, registration order does not follow
 * declaration order.
 */
package com.cytelin.bluebox.api.registry;

import com.cytelin.bluebox.api.BlueBoxAPI;
import com.cytelin.bluebox.init.MyEntityTypes;
import com.cytelin.bluebox.world.level.item.BaseItem;
import com.cytelin.bluebox.world.level.item.SonicCapaldi;
import com.cytelin.bluebox.world.level.item.SpawnItem;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;

public class MyItems {
	
	public static final Set<BaseItem> ITEMS = new HashSet<BaseItem>();
	public static void register(BaseItem i) {if(i != null) ITEMS.add(i);}
	public static void registerItems() {
		for(BaseItem item : ITEMS)
			class_2378.method_10230(class_2378.field_11142, new class_2960(BlueBoxAPI.MODID, item.getPath()),item);
	}
	
	/**
	 * These final items are built when MyItems is initialized, so the spawn items capture whatever
	 * MyEntityTypes holds at that moment.
	 */
	public final static class_1792 SONIC = new SonicCapaldi("sonic_capaldi");
	public final static class_1792 CONSOLE_EGG = new SpawnItem("console_egg", MyEntityTypes.TARDIS_CONSOLE);
	public final static class_1792 DOOR_EGG = new SpawnItem("door_egg", MyEntityTypes.TARDIS_DOOR);
	public final static class_1792 TARDIS_EGG = new SpawnItem("tardis_egg", MyEntityTypes.TARDIS);
}

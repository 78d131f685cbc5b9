package com.cytelin.bluebox;

import com.cytelin.bluebox.api.registry.MyBlocks;
import com.cytelin.bluebox.client.gui.screens.ConsoleScreenData;
import com.cytelin.bluebox.init.MyEntityTypes;
import com.cytelin.bluebox.network.packet.s2c.GuiPackets;
import com.cytelin.bluebox.network.packet.s2c.NBTPackets;

import dev.monarkhes.myron.impl.client.obj.ObjLoader;

import java.util.HashMap;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.minecraft.class_1921;

/**
 * Client setup: entity renderers, block render layers, client packet receivers and per-console
 * screen state.
 */
public class BlueBoxClient implements ClientModInitializer
{
	/**
	 * Client-side OBJ loader instance
	 */
	public static ObjLoader objLoader;
	
	/**
	 * Keeps track of the screen data per console
	 */
	public static HashMap<Integer, ConsoleScreenData> consoleScreenData;

	/**
	 * Initiates entity renderers and registers certain rendering variants
	 */
	@Override
	public void onInitializeClient()
	{
		MyEntityTypes.registerEntitiesClient();
		
		// glass/transparent blocks go TRANSLUCENT
		MyBlocks.BLOCKS.stream().filter(block -> block.isTranslucent).forEach(block -> {
			BlockRenderLayerMap.INSTANCE.putBlock(block, class_1921.method_23583());
		});
		// cutout blocks go CUTOUT
		MyBlocks.BLOCKS.stream().filter(block -> block.isCutout).forEach(block -> {
			BlockRenderLayerMap.INSTANCE.putBlock(block, class_1921.method_23581());
		});
		
		// The seed block is a static of BlueBox, so its cutout layer is set here by name.
		BlockRenderLayerMap.INSTANCE.putBlock(BlueBox.tardisSeedBlock, class_1921.method_23581());
		
		GuiPackets.registerPackets();
		NBTPackets.registerPackets();
		
		// The map is created here, so getConsoleScreenData must not be called before client init.
		consoleScreenData = new HashMap<Integer, ConsoleScreenData>();
	}
	
	/**
	 * Gets the screen data for any console
	 * @param id id of the console to get
	 * @return console data object
	 */
	public static ConsoleScreenData getConsoleScreenData(int id)
	{
		// Data is created the first time an id is asked for, and nothing shown ever removes it.
		if (!consoleScreenData.containsKey(id))
			consoleScreenData.put(id, new ConsoleScreenData());
		return consoleScreenData.get(id);
	}
}

/*
 * On dedicated server start, attaches a log filter to the root logger and fills the shared regions
 * list with a welcome-message region and a spawn region, which other code can read through these
 * static fields.
 */
package com.cytelin.bluebox;

import com.cytelin.bluebox.world.regions.GenericRegion;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.DedicatedServerModInitializer;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.Logger;

public class BlueBoxServer implements DedicatedServerModInitializer
{
	public static List<GenericRegion> regions = new ArrayList<>();
	
	public static GenericRegion spawn, info_rg;

	@Override
	public void onInitializeServer()
	{
		((Logger)LogManager.getRootLogger()).addFilter(new Log4jFilter());
		
		info_rg = new GenericRegion(-10, -10, 100, 100, "earth");
		info_rg.setWelcome("Nice job! Exit those doors after landing to learn more about what your TARDIS can do!");
		// The assignment and the add are one step, so spawn and the list's first entry are the
		// same object.
		regions.add(spawn = new GenericRegion(40, -155, 217, -12, "space", true));
		regions.add(info_rg);
	}
}

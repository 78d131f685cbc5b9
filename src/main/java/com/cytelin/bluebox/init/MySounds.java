/*
 * Holds eight pairs of static values for TARDIS sounds. Each pair is a class_2960 built from
 * BlueBoxAPI.MODID and a path string, plus a class_3414 built from that class_2960. regSounds
 * passes each pair, together with class_2378.field_11156, to class_2378.method_10230. The pairs
 * exist as soon as the class loads, but they are handed over only when a caller runs regSounds.
 */
package com.cytelin.bluebox.init;

import com.cytelin.bluebox.api.BlueBoxAPI;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;

public class MySounds {
	/**
	 * Each class_3414 field is built from the class_2960 declared just above it. Static
	 * initializers run in textual order, so each path field must stay ahead of its event field;
	 * naming a later field here by its simple name would not compile.
	 */
	public static class_2960 TARDIS_TAKEOFF = new class_2960(BlueBoxAPI.MODID, "tardis_takeoff");
	public static class_3414 TARDIS_TAKEOFF_EVENT = new class_3414(TARDIS_TAKEOFF);

	public static class_2960 TARDIS_LANDING = new class_2960(BlueBoxAPI.MODID, "tardis_landing");
	public static class_3414 TARDIS_LANDING_EVENT = new class_3414(TARDIS_LANDING);
	
	public static class_2960 TARDIS_DOORS_OPEN = new class_2960(BlueBoxAPI.MODID, "tardis_doors_open");
	public static class_3414 TARDIS_DOORS_OPEN_EVENT = new class_3414(TARDIS_DOORS_OPEN);
	
	public static class_2960 TARDIS_DOORS_CLOSE = new class_2960(BlueBoxAPI.MODID, "tardis_doors_close");
	public static class_3414 TARDIS_DOORS_CLOSE_EVENT = new class_3414(TARDIS_DOORS_CLOSE);
	
	/**
	 * The 2010 and 2013 door pairs follow the same scheme, with the suffix kept in the path
	 * string.
	 */
	public static class_2960 TARDIS_DOORS_OPEN_2010 = new class_2960(BlueBoxAPI.MODID, "tardis_doors_open_2010");
	public static class_3414 TARDIS_DOORS_OPEN_2010_EVENT = new class_3414(TARDIS_DOORS_OPEN_2010);
	
	public static class_2960 TARDIS_DOORS_CLOSE_2010 = new class_2960(BlueBoxAPI.MODID, "tardis_doors_close_2010");
	public static class_3414 TARDIS_DOORS_CLOSE_2010_EVENT = new class_3414(TARDIS_DOORS_CLOSE_2010);

	public static class_2960 TARDIS_DOORS_OPEN_2013 = new class_2960(BlueBoxAPI.MODID, "tardis_doors_open_2013");
	public static class_3414 TARDIS_DOORS_OPEN_2013_EVENT = new class_3414(TARDIS_DOORS_OPEN_2013);
	
	public static class_2960 TARDIS_DOORS_CLOSE_2013 = new class_2960(BlueBoxAPI.MODID, "tardis_doors_close_2013");
	public static class_3414 TARDIS_DOORS_CLOSE_2013_EVENT = new class_3414(TARDIS_DOORS_CLOSE_2013);

	/**
	 * Passes the eight pairs in declaration order. A pair added above is left out unless a
	 * matching call is also added here.
	 */
	public static void regSounds() {
		class_2378.method_10230(class_2378.field_11156, TARDIS_TAKEOFF, TARDIS_TAKEOFF_EVENT);
		class_2378.method_10230(class_2378.field_11156, TARDIS_LANDING, TARDIS_LANDING_EVENT);
		class_2378.method_10230(class_2378.field_11156, TARDIS_DOORS_OPEN, TARDIS_DOORS_OPEN_EVENT);
		class_2378.method_10230(class_2378.field_11156, TARDIS_DOORS_CLOSE, TARDIS_DOORS_CLOSE_EVENT);
		class_2378.method_10230(class_2378.field_11156, TARDIS_DOORS_OPEN_2010, TARDIS_DOORS_OPEN_2010_EVENT);
		class_2378.method_10230(class_2378.field_11156, TARDIS_DOORS_CLOSE_2010, TARDIS_DOORS_CLOSE_2010_EVENT);
		class_2378.method_10230(class_2378.field_11156, TARDIS_DOORS_OPEN_2013, TARDIS_DOORS_OPEN_2013_EVENT);
		class_2378.method_10230(class_2378.field_11156, TARDIS_DOORS_CLOSE_2013, TARDIS_DOORS_CLOSE_2013_EVENT);
	}
}

/*
 * Builds class_265 shapes by making boxes with class_2248.method_9541 and joining them pairwise
 * with class_259.method_1084. Fixed shapes are static final fields, built once when the class
 * loads, while the astral map and the three chair shapes are built anew on each call. Each chair
 * method takes dir and uses it to pick one entry from every four-element array, so all parts of
 * one chair turn together. dir must be 0 to 3, or the first array lookup throws an
 * ArrayIndexOutOfBoundsException.
 */
package com.cytelin.bluebox.init;

import net.minecraft.class_2248;
import net.minecraft.class_259;
import net.minecraft.class_265;

/**
 * Class that contains all of CyteLin's Voxelshapes. 
 */
public class MyVoxelShapes {
	/**
	 * 16 + 11.0 makes 27, so the first and third arguments run from -11 to 27: a span of 38,
	 * reaching 11 units past the 0 to 16 range on both sides. The second argument runs from -3 to
	 * 16.
	 */
	public static final class_265 box1963Canopy = class_2248.method_9541(-11.0, -3, -11.0, 16 + 11.0, 16.0, 16 + 11.0);
	/**
	 * An array, not one joined shape. Each entry is a single 16-high strip, 2 by 0.5, placed at a
	 * different corner of the 0 to 16 square and turned a quarter from the previous entry, so
	 * callers pick one by an index from 0 to 3.
	 */
	public static final class_265[] box1963CurtainSeparator = { class_2248.method_9541(0.0, 0.0, 0.0, 2.0, 16.0, 0.5),
			class_2248.method_9541(15.5, 0.0, 0.0, 16.0, 16.0, 2.0), class_2248.method_9541(14.0, 0.0, 15.5, 16.0, 16.0, 16.0),
			class_2248.method_9541(0.0, 0.0, 14.0, 0.5, 16.0, 16.0) };
	/**
	 * Centred on 8 in both flat axes: 5.4 to 10.6 is 5.2 wide, and the box is 4.1 high.
	 * box1963Stand is 7 wide and full height, and box1963StandWide is 8.04 wide (3.98 to 12.02).
	 */
	public static final class_265 box1963Decor = class_2248.method_9541(5.4, 0.0, 5.4, 10.6, 4.1, 10.6);
	public static final class_265 box1963Stand = class_2248.method_9541(4.5, 0.0, 4.5, 11.5, 16.0, 11.5);
	/**
	 * Wider but lower than box1963Stand: 12 across (2 to 14) and only 7 high.
	 */
	public static final class_265 box1963StandTall = class_2248.method_9541(2.0, 0.0, 2.0, 14.0, 7.0, 14.0);
	public static final class_265 box1963StandWide = class_2248.method_9541(3.98, 0.0, 3.98, 12.02, 16.0, 12.02);
	/**
	 * Four 11-high boxes, one per index, each 16 across on one flat axis and pushed 3 units past
	 * the square on one side. Index 0 runs -3 to 10.5 on the third axis, 1 runs 5.5 to 19 on the
	 * first, 2 runs 5.5 to 19 on the third, and 3 runs -3 to 10.5 on the first.
	 */
	public static final class_265[] box2013Chair = { class_2248.method_9541(0.0,0.0,-3.0,16.0,11.0,10.5),
			class_2248.method_9541(5.5,0.0,0.0,19.0,11.0,16.0),
			class_2248.method_9541(0.0,0.0,5.5,16.0,11.0,19.0),
			class_2248.method_9541(-3.0,0.0,0.0,10.5,11.0,16.0)};
	/**
	 * A full 16 by 16 footprint only 1 unit high.
	 */
	public static final class_265 wool = class_2248.method_9541(0.0,0.0,0.0,16.0,1.0,16.0);
	
	
	/**
	 * Joins a 7-wide rod of full height with a bottom plate (0 to 1 high) and a top plate; both
	 * plates are 15 wide. The plates are joined first, and the rod is added last.
	 */
	public static class_265 get1963AstralMap() {
		class_265 block1963AstralMap_ROD = class_2248.method_9541(4.5, 0.0, 4.5, 11.5, 16.0, 11.5);
		class_265 block1963AstralMap_BASE_BOTTOM = class_2248.method_9541(0.5, 0.0, 0.5, 15.5, 1.0, 15.5);
		// The top plate ends at 18, 2 units above the 16 that the rod reaches.
		class_265 block1963AstralMap_BASE_TOP = class_2248.method_9541(0.5, 15.0, 0.5, 15.5, 18.0, 15.5);
		class_265 block1963Astral_BASE = class_259.method_1084(block1963AstralMap_BASE_BOTTOM, block1963AstralMap_BASE_TOP);
		return class_259.method_1084(block1963AstralMap_ROD, block1963Astral_BASE);
	}

	/**
	 * Each part comes as a pair of four-entry arrays, such as left and right or front and back.
	 * dir picks one entry from each array, and the picked pair is joined with
	 * class_259.method_1084. The parts are then joined step by step: legs, bars, seat, arm rests.
	 * Every call builds all four entries of every array and keeps only one.
	 */
	public static class_265 get1963Chair(int dir) {
		/******************************************************
		 * Base: 16px
		 ******************************************************/
		class_265[] block1963Chair_LEG_FRONT_LEFT = {
				// =Front legs=
				// Left Front (normal)
				class_2248.method_9541(1.5, 0.0, 13.5, 2.5, 15.0, 14.5),
				// Far-left Front (sides)
				class_2248.method_9541(1.5, 0.0, 1.5, 2.5, 15.0, 2.5),
				// Right Front (meh)
				class_2248.method_9541(1.5, 0.0, 1.5, 2.5, 15.0, 2.5),
				// Front-right (perpendicular-turned)
				class_2248.method_9541(13.5, 0.0, 1.5, 14.5, 15.0, 2.5) };
		class_265[] block1963Chair_LEG_FRONT_RIGHT = {
				// Right Front (normal)
				class_2248.method_9541(13.5, 0.0, 13.5, 14.5, 15.0, 14.5),
				// Front-right (side)
				class_2248.method_9541(1.5, 0.0, 13.5, 2.5, 15.0, 14.5),
				// Left Front (under)
				class_2248.method_9541(13.5, 0.0, 1.5, 14.5, 15.0, 2.5),
				// Back Front (front-side)
				class_2248.method_9541(13.5, 0.0, 13.5, 14.5, 15.0, 14.5) };
		class_265 block1963Chair_LEGS_FRONT = class_259.method_1084(block1963Chair_LEG_FRONT_LEFT[dir],
				block1963Chair_LEG_FRONT_RIGHT[dir]);
		// =Back legs=
		class_265[] block1963Chair_LEG_BACK_LEFT = {
				// Far-left Back (back)
				class_2248.method_9541(1.5, 0.0, 3.5, 2.5, 15.0, 4.5),
				// Back-left (side)
				class_2248.method_9541(11.5, 0.0, 1.5, 12.5, 15.0, 2.5),
				// Back-right (under)
				class_2248.method_9541(1.5, 0.0, 11.5, 2.5, 15.0, 12.5),
				// Opposite Middle Back (back-side)
				class_2248.method_9541(3.5, 0.0, 1.5, 4.5, 15.0, 2.5) };
		class_265[] block1963Chair_LEG_BACK_RIGHT = {
				// Back-right (back)
				class_2248.method_9541(13.5, 0.0, 3.5, 14.5, 15.0, 4.5),
				// Opposite Right (side)
				class_2248.method_9541(11.5, 0.0, 13.5, 12.5, 15.0, 14.5),
				// Opposite Left (Opposite side)
				class_2248.method_9541(13.5, 0.0, 11.5, 14.5, 15.0, 12.5),
				// Right (under)
				class_2248.method_9541(3.5, 0.0, 13.5, 4.5, 15.0, 14.5) };
		// With dir 0, the front legs sit at 13.5 to 14.5 on the third axis and the back legs at
		// 3.5 to 4.5. Both pairs sit at 1.5 to 2.5 and 13.5 to 14.5 on the first axis, giving four
		// 15-high posts.
		class_265 block1963Chair_LEGS_BACK = class_259.method_1084(block1963Chair_LEG_BACK_LEFT[dir],
				block1963Chair_LEG_BACK_RIGHT[dir]);
		class_265 block1963Chair_LEGS = class_259.method_1084(block1963Chair_LEGS_FRONT, block1963Chair_LEGS_BACK);

		/******************************************************
		 * Middle/Propping Bars Base: 5px
		 ******************************************************/
		// Bars on the front-sides
		class_265[] block1963Chair_BAR_FRONT = {
				// Front-back (bottom spot)
				class_2248.method_9541(2.5, 6.0, 13.5, 13.5, 7.0, 14.5),
				// Right-side
				class_2248.method_9541(1.5, 6.0, 2.5, 2.5, 7.0, 13.5),
				// Front-left (left back corner)
				class_2248.method_9541(2.5, 6.0, 1.5, 13.5, 7.0, 2.5),
				// Left-side
				class_2248.method_9541(13.5, 6.0, 2.5, 14.5, 7.0, 13.5) };
		// Front bars sit at height 6 to 7 and back bars at 3 to 4. For dir 0, the bar between the
		// front legs is therefore 3 units higher than the one between the back legs.
		class_265[] block1963Chair_BAR_BACK = {
				// Back-left (front spot)
				class_2248.method_9541(2.5, 3.0, 3.5, 13.5, 4.0, 4.5),
				// Left-side
				class_2248.method_9541(11.5, 3.0, 2.5, 12.5, 4.0, 13.5),
				// Back-right (under spot)
				class_2248.method_9541(2.5, 3.0, 11.5, 13.5, 4.0, 12.5),
				// Right-side
				class_2248.method_9541(3.5, 3.0, 2.5, 4.5, 4.0, 13.5) };
		class_265 block1963Chair_BARS_FRONTWAYS = class_259.method_1084(block1963Chair_BAR_FRONT[dir],
				block1963Chair_BAR_BACK[dir]);
		// Sideways bars
		class_265[] block1963Chair_BAR_LEFT = {
				// Back-left sideways bar
				class_2248.method_9541(1.5, 1.5, 3.5, 2.5, 2.5, 13.5),
				// Right-side
				class_2248.method_9541(2.5, 1.5, 1.5, 12.5, 2.5, 2.5),
				// Front-right (back side)
				class_2248.method_9541(1.5, 1.5, 2.5, 2.5, 2.5, 12.5),
				// Left-side
				class_2248.method_9541(3.5, 1.5, 1.5, 13.5, 2.5, 2.5) };

		// Sideways bars are lowest, at 1.5 to 2.5. For dir 0, they run along the third axis at 1.5
		// to 2.5 and 13.5 to 14.5 on the first axis.
		class_265[] block1963Chair_BAR_RIGHT = {
				// Front-right sideways bar
				class_2248.method_9541(13.5, 1.5, 3.5, 14.5, 2.5, 14.5),
				// Right-back sideways bar
				class_2248.method_9541(2.5, 1.5, 13.5, 12.5, 2.5, 14.5),
				// Right-front sideways bar
				class_2248.method_9541(13.5, 1.5, 2.5, 14.5, 2.5, 12.5),
				// Left-side
				class_2248.method_9541(3.5, 1.5, 13.5, 14.5, 2.5, 14.5) };
		class_265 block1963Chair_BARS_SIDEWAYS = class_259.method_1084(block1963Chair_BAR_LEFT[dir],
				block1963Chair_BAR_RIGHT[dir]);

		class_265 block1963Chair_BARS = class_259.method_1084(block1963Chair_BARS_FRONTWAYS, block1963Chair_BARS_SIDEWAYS);
		class_265 block1963Chair_BARS_AND_LEGS = class_259.method_1084(block1963Chair_LEGS, block1963Chair_BARS);

		/******************************************************
		 * Seats Base: 8px
		 ******************************************************/

		class_265[] block1963Chair_SEAT_FRONT = {
				// Front-back (under)
				class_2248.method_9541(2.5, 8.0, 13.5, 13.5, 10.0, 14.5),
				// Right-side
				class_2248.method_9541(1.5, 8.0, 2.5, 2.5, 10.0, 13.5),
				// Front-left
				class_2248.method_9541(2.5, 8.0, 1.5, 13.5, 10.0, 2.5),
				// Left-side
				class_2248.method_9541(13.5, 8.0, 2.5, 14.5, 10.0, 13.5) };
		// For every dir, the seat rails use the same footprints as the front and back bars, but
		// are placed at 8 to 10.
		class_265[] block1963Chair_SEAT_BACK = {
				// Back-front
				class_2248.method_9541(2.5, 8.0, 3.5, 13.5, 10.0, 4.5),
				// Right-side
				class_2248.method_9541(11.5, 8.0, 2.5, 12.5, 10.0, 13.5),
				// Back-left
				class_2248.method_9541(2.5, 8.0, 11.5, 13.5, 10.0, 12.5),
				// Left-side
				class_2248.method_9541(3.5, 8.0, 2.5, 4.5, 10.0, 13.5) };
		class_265 block1963Chair_SEAT_FRONTWAYS = class_259.method_1084(block1963Chair_SEAT_FRONT[dir],
				block1963Chair_SEAT_BACK[dir]);

		// Connecting part of board-ish
		class_265[] block1963Chair_SEAT_BASE = {
				// Front + background sticking up
				class_2248.method_9541(2.0, 8.5, 3.5, 14.0, 9.5, 13.5),
				// Left-side
				class_2248.method_9541(2.5, 8.5, 2.0, 12.5, 9.5, 14.0),
				// Back- Front sticking out
				class_2248.method_9541(2.0, 8.5, 2.5, 14.0, 9.5, 12.5),
				// Right-side
				class_2248.method_9541(3.5, 8.5, 2.0, 13.5, 9.5, 14.0) };
		// The seat board is 1 thick, at 8.5 to 9.5, inside the height of the rails. For dir 0 it
		// covers 2 to 14 by 3.5 to 13.5, filling the span between the rails.
		class_265 block1963_SEATS = class_259.method_1084(block1963Chair_SEAT_FRONTWAYS, block1963Chair_SEAT_BASE[dir]);
		class_265 block1963Chair_BARS_LEGS_SEATS = class_259.method_1084(block1963Chair_BARS_AND_LEGS, block1963_SEATS);

		/******************************************************
		 * Arm rests Base: 16x16
		 ******************************************************/
		class_265[] block1963Chair_ARM_LEFT = {
				// Back-left (front sticking to side)
				class_2248.method_9541(1.0, 15.0, 3.5, 3.0, 16.0, 16.0),
				// Bottom-left (top sticking to side)
				class_2248.method_9541(0.0, 15.0, 1.0, 12.5, 16.0, 3.0),
				// Front-right (back sticking to side)
				class_2248.method_9541(1.0, 15.0, 0.0, 3.0, 16.0, 12.5),
				// Right-side
				class_2248.method_9541(3.5, 15.0, 1.0, 16.0, 16.0, 3.0) };
		// Arm rests form the top layer at 15 to 16 and are 2 wide. For dir 0, they run on the
		// third axis from 3.5 to the block edge at 16, at 1 to 3 and 13 to 15 on the first axis.
		class_265[] block1963Chair_ARM_RIGHT = {
				// Front-left (back sticking to side)
				class_2248.method_9541(13.0, 15.0, 3.5, 15.0, 16.0, 16.0),
				// Top-right (bottom sticking to side)
				class_2248.method_9541(0.0, 15.0, 13.0, 12.5, 16.0, 15.0),
				// Back-right (front sticking to side)
				class_2248.method_9541(13.0, 15.0, 0.0, 15.0, 16.0, 12.5),
				// Right-side
				class_2248.method_9541(3.5, 15.0, 13.0, 16.0, 16.0, 15.0) };
		class_265 block1963Chair_ARMS = class_259.method_1084(block1963Chair_ARM_LEFT[dir], block1963Chair_ARM_RIGHT[dir]);

		// Arm rests are joined last with everything built before them, so the result spans heights
		// 0 to 16.
		return class_259.method_1084(block1963Chair_ARMS, block1963Chair_BARS_LEGS_SEATS);
	}

	/**
	 * Uses the same dir scheme as get1963Chair. A fixed base plate (3.4 to 12.6, 1.6 high) sits
	 * under slats 1 thick. The side slats are joined first, then the centre slat, then the front
	 * and back pieces, and the base comes last.
	 */
	public static class_265 get1963ChairFolding(int dir) {
		/******************************************************
		 * Base: 16x16
		 ******************************************************/
		class_265 base = class_2248.method_9541(3.4, 0.0, 3.4, 12.6, 1.6, 12.6);

		class_265[] seat_main = { class_2248.method_9541(2.5, 11.8, 4.0, 13.5, 12.8, 15.0),
				class_2248.method_9541(1.0, 11.8, 2.5, 12.0, 12.8, 13.5),
				class_2248.method_9541(2.5, 11.8, 1.0, 13.5, 12.8, 12.0),
				class_2248.method_9541(4.0, 11.8, 2.5, 15.0, 12.8, 13.5) };

		class_265[] seat_l_1 = { class_2248.method_9541(0.5, 11.8, 7.0, 1.5, 12.8, 12.0),
				class_2248.method_9541(4.0, 11.8, 0.5, 9.0, 12.8, 1.5),
				class_2248.method_9541(0.5, 11.8, 4.0, 1.5, 12.8, 9.0),
				class_2248.method_9541(7.0, 11.8, 0.5, 12.0, 12.8, 1.5) };

		class_265[] seat_l_2 = { class_2248.method_9541(1.5, 11.8, 5.0, 2.5, 12.8, 14.0),
				class_2248.method_9541(2.0, 11.8, 1.5, 11.0, 12.8, 2.5),
				class_2248.method_9541(1.5, 11.8, 2.0, 2.5, 12.8, 11.0),
				class_2248.method_9541(5.0, 11.8, 1.5, 14.0, 12.8, 2.5) };

		class_265 seats_l = class_259.method_1084(seat_l_1[dir], seat_l_2[dir]);

		class_265[] seat_r_1 = { class_2248.method_9541(14.5, 11.8, 7.0, 15.5, 12.8, 12.0),
				class_2248.method_9541(4.0, 11.8, 14.5, 9.0, 12.8, 15.5),
				class_2248.method_9541(14.5, 11.8, 4.0, 15.5, 12.8, 9.0),
				class_2248.method_9541(7.0, 11.8, 14.5, 12.0, 12.8, 15.5) };

		class_265[] seat_r_2 = { class_2248.method_9541(13.5, 11.8, 5.0, 14.5, 12.8, 14.0),
				class_2248.method_9541(2.0, 11.8, 13.5, 11.0, 12.8, 14.5),
				class_2248.method_9541(13.5, 11.8, 2.0, 14.5, 12.8, 11.0),
				class_2248.method_9541(5.0, 11.8, 13.5, 14.0, 12.8, 14.5) };

		class_265 seats_r = class_259.method_1084(seat_r_1[dir], seat_r_2[dir]);

		class_265 seats = class_259.method_1084(seats_l, seats_r);

		class_265 seats_side = class_259.method_1084(seats, seat_main[dir]);

		// Front pieces sit lower (11.3 or 11.2) for entries 1 and 2, and back pieces sit lower for
		// entries 0 and 3. So for each dir, one end drops while the other stays level with the
		// seat at 11.8.
		class_265[] seat_f_1 = { class_2248.method_9541(3.5, 11.8, 15.0, 12.5, 12.8, 16.0),
				class_2248.method_9541(12.0, 11.3, 3.5, 13.0, 12.3, 12.5),
				class_2248.method_9541(3.5, 11.3, 12.0, 12.5, 12.3, 13.0),
				class_2248.method_9541(15.0, 11.8, 3.5, 16.0, 12.8, 12.5) };

		// The level entries of seat_f_2 (0 and 3) and of seat_b_2 (1 and 2) reach one unit outside
		// the 0 to 16 square, out to 17 or down to -1.
		class_265[] seat_f_2 = { class_2248.method_9541(5.5, 11.8, 16.0, 10.5, 12.8, 17.0),
				class_2248.method_9541(13.0, 11.2, 5.5, 14.0, 12.2, 10.5),
				class_2248.method_9541(5.5, 11.2, 13.0, 10.5, 12.2, 14.0),
				class_2248.method_9541(16.0, 11.8, 5.5, 17.0, 12.8, 10.5) };

		class_265 seats_f = class_259.method_1084(seat_f_1[dir], seat_f_2[dir]);

		class_265[] seat_b_1 = { class_2248.method_9541(3.5, 11.3, 3.0, 12.5, 12.3, 4.0),
				class_2248.method_9541(0.0, 11.8, 3.5, 1.0, 12.8, 12.5),
				class_2248.method_9541(3.5, 11.8, 0.0, 12.5, 12.8, 1.0),
				class_2248.method_9541(3.0, 11.3, 3.5, 4.0, 12.3, 12.5) };

		class_265[] seat_b_2 = { class_2248.method_9541(5.5, 11.2, 2.0, 10.5, 12.2, 3.0),
				class_2248.method_9541(-1.0, 11.8, 5.5, 0.0, 12.8, 10.5),
				class_2248.method_9541(5.5, 11.8, -1.0, 10.5, 12.8, 0.0),
				class_2248.method_9541(2.0, 11.2, 5.5, 3.0, 12.2, 10.5) };

		class_265 seats_b = class_259.method_1084(seat_b_1[dir], seat_b_2[dir]);

		class_265 seats_f_and_b = class_259.method_1084(seats_f, seats_b);
		class_265 seats_f_b_side = class_259.method_1084(seats_f_and_b, seats_side);

		// The base is joined last, so the result spans heights 0 to 12.8.
		return class_259.method_1084(seats_f_b_side, base);
	}

	/**
	 * Uses the same pick-by-dir scheme for 11-high legs, bars, a seat and a back.
	 */
	public static class_265 get1963ChairOrnamental(int dir) {
		class_265[] leg_back_left = { class_2248.method_9541(3.0, 0.0, 2.0, 5.0, 11.0, 3.0),
				class_2248.method_9541(13.0, 0.0, 3.0, 14.0, 11.0, 5.0),
				class_2248.method_9541(3.0, 0.0, 13.0, 5.0, 11.0, 14.0),
				class_2248.method_9541(2.0, 0.0, 3.0, 3.0, 11.0, 5.0) };

		class_265[] leg_back_right = { class_2248.method_9541(11.0, 0.0, 2.0, 13.0, 11.0, 3.0),
				class_2248.method_9541(13.0, 0.0, 11.0, 14.0, 11.0, 13.0),
				class_2248.method_9541(11.0, 0.0, 13.0, 13.0, 11.0, 14.0),
				class_2248.method_9541(2.0, 0.0, 11.0, 3.0, 11.0, 13.0) };

		class_265 legs_back = class_259.method_1084(leg_back_left[dir], leg_back_right[dir]);

		// The front leg arrays hold the back leg boxes shifted by two places: leg_front_right[d]
		// equals leg_back_right[(d + 2) % 4], and likewise on the left. So dir 0 and dir 2 give
		// the same four legs, as do dir 1 and dir 3.
		class_265[] leg_front_right = { class_2248.method_9541(11.0, 0.0, 13.0, 13.0, 11.0, 14.0),
				class_2248.method_9541(2.0, 0.0, 11.0, 3.0, 11.0, 13.0),
				class_2248.method_9541(11.0, 0.0, 2.0, 13.0, 11.0, 3.0),
				class_2248.method_9541(13.0, 0.0, 11.0, 14.0, 11.0, 13.0) };

		class_265[] leg_front_left = { class_2248.method_9541(3.0, 0.0, 13.0, 5.0, 11.0, 14.0),
				class_2248.method_9541(2.0, 0.0, 3.0, 3.0, 11.0, 5.0),
				class_2248.method_9541(3.0, 0.0, 2.0, 5.0, 11.0, 3.0),
				class_2248.method_9541(13.0, 0.0, 3.0, 14.0, 11.0, 5.0) };

		class_265 legs_front = class_259.method_1084(leg_front_left[dir], leg_front_right[dir]);

		class_265 legs = class_259.method_1084(legs_front, legs_back);

		// Bars sit at 5 to 7 in height and lie at 3.5 to 4.5 and 11.5 to 12.5 on the axis across
		// them.
		class_265[] bar_left = { class_2248.method_9541(3.5, 5.0, 3.0, 4.5, 7.0, 13.0),
				class_2248.method_9541(2.0, 5.0, 3.5, 14.0, 7.0, 4.5),
				class_2248.method_9541(3.5, 5.0, 2.0, 4.5, 7.0, 14.0),
				class_2248.method_9541(3.0, 5.0, 3.5, 13.0, 7.0, 4.5) };
		class_265[] bar_right = { class_2248.method_9541(11.5, 5.0, 3.0, 12.5, 7.0, 13.0),
				class_2248.method_9541(2.0, 5.0, 11.5, 14.0, 7.0, 12.5),
				class_2248.method_9541(11.5, 5.0, 2.0, 12.5, 7.0, 14.0),
				class_2248.method_9541(3.0, 5.0, 11.5, 13.0, 7.0, 12.5) };
		class_265 bars = class_259.method_1084(bar_left[dir], bar_right[dir]);
		class_265 bars_and_legs = class_259.method_1084(bars, legs);

		// Seat entries 0 and 2 are the same box, as are entries 1 and 3. The 10 by 12 seat at 9 to
		// 11 therefore only turns with the parity of dir.
		class_265[] seat = { class_2248.method_9541(3.0, 9.0, 2.0, 13.0, 11.0, 14.0),
				class_2248.method_9541(2.0, 9.0, 3.0, 14.0, 11.0, 13.0),
				class_2248.method_9541(3.0, 9.0, 2.0, 13.0, 11.0, 14.0),
				class_2248.method_9541(2.0, 9.0, 3.0, 14.0, 11.0, 13.0) };
		// The back rises from 11 to 28, 12 units above the 0 to 16 range, as a 1-thick panel 8.96
		// wide (3.52 to 12.48). It stands on a different side of the seat for each dir.
		class_265[] back = { class_2248.method_9541(3.52, 11.0, 2.5, 12.48, 28.0, 3.5),
				class_2248.method_9541(12.5, 11.0, 3.52, 13.5, 28.0, 12.48),
				class_2248.method_9541(3.52, 11.0, 12.5, 12.48, 28.0, 13.5),
				class_2248.method_9541(2.5, 11.0, 3.52, 3.5, 28.0, 12.48) };
		class_265 seat_and_back = class_259.method_1084(seat[dir], back[dir]);

		// The result spans heights 0 to 28.
		return class_259.method_1084(bars_and_legs, seat_and_back);
	}
}

/*
 * Screen for creating or editing a waypoint: it fills the thirteen icon slots of CreateScreen with
 * fixed items and, on confirm, sends the typed name and the chosen item's readable name to the
 * server. Given an existing WaypointData, it prefills the name and icon and sends an edit carrying
 * the waypoint id instead of a create. After sending, it switches the console to the waypoints
 * menu.
 */
package com.cytelin.bluebox.client.gui.screens.console;

import com.cytelin.bluebox.init.MyNetworkingConstants;
import com.cytelin.bluebox.network.packet.utils.ConsoleGuiData;
import com.cytelin.bluebox.utils.ItemUtil;
import com.cytelin.bluebox.world.data.database.waypoints.WaypointData;

import io.netty.buffer.Unpooled;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_1802;
import net.minecraft.class_1935;
import net.minecraft.class_2378;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;

public class CreateWarpScreen extends CreateScreen {
	WaypointData waypoint;

	public CreateWarpScreen(ConsoleGuiData data) {
		super(class_2561.method_30163("create_screen"), data);
		// Labels and items must be set in the constructor, before init builds the buttons from
		// them.
		this.setButtons();
	}


	public CreateWarpScreen(ConsoleGuiData data,  WaypointData waypoint) {
		super(class_2561.method_30163("create_screen"), data);
		this.setButtons();
		// A non-null waypoint puts initText and runButtonConfirm into edit mode.
		this.waypoint = waypoint;
	}

	@Override
	protected void initText() {
		super.initText();
		// This runs after the buttons exist, because CreateScreen's init calls initText last. The
		// stored item string is lowercased and matched against thirteen item ids, e.g. Spyglass
		// becomes spyglass and preselects button 2 with buttonSelected 2; an unmatched string
		// leaves nothing picked.
		if (waypoint == null) return;
		text.method_1852(String.valueOf(waypoint.getNick()));
		switch (waypoint.getItem().toLowerCase()) {
			case "ender_pearl" -> {
				button1.selected = true;
				selected = button1;
				buttonSelected = 1;
			}
			case "spyglass" -> {
				button2.selected = true;
				selected = button2;
				buttonSelected = 2;
			}
			case "campfire" -> {
				button3.selected = true;
				selected = button3;
				buttonSelected = 3;
			}
			case "deepslate_gold_ore" -> {
				button4.selected = true;
				selected = button4;
				buttonSelected = 4;
			}
			case "compass" -> {
				button5.selected = true;
				selected = button5;
				buttonSelected = 5;
			}
			case "oxeye_daisy" -> {
				button6.selected = true;
				selected = button6;
				buttonSelected = 6;
			}
			case "peony" -> {
				button7.selected = true;
				selected = button7;
				buttonSelected = 7;
			}
			case "warped_door" -> {
				button8.selected = true;
				selected = button8;
				buttonSelected = 8;
			}
			case "powder_snow_bucket" -> {
				button9.selected = true;
				selected = button9;
				buttonSelected = 9;
			}
			case "dark_oak_sapling" -> {
				button10.selected = true;
				selected = button10;
				buttonSelected = 10;
			}
			case "chest" -> {
				button11.selected = true;
				selected = button11;
				buttonSelected = 11;
			}
			case "hay_block" -> {
				button12.selected = true;
				selected = button12;
				buttonSelected = 12;
			}
			case "gilded_blackstone" -> {
				button13.selected = true;
				selected = button13;
				buttonSelected = 13;
			}
			default -> {
			}
		}
	}

	private void setButtons() {
		this.setButton1(class_124.field_1078 + "Ender Pearl", class_1802.field_8634);
		this.setButton2(class_124.field_1078 + "Spyglass", class_1802.field_27070);
		this.setButton3(class_124.field_1078 + "Campfire", class_1802.field_17346);
		this.setButton4(class_124.field_1078 + "Deepslate Gold Ore", class_1802.field_29019);
		this.setButton5(class_124.field_1078 + "Compass", class_1802.field_8251);
		this.setButton6(class_124.field_1078 + "Oxeye Daisy", class_1802.field_17512);
		this.setButton7(class_124.field_1078 + "Peony", class_1802.field_17529);
		this.setButton8(class_124.field_1078 + "Warped Door", class_1802.field_22009);
		this.setButton9(class_124.field_1078 + "Powder Snow Bucket", class_1802.field_27876);
		this.setButton10(class_124.field_1078 + "Dark Oak Sapling", class_1802.field_17540);
		this.setButton11(class_124.field_1078 + "Chest", class_1802.field_8106);
		this.setButton12(class_124.field_1078 + "Hay Bale", class_1802.field_17528);
		this.setButton13(class_124.field_1078 + "Gilded Blackstone", class_1802.field_23847);
	}

	private class_1935 itemSelector(String item) {
		// Parses the string as an identifier and looks it up in the item registry.
		class_2960 itemIdent = new class_2960(item);

		return class_2378.field_11142.method_10223(itemIdent);
	}

	@Override
	public void method_25426() {
		super.method_25426();


	}
	@Override
	protected void runButtonConfirm() {
		super.runButtonConfirm();
		if (selected == null) return;
		// Converts the picked button's icon to a readable name through ItemUtil; the server
		// receives this string, not the button number.
		String itemName = ItemUtil.getReadableName(selected.icon.method_8389());
		// An empty name only warns the local player in chat. CreateScreen's confirm handler still
		// sets buttonSelected to 0 afterwards, so the icon has to be picked again.
		if (text.method_1882().isEmpty()) {
			if (class_310.method_1551().field_1724 != null) {
				class_310.method_1551().field_1724.method_7353(class_2561.method_30163(class_124.field_1061 + "Enter a name for your warp!"),
						false);
			}
			return;
		}
		// The payload order is name, then item, then a varint waypoint id for edits; the receiver
		// has to read the fields in that order.
		final class_2540 buf = new class_2540(Unpooled.buffer());
		buf.method_10814(text.method_1882());
		buf.method_10814(itemName);
		if (waypoint != null) {
			buf.method_10804(waypoint.getId());
			ClientPlayNetworking.send(MyNetworkingConstants.EDIT_WAYPOINT, buf);
		} else {
			ClientPlayNetworking.send(MyNetworkingConstants.CREATE_WAYPOINT, buf);
		}
		changeMenu("waypoints");
	}
	

	
}

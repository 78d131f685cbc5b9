/*
 * Second page of the exterior picker: it keeps a GUI-only TardisEntity as a live preview, lets
 * slot buttons change its ChameleonCircuit state, and on confirm sends the chosen state to the
 * server. The preview is created in the init override, so runButton, runButtonConfirm and
 * tardisHoverText rely on init having run first. The left page button hands the current preview
 * state and selection to ChameleonScreen and switches to it.
 */
package com.cytelin.bluebox.client.gui.screens.console;

import com.cytelin.bluebox.client.gui.screens.components.PageButton;
import com.cytelin.bluebox.client.gui.screens.components.PageType;
import com.cytelin.bluebox.init.MyEntityTypes;
import com.cytelin.bluebox.init.MyNetworkingConstants;
import com.cytelin.bluebox.network.packet.utils.ConsoleGuiData;
import com.cytelin.bluebox.world.entity.tardis.TardisEntity;
import com.cytelin.bluebox.world.level.block.state.ChameleonCircuit;
import com.google.common.collect.Lists;

import io.netty.buffer.Unpooled;

import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_310;

public class ChameleonScreen2 extends BaseSelectorScreen {
	/**
	 * Starting type for the preview, read from the console data; init copies it into each freshly
	 * built preview entity.
	 */
	protected ChameleonCircuit state =  data.getType();
	public TardisEntity tardisChameleon;

	private PageButton left;
	private PageButton right;

	@Override
	public TardisEntity selectTardisEntity() {
		return tardisChameleon;
	}

	@Override
	public void method_25426() {
		super.method_25426();
		// A new preview entity is built on every init against the client's current world, so each
		// init resets it to the value held in state rather than to the last clicked type.
		tardisChameleon = new TardisEntity( MyEntityTypes.TARDIS, class_310.method_1551().field_1687);
		tardisChameleon.setGuiOnly();
		tardisChameleon.setState(state);

		this.right = this.method_37063(new PageButton(this.field_22789 / 2 + 12, this.field_22790 / 2 + 32, PageType.RIGHT, button -> {
		}));
		this.left = this.method_37063(new PageButton(this.field_22789 / 2 - 18, this.field_22790 / 2 + 32, PageType.LEFT_NEXT, button -> {
			nextPage();
		}));
	}
	/**
	 * Copies the preview's current state and the selected slot into a new ChameleonScreen before
	 * showing it, so the choice made here survives the page change; the page stored in screenData
	 * is set to 1 first.
	 */
	private void nextPage(){
		ChameleonScreen screen = new ChameleonScreen(data);
		screen.state = tardisChameleon.getState();
		screen.buttonSelected = buttonSelected;
		screenData.setChameleonPage(1);
		class_310.method_1551().method_1507(screen);
	}
	
	public ChameleonScreen2(ConsoleGuiData data) {
		super(class_2561.method_30163("chameleonscreen"), true, 12, 16, data);
		setButton1(class_124.field_1078 + "Capsule V1", new int[]{4, 1, 88, 16});
		setButton2(class_124.field_1078 + "Capsule V2", new int[]{4, 1, 100, 16});
		setButton3(class_124.field_1078 + "Cupboard", new int[]{4, 1, 112, 16});
		setButton4(class_124.field_1078 + "Pillar", new int[]{4, 1, 124, 16});
		// Slots 5 to 12 carry placeholder labels; runButton returns early for them, so clicking
		// one never touches the preview.
		setButton5("None", new int[]{4, 1, 151, 53});
		setButton6("None", new int[]{4, 1, 151, 53});
		setButton7("None", new int[]{4, 1, 151, 53});
		setButton8("None", new int[]{4, 1, 151, 53});
		setButton9("None", new int[]{4, 1, 151, 53});
		setButton10("None", new int[]{4, 1, 151, 53});
		setButton11("None", new int[]{4, 1, 151, 53});
		setButton12("None", new int[]{4, 1, 151, 53});
		
	}
	@Override
	protected void runButton(int num) {
		super.runButton(num);
		// JODIE is only the fallback for numbers outside 1 to 12; slots 1 to 4 map to the four
		// listed types, e.g. num 3 sets CUPBOARD.
		ChameleonCircuit type = ChameleonCircuit.JODIE;
		switch (num) {
		case 1 -> type = ChameleonCircuit.CAPSULE_2013;
		case 2 -> type = ChameleonCircuit.CAPSULE_2015;
		case 3 -> type = ChameleonCircuit.CUPBOARD;
		case 4 -> type = ChameleonCircuit.PILLAR;
		// unused slots leave the preview unchanged
		case 5,6,7,8,9,10,11,12 ->  {
			return;
		}
		}

		tardisChameleon.setState(type);

	}

	@Override
	protected void runButtonConfirm() {
		super.runButtonConfirm();
		// The type is written as the name string of its enum constant, e.g. PILLAR.
		ClientPlayNetworking.send(MyNetworkingConstants.SET_TARDIS_TYPE, new class_2540(Unpooled.buffer()).method_10814(tardisChameleon.getState().name()));
	}
	
	@Override
	public List<class_2561> tardisHoverText(){
		List<class_2561> tardisText = Lists.newArrayList();
		tardisText.add(class_2561.method_30163(class_124.field_1078 + data.getNick()));
		tardisText.add(class_2561.method_30163(class_124.field_1076 + "Type" + class_124.field_1063 +  ": " + class_124.field_1080 + tardisChameleon.getState()));
		return tardisText;
	}

}

/*
 * Fills the shared entity selector with console choices. The constructor stores six labels with a
 * formatting prefix and a plain "None" label before the base init builds the buttons. The init
 * override then gives each button an icon and the state string that is sent when it is clicked.
 */
package com.cytelin.bluebox.client.gui.screens;

import net.minecraft.class_124;

public class ConsoleSelectorScreen extends EntitySelectorScreen {

	public ConsoleSelectorScreen(int entity_id, String dim) {
		super(entity_id, dim);
		setButton1(class_124.field_1078 + "Capaldi");
		setButton2(class_124.field_1078 + "Tennant");
		setButton3(class_124.field_1078 + "Hellbent");
		setButton4(class_124.field_1078 + "Classic");
		setButton5(class_124.field_1078 + "Retro");
		setButton6(class_124.field_1078 + "Wooden");
		setButton7("None");
	}

	/**
	 * The base init must run first, because it creates button1–button6 and replaces them on every
	 * re-init. The click lambdas read getState() only when clicked, so states set here take
	 * effect. button7 gets no icon or state.
	 */
	@Override
	public void method_25426() {
		super.method_25426();
		this.button1.setImageIcon(new int[] { 2, 1, 73, 96, 14, 16 });
		this.button1.setState("capaldi");
		this.button2.setImageIcon(new int[] { 2, 1, 59, 96, 14, 16 });
		this.button2.setState("tennant");
		this.button3.setImageIcon(new int[] { 2, 1, 45, 96, 14, 16 });
		this.button3.setState("hellbent");
		this.button4.setImageIcon(new int[] { 2, 1, 0, 96, 14, 16 });
		this.button4.setState("classic");
		// Unlike the others, this icon starts 1 pixel in and is 16 wide instead of 14, so it still
		// fills the 18-pixel button.
		this.button5.setImageIcon(new int[] { 1, 1, 14, 96, 16, 16 });
		this.button5.setState("retro");
		this.button6.setImageIcon(new int[] { 2, 1, 31, 96, 14, 16 });
		this.button6.setState("wooden");
	}
}

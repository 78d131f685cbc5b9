/*
 * Builds a selector screen with twelve item-icon buttons in a ring around the screen centre, plus
 * a confirm button and create, edit and remove buttons in the middle. Subclasses fill each slot
 * through the setButtonN methods. Those calls must come before the widgets are built, because
 * method_25426 reads the stored names and items only when it creates the buttons. Clicking a slot
 * records its number in buttonSelected, highlights that slot alone and calls runButton. Confirm
 * then calls runButtonConfirm, but only while a slot is chosen.
 */
package com.cytelin.bluebox.client.gui.screens.console;

import com.cytelin.bluebox.client.gui.screens.components.PageButton;
import com.cytelin.bluebox.client.gui.screens.components.TardisSubButton;
import com.cytelin.bluebox.network.packet.utils.ConsoleGuiData;

import net.minecraft.class_124;
import net.minecraft.class_1935;
import net.minecraft.class_2561;

/**
 * Parent class for a hexagonal base selection GUI
 */
public class CustomSelectorScreen extends BaseSelectorScreen {

	/**
	 * Item shown on each ring slot, paired by number with the inherited nameButtonN label; each
	 * stays null until its setButtonN call.
	 */
	private class_1935 itemButton1;
    private class_1935 itemButton2;
    private class_1935 itemButton3;
    private class_1935 itemButton4;
    private class_1935 itemButton5;
    private class_1935 itemButton6;
    private class_1935 itemButton7;
    private class_1935 itemButton8;
    private class_1935 itemButton9;
    private class_1935 itemButton10;
    private class_1935 itemButton11;
    private class_1935 itemButton12;

	/**
	 * Kept as references to the middle buttons; their clicks only forward to the runCreate,
	 * runEdit and runRemove hooks.
	 */
	private TardisSubButton create;
    private TardisSubButton edit;
    private TardisSubButton remove;

	protected PageButton left;
	protected PageButton right;

    /**
     * Always hands the base class a new ConsoleGuiData built with true, so callers supply only the
     * title, the renderTardis flag and the icon size.
     */
    public CustomSelectorScreen(class_2561 titleIn, boolean renderTardis, int iconWidth, int iconHeight) {
        super(titleIn, renderTardis, iconWidth, iconHeight, new ConsoleGuiData(true));
    }

    /**
     * Each setter only stores the label and item. The button reads both values when method_25426
     * builds it, so a call made after the screen is built shows only once the widgets are rebuilt.
     */
    protected void setButton1(String setName, class_1935 item) {
    	this.nameButton1 = setName;
		this.itemButton1 = item;
    }

    protected void setButton2(String setName, class_1935 item) {
    	this.nameButton2 = setName;
		this.itemButton2 = item;
    }

    protected void setButton3(String setName, class_1935 item) {
    	this.nameButton3 = setName;
		this.itemButton3 = item;
    }

    protected void setButton4(String setName, class_1935 item) {
    	this.nameButton4 = setName;
		this.itemButton4 = item;
    }

    protected void setButton5(String setName, class_1935 item) {
    	this.nameButton5 = setName;
		this.itemButton5 = item;
    }

    protected void setButton6(String setName, class_1935 item) {
    	this.nameButton6 = setName;
		this.itemButton6 = item;
    }

    protected void setButton7(String setName, class_1935 item) {
    	this.nameButton7 = setName;
		this.itemButton7 = item;
    }

    protected void setButton8(String setName, class_1935 item) {
    	this.nameButton8 = setName;
		this.itemButton8 = item;
    }

    protected void setButton9(String setName, class_1935 item) {
    	this.nameButton9 = setName;
		this.itemButton9 = item;
    }

    protected void setButton10(String setName, class_1935 item) {
    	this.nameButton10 = setName;
		this.itemButton10 = item;
    }

    protected void setButton11(String setName, class_1935 item) {
    	this.nameButton11 = setName;
		this.itemButton11 = item;
    }

    protected void setButton12(String setName, class_1935 item) {
    	this.nameButton12 = setName;
		this.itemButton12 = item;
    }

    /**
     * Rebuilds every widget from the stored slot data, after the base class has added its own
     * through super.
     */
    @Override
	public void method_25426() {
		super.method_25426();

		// Resets clicked button
		this.buttonSelected = 0;

		// Every ring slot is a 20 by 20 square placed by an offset from the screen centre; e.g. on
		// a 400 by 300 screen slot 1 sits at x 203, y 88.
		int buttonwidth = 20;
		
		// Slots run clockwise from the top: 1 at (+3,-62), 3 and 4 on the right at x +40, 6 and 7
		// along the bottom at y +45, 9 and 10 on the left at x -60, and 12 back at the top at
		// (-23,-62).
		this.method_37063(this.button1 = new TardisSubButton(this.field_22789/2 + 3, this.field_22790/2 - 62, buttonwidth, buttonwidth, class_2561.method_30163(this.nameButton1), (button) -> {
			this.buttonSelected = 1;
			// deselectAll must run before the flag is set, otherwise it would clear the highlight
			// of the slot just clicked. The number is stored first so that a later confirm sees
			// the new choice.
			this.deselectAll();
			this.button1.selected = true;
			runButton(1);
		}, itemButton1));
		this.method_37063(this.button2 = new TardisSubButton(this.field_22789/2 + 28, this.field_22790/2 - 50, buttonwidth, buttonwidth, class_2561.method_30163(this.nameButton2), (button) -> {
			this.buttonSelected = 2;
			this.deselectAll();
			this.button2.selected = true;
			runButton(2);
		}, itemButton2));
		this.method_37063(this.button3 = new TardisSubButton(this.field_22789/2 + 40, this.field_22790/2 - 24, buttonwidth, buttonwidth, class_2561.method_30163(this.nameButton3), (button) -> {
			this.buttonSelected = 3;
			this.deselectAll();
			this.button3.selected = true;
			runButton(3);
		}, itemButton3));
		this.method_37063(this.button4 = new TardisSubButton(this.field_22789/2 + 40, this.field_22790/2 + 7, buttonwidth, buttonwidth, class_2561.method_30163(this.nameButton4), (button) -> {
			this.buttonSelected = 4;
			this.deselectAll();
			this.button4.selected = true;
			runButton(4);
		}, itemButton4));
		this.method_37063(this.button5 = new TardisSubButton(this.field_22789/2 + 28, this.field_22790/2 + 33, buttonwidth, buttonwidth, class_2561.method_30163(this.nameButton5), (button) -> {
			this.buttonSelected = 5;
			this.deselectAll();
			this.button5.selected = true;
			runButton(5);
		}, itemButton5));
		this.method_37063(this.button6 = new TardisSubButton(this.field_22789/2 + 3, this.field_22790/2 + 45, buttonwidth, buttonwidth, class_2561.method_30163(this.nameButton6), (button) -> {
			this.buttonSelected = 6;
			this.deselectAll();
			this.button6.selected = true;
			runButton(6);
		}, itemButton6));
		this.method_37063(this.button7 = new TardisSubButton(this.field_22789/2 - 23, this.field_22790/2 + 45, buttonwidth, buttonwidth, class_2561.method_30163(this.nameButton7), (button) -> {
			this.buttonSelected = 7;
			this.deselectAll();
			this.button7.selected = true;
			runButton(7);
		}, itemButton7));
		this.method_37063(this.button8 = new TardisSubButton(this.field_22789/2 - 48, this.field_22790/2 + 33, buttonwidth, buttonwidth, class_2561.method_30163(this.nameButton8), (button) -> {
			this.buttonSelected = 8;
			this.deselectAll();
			this.button8.selected = true;
			runButton(8);
		}, itemButton8));
		this.method_37063(this.button9 = new TardisSubButton(this.field_22789/2 - 60, this.field_22790/2 + 7, buttonwidth, buttonwidth, class_2561.method_30163(this.nameButton9), (button) -> {
			this.buttonSelected = 9;
			this.deselectAll();
			this.button9.selected = true;
			runButton(9);
		}, itemButton9));
		this.method_37063(this.button10 = new TardisSubButton(this.field_22789/2 - 60, this.field_22790/2 - 24, buttonwidth, buttonwidth, class_2561.method_30163(this.nameButton10), (button) -> {
			this.buttonSelected = 10;
			this.deselectAll();
			this.button10.selected = true;
			runButton(10);
		}, itemButton10));
		this.method_37063(this.button11 = new TardisSubButton(this.field_22789/2 - 48, this.field_22790/2 - 50, buttonwidth, buttonwidth, class_2561.method_30163(this.nameButton11), (button) -> {
			this.buttonSelected = 11;
			this.deselectAll();
			this.button11.selected = true;
			runButton(11);
		}, itemButton11));
		this.method_37063(this.button12 = new TardisSubButton(this.field_22789/2 - 23, this.field_22790/2 - 62, buttonwidth, buttonwidth, class_2561.method_30163(this.nameButton12), (button) -> {
			this.buttonSelected = 12;
			this.deselectAll();
			this.button12.selected = true;
			runButton(12);
		}, itemButton12));

		// Confirm button
		this.method_37063(this.confirm = new TardisSubButton(this.field_22789/2 - 6, this.field_22790/2 + 31, 14, 11, class_2561.method_30163("None"), (button) -> {
			// Zero means no slot is chosen, either right after init or after a previous confirm,
			// so the click is ignored and runButtonConfirm never runs without a choice.
			if (this.buttonSelected == 0) return; 
			this.runButtonConfirm();
			// Clearing the choice after the action makes a second confirm click do nothing until
			// another slot is picked.
			this.buttonSelected = 0;
			this.deselectAll();
		}, 	234,	0, 14, 11,	true));

		// Create, edit and remove buttons
		this.method_37063(this.create = new TardisSubButton(this.field_22789/2 - 8, this.field_22790/2 - 14, 16, 14, class_2561.method_30163(class_124.field_1060 + "Create Warp"), (button) -> {
			runCreate();
		}, 	196,	16, 16, 14,	true));
		this.method_37063(this.edit = new TardisSubButton(this.field_22789/2 - 16, this.field_22790/2 + 3, 14, 14, class_2561.method_30163(class_124.field_1078 + "Edit"), (button) -> {
			runEdit();
		}, 	196,	44, 14, 14,	true));
		this.method_37063(this.remove = new TardisSubButton(this.field_22789/2 + 2, this.field_22790/2 + 3, 14, 14, class_2561.method_30163(class_124.field_1061 + "Remove"), (button) -> {
			runRemove();
		}, 	196,	30, 14, 14,	true));
	}

	/**
	 * Hooks for subclasses that do nothing here, so the create, edit and remove buttons have no
	 * effect unless overridden.
	 */
	protected void runCreate() {}

	protected void runEdit() {}

	protected void runRemove() {}
}

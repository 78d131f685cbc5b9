/*
 * Base screen for naming something and picking one of thirteen item icons. Subclasses fill labels
 * and items through the setButtonN overloads before init runs; init then lays out the thirteen
 * TardisSubButtons and a confirm button, and calls initText last to create the name field.
 * Clicking an icon records its number in buttonSelected and the widget in selected, and hands the
 * number to runButton. Confirm calls runButtonConfirm only when an icon is picked and then clears
 * the pick. Rendering draws the field and the button and field tooltips over the base screen.
 */
package com.cytelin.bluebox.client.gui.screens.console;

import com.cytelin.bluebox.client.gui.screens.components.BubbleFieldLarge;
import com.cytelin.bluebox.client.gui.screens.components.PlanetButton;
import com.cytelin.bluebox.client.gui.screens.components.SwirlButton;
import com.cytelin.bluebox.client.gui.screens.components.TardisSubButton;
import com.cytelin.bluebox.network.packet.utils.ConsoleGuiData;
import com.google.common.collect.Lists;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1935;
import net.minecraft.class_2561;
import net.minecraft.class_342;
import net.minecraft.class_364;
import net.minecraft.class_4587;
import net.minecraft.class_6379;

public class CreateScreen extends BaseSelectorScreen {

	protected BubbleFieldLarge text;

	/**
	 * Icon for each slot; it stays null until the matching setButton call, which must come before
	 * init because init passes these to the buttons.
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
	private class_1935 itemButton13;

	/**
	 * Slots 1 to 12 use button and name fields from the superclass, while the thirteenth slot's
	 * fields are declared here.
	 */
	protected TardisSubButton button13;
	protected String nameButton13;
	protected int[] valsButton13;
	
	protected SwirlButton random;
	protected SwirlButton back;
	protected PlanetButton planet;
	protected TardisSubButton selected;

	private int tickCounter = 0;

	/**
	 * These overloads take an item icon instead of the int array taken by the superclass variants;
	 * each stores the label in the inherited name field and the item in this class.
	 */
	protected void setButton1(String name, class_1935 item) {
		this.nameButton1 = name;
		this.itemButton1 = item;
	}

	protected void setButton2(String name, class_1935 item) {
		this.nameButton2 = name;
		this.itemButton2 = item;
	}

	protected void setButton3(String name, class_1935 item) {
		this.nameButton3 = name;
		this.itemButton3 = item;
	}

	protected void setButton4(String name, class_1935 item) {
		this.nameButton4 = name;
		this.itemButton4 = item;
	}

	protected void setButton5(String name, class_1935 item) {
		this.nameButton5 = name;
		this.itemButton5 = item;
	}

	protected void setButton6(String name, class_1935 item) {
		this.nameButton6 = name;
		this.itemButton6 = item;
	}

	protected void setButton7(String name, class_1935 item) {
		this.nameButton7 = name;
		this.itemButton7 = item;
	}

	protected void setButton8(String name, class_1935 item) {
		this.nameButton8 = name;
		this.itemButton8 = item;
	}

	protected void setButton9(String name, class_1935 item) {
		this.nameButton9 = name;
		this.itemButton9 = item;
	}

	protected void setButton10(String name, class_1935 item) {
		this.nameButton10 = name;
		this.itemButton10 = item;
	}

	protected void setButton11(String name, class_1935 item) {
		this.nameButton11 = name;
		this.itemButton11 = item;
	}

	protected void setButton12(String name, class_1935 item) {
		this.nameButton12 = name;
		this.itemButton12 = item;
	}

	protected void setButton13(String name, class_1935 item) {
		this.nameButton13 = name;
		this.itemButton13 = item;
	}

	/**
	 * Widgets whose hover tooltips renderFieldLabels draws, filled through addLabelledChild.
	 */
	private final List<class_6379> labelledChildren = Lists.newArrayList();

	public CreateScreen(class_2561 text, ConsoleGuiData data) {
		super(text, false, 16, 16, data);
	}

	@Override
	public void method_25393() {
		// The name field is created only in initText at the end of init, so a tick arriving before
		// the first init finds it null.
		if (text != null)
			text.method_1865();

	}

	@Override
	public void method_25426() {
		tickCounter = 0;
		super.method_25426();		
		// Icons are 20 pixels square on a 24 pixel pitch. The rows at height/2 - 20 and height/2 +
		// 5 each hold five buttons at x offsets -59, -35, -11, 13 and 37 from the centre, and the
		// third row at height/2 + 30 holds three buttons at -35, -11 and 13.
		int buttonwidth = 20;
		this.button1 = this.method_37063(new TardisSubButton(this.field_22789 / 2 - 59, this.field_22790 / 2 - 20, buttonwidth,
				buttonwidth, class_2561.method_30163(nameButton1), button -> {
					// Every handler follows the same sequence: record the number for confirm, call
					// deselectAll, mark this button, let runButton react, then remember the widget
					// in selected.
					buttonSelected = 1;
					deselectAll();
					button1.selected = true;
					runButton(1);
					selected = button1;
				}, itemButton1));
		this.button2 = this.method_37063(new TardisSubButton(this.field_22789 / 2 - 35, this.field_22790 / 2 - 20, buttonwidth,
				buttonwidth, class_2561.method_30163(nameButton2), button -> {
					buttonSelected = 2;
					deselectAll();
					button2.selected = true;
					runButton(2);
					selected = button2;
				}, itemButton2));
		this.button3 = this.method_37063(new TardisSubButton(
				this.field_22789 / 2 - 11, this.field_22790 / 2 - 20, buttonwidth, buttonwidth, class_2561.method_30163(nameButton3), button -> {
					buttonSelected = 3;
					deselectAll();
					button3.selected = true;
					runButton(3);
					selected = button3;
				}, itemButton3));
		this.button4 = this.method_37063(new TardisSubButton(this.field_22789 / 2 + 13,
				this.field_22790 / 2 - 20, buttonwidth, buttonwidth, class_2561.method_30163(nameButton4), button -> {
					buttonSelected = 4;
					deselectAll();
					button4.selected = true;
					runButton(4);
					selected = button4;
				}, itemButton4));
		this.button5 = this.method_37063(new TardisSubButton(
				this.field_22789 / 2 + 37, this.field_22790 / 2 - 20, buttonwidth, buttonwidth, class_2561.method_30163(nameButton5), button -> {
					buttonSelected = 5;
					deselectAll();
					button5.selected = true;
					runButton(5);
					selected = button5;
				}, itemButton5));
		this.button6 = this.method_37063(new TardisSubButton(this.field_22789 / 2 - 59,
				this.field_22790 / 2 + 5, buttonwidth, buttonwidth, class_2561.method_30163(nameButton6), button -> {
					buttonSelected = 6;
					deselectAll();
					button6.selected = true;
					runButton(6);
					selected = button6;
				}, itemButton6));
		this.button7 = this.method_37063(new TardisSubButton(
				this.field_22789 / 2 - 35, this.field_22790 / 2 + 5, buttonwidth, buttonwidth, class_2561.method_30163(nameButton7), button -> {
					buttonSelected = 7;
					deselectAll();
					button7.selected = true;
					runButton(7);
					selected = button7;
				}, itemButton7));
		this.button8 = this.method_37063(new TardisSubButton(
				this.field_22789 / 2 - 11, this.field_22790 / 2 + 5, buttonwidth, buttonwidth, class_2561.method_30163(nameButton8), button -> {
					buttonSelected = 8;
					deselectAll();
					button8.selected = true;
					runButton(8);
					selected = button8;
				}, itemButton8));
		this.button9 = this.method_37063(new TardisSubButton(
				this.field_22789 / 2 + 13, this.field_22790 / 2 + 5, buttonwidth, buttonwidth, class_2561.method_30163(nameButton9), button -> {
					buttonSelected = 9;
					deselectAll();
					button9.selected = true;
					runButton(9);
					selected = button9;
				}, itemButton9));
		this.button10 = this.method_37063(new TardisSubButton(
				this.field_22789 / 2 + 37, this.field_22790 / 2 + 5, buttonwidth, buttonwidth,class_2561.method_30163( nameButton10), button -> {
					buttonSelected = 10;
					deselectAll();
					button10.selected = true;
					runButton(10);
					selected = button10;
				}, itemButton10));
		this.button11 = this.method_37063(new TardisSubButton(this.field_22789 / 2 - 35,
				this.field_22790 / 2 + 30, buttonwidth, buttonwidth, class_2561.method_30163(nameButton11), button -> {
					buttonSelected = 11;
					deselectAll();
					button11.selected = true;
					runButton(11);
					selected = button11;
				}, itemButton11));
		this.button12 = this.method_37063(new TardisSubButton(
				this.field_22789 / 2 - 11, this.field_22790 / 2 + 30,buttonwidth, buttonwidth, class_2561.method_30163(nameButton12), button -> {
					buttonSelected = 12;
					deselectAll();
					button12.selected = true;
					runButton(12);
					selected = button12;
				}, itemButton12));
		this.button13= this.method_37063(new TardisSubButton(
				this.field_22789 / 2 + 13, this.field_22790 / 2 + 30, buttonwidth, buttonwidth, class_2561.method_30163(nameButton13), button -> {
					buttonSelected = 13;
					deselectAll();
					button13.selected = true;
					runButton(13);
					selected = button13;
				}, itemButton13));
		this.confirm = this
				.method_37063(new TardisSubButton(this.field_22789 / 2 - 6, this.field_22790 / 2 + 54, 14, 11, class_2561.method_30163("None"), button -> {
					if (buttonSelected == 0) {
						return;
					}
					runButtonConfirm();
					buttonSelected = 0;
					deselectAll();
				}, 234, 0, 14, 11, true));
		// Called after every icon button exists, so overrides such as the one in CreateWarpScreen
		// can preselect a button.
		initText();
	}

	protected void initText() {
		// A 60 by 12 field above the grid, labelled Name and limited to 10 characters. It is
		// registered both as an input child and in labelledChildren, so hovering over it shows its
		// label.
		this.text = new BubbleFieldLarge(this.field_22793, this.field_22789 / 2 - 26, this.field_22790 / 2 - 40, 60,
				12, class_2561.method_30163(class_124.field_1078 + "Name"));
		this.text.method_1880(10);
		this.method_25429(text);
		this.addLabelledChild(text);

	}

	@Override
	public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
		// The order sets the layering: the base screen first, then the field, then the tooltips
		// last so they sit on top.
		super.method_25394(matrices, mouseX, mouseY, delta);
		this.text.method_25394(matrices, mouseX, mouseY, delta);
		this.renderButtonLabels(matrices, mouseX, mouseY);
		this.renderFieldLabels(matrices, mouseX, mouseY);

	}

	/**
	 * The intersection bound accepts only widgets that satisfy both interfaces, and the child is
	 * returned unchanged so calls can be chained.
	 */
	protected <T extends class_364 & class_6379> T addLabelledChild(T child) {
		this.labelledChildren.add(child);
		return child;
	}

	protected void renderFieldLabels(class_4587 matrixStack, int mouseX, int mouseY) {
		// Only text fields qualify. The field's message shows as a tooltip while the mouse is over
		// the field and the field is not focused, e.g. the Name label when hovering the field
		// before clicking it. A message of exactly None is suppressed.
		for (class_6379 child : this.labelledChildren) {
			if (child instanceof class_342 && ((class_342) child).method_25367()
					&& !((class_342) child).method_20315()) {
				List<class_2561> hoveringText = Lists.newArrayList();
				class_2561 message = ((class_342) child).method_25369();
				hoveringText.add(message);
				if (!((class_342) child).method_25369().getString().equals("None")) {
					this.method_30901(matrixStack, hoveringText, mouseX, mouseY);
				}
			}
		}
	}

}

/*
 * Sets up the shared entity selector for door and exterior choices. Labels are stored in the
 * constructor so the base init can build the buttons from them. The init override then gives each
 * button an icon region and the state string that is sent on click.
 */
package com.cytelin.bluebox.client.gui.screens;

import net.minecraft.class_124;

public class DoorSelectorScreen extends EntitySelectorScreen {

	public DoorSelectorScreen(int entity_id, String dim) {
		super(entity_id, dim);
		setButton1(class_124.field_1078 + "Tennant");
		setButton2(class_124.field_1078 + "Smith");
		setButton3(class_124.field_1078 + "Capaldi");
		setButton4(class_124.field_1078 + "Classic");
		setButton5(class_124.field_1078 + "Classic Door");
		setButton6(class_124.field_1078 + "Modern Door");
		setButton7("None");
	}

	@Override
	public void method_25426() {
		super.method_25426();
		this.button1.setImageIcon(new int[] { 2, 1, 0, 80, 14, 16 });
		this.button1.setState("tennant");
		this.button2.setImageIcon(new int[] { 4, 1, 14, 80, 10, 16 });
		this.button2.setState("smith");
		this.button3.setImageIcon(new int[] { 4, 1, 24, 80, 10, 16 });
		this.button3.setState("capaldi");
		this.button4.setImageIcon(new int[] { 4, 1, 48, 80, 10, 16 });
		this.button4.setState("classic");
		// The extra translations shift this 11-wide icon half a unit right. That centres it, since
		// a whole-pixel offset of 3 plus 11 leaves it off-centre in 18.
		this.button5.setImageIcon(new int[] { 3, 1, 72, 80, 11, 16 }, new double[] { 0.5D, 0, 0 });
		this.button5.setState("classic_door");
		this.button6.setImageIcon(new int[] { 2, 1, 58, 80, 14, 16 });
		// The sent state is "modern", not a lowercased form of the "Modern Door" label, so the
		// label and the value can differ.
		this.button6.setState("modern");
	}
}

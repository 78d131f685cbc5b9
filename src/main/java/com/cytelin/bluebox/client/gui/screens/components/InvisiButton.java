package com.cytelin.bluebox.client.gui.screens.components;

import net.minecraft.class_2561;
import net.minecraft.class_4185;
import net.minecraft.class_4587;

/**
 * A button that can be clicked but draws nothing, laid over art the screen draws itself.
 */
public class InvisiButton extends class_4185 {

	public InvisiButton(int x, int y, int width, int height, class_2561 buttonText, class_4185.class_4241 action) {
		super(x, y, width, height, buttonText, action);
	}

	@Override
	public void method_25359(class_4587 matrixStack, int mouseX, int mouseY, float partialTicks) {
	}
}

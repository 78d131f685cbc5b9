/*
 * Renders a fixed 13x13 button whose face is the cell at (xStart, yStart) of the panel background
 * sheet, with a shared hover cell drawn over it, while the base class keeps handling clicks and
 * the action.
 */
package com.cytelin.bluebox.client.gui.screens.components;

import com.cytelin.bluebox.api.BlueBoxAPI;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_4185;
import net.minecraft.class_4587;

public class SwirlButton extends class_4185 {

    private int xPos;
    private int yPos;
    
    private int xStart;
    private int yStart;
    
    private int type;
    private String buttonText;
    
	public SwirlButton(int x, int y, int xStart, int yStart, class_2561 buttonText, class_4185.class_4241 action) {
		super(x, y, 13, 13, buttonText, action);
		xPos = x;
		yPos = y;
		
		this.xStart = xStart;
		this.yStart = yStart;
	}

	@Override
	public void method_25359(class_4587 matrixStack, int mouseX, int mouseY, float partialTicks) {
		RenderSystem.setShaderTexture(0, new class_2960(BlueBoxAPI.MODID, "textures/gui/tardispanel/bg.png"));
		method_25302(matrixStack, xPos, yPos, xStart, yStart, 13, 13);
		// The hover cell at (86, 26) is the same for every swirl button, so only the base cell
		// differs between them.
		if (method_25367()) {
			method_25302(matrixStack, xPos, yPos, 86, 26, 13, 13);
		}
	}

}

/*
 * Draws a 26x26 button face from the top-left corner of a button sheet and, while hovered, calls
 * the base class's hover hook; it also carries a description string that callers read and write
 * through ButtonDescriptor.
 */
package com.cytelin.bluebox.client.gui.screens.components;

import com.cytelin.bluebox.api.BlueBoxAPI;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_4185;
import net.minecraft.class_4587;

public class TardisButton extends class_4185 implements ButtonDescriptor {

    private int xPos;
    private int yPos;
    
	private class_2960 iconTex;
	private String desc;
    
	/**
	 * Leaves desc null, so getDescription returns null until setDescription is called.
	 */
	public TardisButton(int x, int y, int widthIn, int heightIn, class_2561 buttonText, class_4185.class_4241 action) {
		super(x, y, widthIn, heightIn, buttonText, action);
		xPos = x;
		yPos = y;
	}
	
	public TardisButton(int x, int y, int widthIn, int heightIn, class_2561 buttonText, class_4185.class_4241 action, String desc) {
		super(x, y, widthIn, heightIn, buttonText, action);
		xPos = x;
		yPos = y;
		this.desc = desc;
	}

	@Override
	public void method_25359(class_4587 matrixStack, int mouseX, int mouseY, float partialTicks) {
		RenderSystem.disableBlend();
		RenderSystem.setShaderTexture(0, new class_2960(BlueBoxAPI.MODID, "textures/gui/tardis/chameleon2new.png"));
		RenderSystem.setShaderTexture(0, new class_2960(BlueBoxAPI.MODID, "textures/gui/tardis/button.png"));
        method_25302(matrixStack, xPos, yPos, 0, 0, 26, 26);
        // The hover hook runs inside render each frame, right after the face is drawn, so anything
        // it draws lands on top of the button.
        if (method_25367()) {
        	this.method_25352(matrixStack, mouseX, mouseY);
        }
	}

	@Override
	public String getDescription() {
		return desc;
	}
	
	@Override
	public void setDescription(String desc) {
		this.desc = desc;
	}

}
